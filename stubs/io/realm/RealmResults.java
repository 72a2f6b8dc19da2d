// Stand-in for Realm's RealmResults (Realm is served but cannot run on a JVM): the objects a query
// found, as a plain list that does not follow later changes.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Unlike Realm's RealmResults, this list accepts add and remove.
 */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> found) {
        super(found);
    }
}
