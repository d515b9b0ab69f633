/*
 * Holds the drawable id of the home screen's background.
 */
package core.lib.home;

import pl.weldevo.photoeditor.unicorn.R;

public final class HomeDrawables {

    public static final int background = R.drawable.bg_home;

    private HomeDrawables() {
    }
}
