// Stand-in for Realm (cannot run on the JVM): a query over one class's stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final List<E> items;

    RealmQuery(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        items.removeIf(item -> !Objects.equals(Realm.read(item, field), value));
        return this;
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        items.removeIf(item -> !Objects.equals(Realm.read(item, field), value));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(items);
    }
}
