// Stand-in for Realm's RealmConfiguration: Realm's engine is native Android code that cannot load on this
// JVM, and nothing in the app stores anything in it. Only the members RealmModule calls.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
