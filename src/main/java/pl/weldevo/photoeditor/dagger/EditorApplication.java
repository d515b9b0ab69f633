package pl.weldevo.photoeditor.dagger;

import android.app.Application;

import pl.weldevo.photoeditor.dagger.component.AppComponent;
import pl.weldevo.photoeditor.dagger.component.DaggerAppComponent;
import pl.weldevo.photoeditor.dagger.component.DaggerMainActivityComponent;
import pl.weldevo.photoeditor.dagger.component.MainActivityComponent;
import pl.weldevo.photoeditor.dagger.module.EditorModule;
import pl.weldevo.photoeditor.dagger.module.RealmModule;

/**
 * Builds the app component and the main-activity component once, when the app starts.
 */
public class EditorApplication extends Application {

    private AppComponent appComponent;
    private MainActivityComponent mainActivityComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().realmModule(new RealmModule()).build();
        mainActivityComponent = DaggerMainActivityComponent.builder().editorModule(new EditorModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public MainActivityComponent getMainActivityComponent() {
        return mainActivityComponent;
    }
}
