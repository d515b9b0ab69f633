/*
 * Accepts an Application but stores nothing; it carries no state.
 */
package pl.weldevo.photoeditor.dagger.module;

import android.app.Application;

public class ApplicationModule {
    public ApplicationModule(Application application){

    }


}
