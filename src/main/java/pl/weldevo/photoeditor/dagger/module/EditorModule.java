/*
 * Builds an EditorModel from the application's AppComponent, so the model's Realm is injected
 * while the model is constructed.
 */
package pl.weldevo.photoeditor.dagger.module;

import javax.inject.Singleton;

import pl.weldevo.photoeditor.dagger.EditorApplication;
import pl.weldevo.photoeditor.dagger.model.EditorModel;

public class EditorModule {

    private EditorApplication application;

    public EditorModule(EditorApplication application) {
        this.application = application;
    }

    @Singleton
    EditorModel provideEditor(){
        return new EditorModel(application.getAppComponent());
    }
}
