/*
 * Inflates the about layout for the fragment that MainActivity adds to its frame container.
 */
package pl.weldevo.photoeditor.menufragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.weldevo.photoeditor.unicorn.R;

/**
 * Static about screen with no bound views; bind still runs so onDestroyView() has an unbinder to release.
 */
public class AboutUsFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on a view having
     * been created.
     */
    Unbinder unbinder;

    public AboutUsFragment() {
    }

    /**
     * Takes no arguments; it only wraps the empty constructor.
     */
    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
