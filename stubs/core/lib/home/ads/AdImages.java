// Stand-in for the maker's house-ad images: there is no ad server here, so each slot shows a plain
// placeholder "ad" picture.
package core.lib.home.ads;

import android.content.Context;
import android.widget.ImageView;

import pl.weldevo.photoeditor.unicorn.R;

public final class AdImages {

    private AdImages() {
    }

    public static void loadAd(ImageView view, Context context) {
        view.setImageResource(R.drawable.ad_placeholder);
    }

    public static void loadAds(ImageView[] views, Context context) {
        for (ImageView view : views) {
            loadAd(view, context);
        }
    }
}
