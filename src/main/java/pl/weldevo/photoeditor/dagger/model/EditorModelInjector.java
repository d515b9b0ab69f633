/*
 * Writes a Realm into EditorModel's package-visible field, which needs this same package.
 */
package pl.weldevo.photoeditor.dagger.model;

import io.realm.Realm;

public final class EditorModelInjector {
  public static void injectRealm(EditorModel instance, Realm realm) {
    instance.realm = realm;
  }
}
