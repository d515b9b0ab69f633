/*
 * Holds a Realm, which the AppComponent passed to the constructor fills during construction. A
 * MainActivity reference is set later through setActivity.
 */
package pl.weldevo.photoeditor.dagger.model;

import io.realm.Realm;

import javax.inject.Inject;

import pl.weldevo.photoeditor.dagger.component.AppComponent;
import pl.weldevo.photoeditor.mainactivity.MainActivity;

public class EditorModel {

    @Inject
    Realm realm;
    MainActivity activity;

    public EditorModel(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }
}
