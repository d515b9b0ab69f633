package core.lib.common.activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import core.lib.common.ads.AdsManager;

/**
 * Base of the home screen: owns the ads manager and leaves showing and hiding the ad views to the
 * screen.
 */
public abstract class BaseActivity extends FragmentActivity {

    private final AdsManager adsManager = new AdsManager();

    public AdsManager getAdsManager() {
        return adsManager;
    }

    public abstract ViewModelProvider.Factory createViewModelFactory();

    public abstract void hideAds();

    public abstract void showAds();
}
