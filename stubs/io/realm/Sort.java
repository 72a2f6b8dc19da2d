// Stand-in for Realm's Sort (Realm is served but cannot run on a JVM): sort order for
// RealmQuery.sort.
package io.realm;

/**
 * Only ASCENDING. Realm's Sort also has DESCENDING.
 */
public enum Sort {
    ASCENDING
}
