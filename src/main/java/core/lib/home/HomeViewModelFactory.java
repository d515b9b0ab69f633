package core.lib.home;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import core.lib.common.activity.BaseActivity;

/**
 * The home screen's view-model factory; prepare() readies the interstitial shown before the editor.
 */
public class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final Activity activity;

    public HomeViewModelFactory(Activity activity) {
        this.activity = activity;
    }

    public void prepare() {
        ((BaseActivity) activity).getAdsManager().getInterstitial().load();
    }
}
