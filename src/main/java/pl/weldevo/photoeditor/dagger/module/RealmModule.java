/*
 * Supplies a default Realm configuration and opens a Realm instance from whichever configuration
 * it is given.
 */
package pl.weldevo.photoeditor.dagger.module;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmModule {

    RealmConfiguration provideRealmConfiguration() {
        return new RealmConfiguration.Builder().build();
    }

    Realm provideRealm(RealmConfiguration realmConfiguration) {
        return Realm.getInstance(realmConfiguration);
    }
}
