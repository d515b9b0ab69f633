package pl.weldevo.photoeditor.dagger;

import android.app.Application;

import com.facebook.FacebookSdk;

import pl.weldevo.photoeditor.dagger.component.AppComponent;
import pl.weldevo.photoeditor.dagger.component.DaggerAppComponent;
import pl.weldevo.photoeditor.dagger.component.DaggerMainActivityComponent;
import pl.weldevo.photoeditor.dagger.component.MainActivityComponent;
import pl.weldevo.photoeditor.dagger.module.EditorModule;
import pl.weldevo.photoeditor.dagger.module.RealmModule;

/**
 * Starts the Facebook SDK and builds the app component and the main-activity component once, when the
 * app starts.
 */
public class EditorApplication extends Application {

    private AppComponent appComponent;
    private MainActivityComponent mainActivityComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // What the Facebook SDK's init provider does when its manifest is merged into the app's.
        FacebookSdk.sdkInitialize(getApplicationContext());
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
