// Stand-in for the maker's ads loader: there is no ad network here, so loading finds nothing.
package core.lib.common.ads.loader;

import android.app.Activity;

public class AdsLoader {

    public AdsLoader(Activity activity) {
    }

    public AdsLoader build() {
        return this;
    }

    public void load() {
    }
}
