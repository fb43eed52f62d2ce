// Stand-in for Realm (cannot run on the JVM): sort order.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
