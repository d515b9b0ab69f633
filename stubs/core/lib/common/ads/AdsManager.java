// Stand-in for the maker's ads and billing manager: there is no ad network or store billing here. Billing
// answers unpaid, so the no-ads state stays false and ads stay shown; nothing here unlocks anything.
package core.lib.common.ads;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class AdsManager {

    private final MutableLiveData<Boolean> noAds = new MutableLiveData<>(false);
    private final Interstitial interstitial = new Interstitial();

    public LiveData<Boolean> getNoAds() {
        return noAds;
    }

    public Interstitial getInterstitial() {
        return interstitial;
    }

    /**
     * No store is reachable, so the purchase is never made and the no-ads state is left as it is.
     */
    public void buy(Activity activity, String sku) {
    }
}
