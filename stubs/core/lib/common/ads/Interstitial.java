// Stand-in for the maker's interstitial ad: there is no ad network here, so no ad is ever loaded or shown.
package core.lib.common.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Interstitial {

    public void load() {
    }

    /**
     * Has no ad to show, so it calls back at once with false.
     */
    public void show(boolean force, Function1<Boolean, Unit> onClosed) {
        onClosed.invoke(false);
    }
}
