/*
 * Shows six image slots that AdImages fills with ads. The slots are bound to the inflated view in
 * onCreateView and released in onDestroyView through the stored unbinder.
 */
package pl.weldevo.photoeditor.menufragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import core.lib.home.ads.AdImages;

import pl.weldevo.photoeditor.unicorn.R;

public class MoreApps extends Fragment {

    @BindView(R.id.ads1)
    ImageView ads1;
    @BindView(R.id.ads2)
    ImageView ads2;
    @BindView(R.id.ads3)
    ImageView ads3;
    @BindView(R.id.ads4)
    ImageView ads4;
    @BindView(R.id.ads5)
    ImageView ads5;
    @BindView(R.id.ads6)
    ImageView ads6;

    /**
     * Kept from onCreateView so onDestroyView can clear the six image fields.
     */
    Unbinder unbinder;

    public MoreApps() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more_apps, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Binding above must run first, or the array would hold six nulls; the hosting activity is
        // passed as the loading context.
        AdImages.loadAds(
                new ImageView[]{ads1, ads2, ads3, ads4, ads5, ads6},
                getActivity());
        return rootView;
    }
}
