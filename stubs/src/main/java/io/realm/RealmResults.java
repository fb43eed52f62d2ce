// Stand-in for Realm (cannot run on the JVM): the objects a query found.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> items) {
        super(items);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String field, Sort order) {
        RealmResults<E> sorted = new RealmResults<>(this);
        Comparator<E> comparator = (a, b) -> ((Comparable<Object>) Realm.read(a, field)).compareTo(Realm.read(b, field));
        sorted.sort(order == Sort.DESCENDING ? comparator.reversed() : comparator);
        return sorted;
    }
}
