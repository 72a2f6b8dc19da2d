// Stand-in for Realm's RealmObject (Realm is served but cannot run on a JVM): the base class of
// stored model classes; objects are stored by value, so it holds nothing.
package io.realm;

/**
 * Has none of Realm's RealmObject methods, such as isValid or deleteFromRealm.
 */
public abstract class RealmObject {
}
