/*
 * Writes an EditorModel straight into MainActivity's package-private dependency field; null is
 * stored as given.
 */
package pl.weldevo.photoeditor.mainactivity;

import pl.weldevo.photoeditor.dagger.model.EditorModel;

public final class MainActivityMembersInjector {

    public static void injectDependency(MainActivity instance, EditorModel dependency) {
        instance.dependency = dependency;
    }

}
