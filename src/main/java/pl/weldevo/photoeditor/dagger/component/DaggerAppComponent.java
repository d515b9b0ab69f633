/*
 * Implements AppComponent around one RealmModule. Each inject call builds a RealmConfiguration and
 * then a Realm from that module, and stores the Realm into the given EditorModel. The Builder must
 * receive a RealmModule before build(). The applicationModule setter only null-checks its argument
 * and keeps nothing.
 */
package pl.weldevo.photoeditor.dagger.component;

import dagger.internal.Preconditions;

import io.realm.Realm;

import pl.weldevo.photoeditor.dagger.model.EditorModel;
import pl.weldevo.photoeditor.dagger.model.EditorModelInjector;
import pl.weldevo.photoeditor.dagger.module.ApplicationModule;
import pl.weldevo.photoeditor.dagger.module.RealmModule;
import pl.weldevo.photoeditor.dagger.module.RealmModule_ProvideRealmConfigurationFactory;
import pl.weldevo.photoeditor.dagger.module.RealmModule_ProvideRealmFactory;

public final class DaggerAppComponent implements AppComponent {
  private final RealmModule realmModule;

  private DaggerAppComponent(RealmModule realmModuleParam) {
    this.realmModule = realmModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached here: every call goes back to the module for both the configuration and the
   * Realm.
   */
  private Realm provideRealm() {
    return RealmModule_ProvideRealmFactory.proxyProvideRealm(realmModule, RealmModule_ProvideRealmConfigurationFactory
  			.proxyProvideRealmConfiguration(realmModule));
  }

  private EditorModel injectEditorModel(EditorModel instance) {
    EditorModelInjector.injectRealm(instance, provideRealm());
    return instance;
  }

  @Override
  public void inject(EditorModel editorModel) {
    injectEditorModel(editorModel);
  }

  public static final class Builder {
    private RealmModule realmModule;

    private Builder() {
    }

    /**
     * Rejects null, then drops the module.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder realmModule(RealmModule realmModule) {
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }

    public AppComponent build() {
      // Throws if realmModule(...) was never called, so a component never exists without its
      // module.
      Preconditions.checkBuilderRequirement(realmModule, RealmModule.class);
      return new DaggerAppComponent(realmModule);
    }
  }
}
