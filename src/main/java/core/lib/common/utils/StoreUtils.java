package core.lib.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class StoreUtils {

    private StoreUtils() {
    }

    /**
     * Opens the store page of the given package.
     */
    public static void rateApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a context that is not an activity start the store screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
