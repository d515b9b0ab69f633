/*
 * Supplies MainActivity with an EditorModel made by EditorModule. The factory is wrapped in
 * DoubleCheck at construction. The first inject creates the model, and later injects on the same
 * component receive that same instance. The Builder requires an EditorModule before build().
 */
package pl.weldevo.photoeditor.dagger.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.weldevo.photoeditor.dagger.model.EditorModel;
import pl.weldevo.photoeditor.dagger.module.EditorModule;
import pl.weldevo.photoeditor.dagger.module.EditorModule_ProvideEditorFactory;
import pl.weldevo.photoeditor.mainactivity.MainActivity;
import pl.weldevo.photoeditor.mainactivity.MainActivityMembersInjector;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<EditorModel> editorProvider;

  private DaggerMainActivityComponent(EditorModule editorModuleParam) {
    initialize(editorModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final EditorModule editorModuleParam) {
    // DoubleCheck memoizes the factory, so provideEditor runs at most once per component. This is
    // what gives the module's @Singleton its effect here.
    this.editorProvider = DoubleCheck.provider(EditorModule_ProvideEditorFactory.create(editorModuleParam));
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The first get() on the memoizing provider builds the model; later calls reuse it.
    MainActivityMembersInjector.injectDependency(instance, editorProvider.get());
    return instance;
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  public static final class Builder {
    private EditorModule editorModule;

    private Builder() {
    }

    public Builder editorModule(EditorModule editorModule) {
      this.editorModule = Preconditions.checkNotNull(editorModule);
      return this;
    }

    public MainActivityComponent build() {
      // Throws when editorModule(...) was not set.
      Preconditions.checkBuilderRequirement(editorModule, EditorModule.class);
      return new DaggerMainActivityComponent(editorModule);
    }
  }
}
