// Stand-in for Realm: its engine is native Android code that cannot load on this JVM, and nothing in the
// app stores anything in it. Only the members RealmModule calls.
package io.realm;

public class Realm {

    private Realm() {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm();
    }
}
