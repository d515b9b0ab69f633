/*
 * Adapts RealmModule.provideRealmConfiguration to Factory. Each get() asks the module again, with
 * no caching.
 */
package pl.weldevo.photoeditor.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class RealmModule_ProvideRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final RealmModule module;

  public RealmModule_ProvideRealmConfigurationFactory(RealmModule module) {
    this.module = module;
  }

  @Override
  public RealmConfiguration get() {
    return proxyProvideRealmConfiguration(module);
  }

  /**
   * Proxies {@link RealmModule#provideRealmConfiguration()}.
   */
  public static RealmConfiguration proxyProvideRealmConfiguration(RealmModule instance) {
    // Fails at once with a NullPointerException on a null configuration, before any Realm is
    // opened from it.
    return Preconditions.checkNotNull(
        instance.provideRealmConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
