/*
 * Declares the single entry point that fills an EditorModel's injected Realm.
 */
package pl.weldevo.photoeditor.dagger.component;

import javax.inject.Singleton;

import pl.weldevo.photoeditor.dagger.model.EditorModel;

@Singleton
public interface AppComponent {
    void inject(EditorModel editorModel);
}
