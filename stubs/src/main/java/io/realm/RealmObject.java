// Stand-in for Realm (cannot run on the JVM): a stored object, which can delete itself.
package io.realm;

public abstract class RealmObject {
    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
