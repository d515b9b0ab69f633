/*
 * Builds a Realm from RealmModule. get() takes the configuration from an injected provider. The
 * static proxy takes it as an explicit argument, which is how DaggerAppComponent calls it.
 */
package pl.weldevo.photoeditor.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmModule_ProvideRealmFactory implements Factory<Realm> {
  private final RealmModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmModule_ProvideRealmFactory(
      RealmModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Realm get() {
    // The configuration provider is queried on every get(), so each Realm requests its own
    // configuration unless that provider caches.
    return Preconditions.checkNotNull(
        module.provideRealm(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link RealmModule#provideRealm(RealmConfiguration)}. */
  public static Realm proxyProvideRealm(
      RealmModule instance, RealmConfiguration realmConfiguration) {
    // Applies the same null rule as get(), for callers that already hold a configuration.
    return Preconditions.checkNotNull(
        instance.provideRealm(realmConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
