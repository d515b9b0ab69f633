/*
 * Declares the single injection point through which MainActivity receives its dependencies.
 */
package pl.weldevo.photoeditor.dagger.component;

import javax.inject.Singleton;

import pl.weldevo.photoeditor.mainactivity.MainActivity;

@Singleton
public interface MainActivityComponent {
    void inject(MainActivity mainActivity);
}
