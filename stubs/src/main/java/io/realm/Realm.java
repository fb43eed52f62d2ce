// Stand-in for Realm (its native library cannot run on the JVM): an in-memory store for this
// process that keeps objects by their @PrimaryKey field, and replaces, finds, sorts and deletes them.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<Class<?>, Map<Object, Object>> STORE = new LinkedHashMap<>();
    private static final Realm INSTANCE = new Realm();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
    }

    /**
     * Ignores the configuration and always returns one shared instance, unlike Realm.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return INSTANCE;
    }

    /**
     * If execute throws, changes already made stay, unlike Realm, which cancels the transaction.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    /** The store lives in memory for the whole process, so there is nothing to release. */
    public void close() {
    }

    /**
     * Keeps and returns the very object given, unlike Realm, which stores a copy and returns a
     * managed object.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (STORE) {
            STORE.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>()).put(primaryKey(object), object);
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        synchronized (STORE) {
            Map<Object, Object> objects = STORE.get(type);
            List<E> items = new ArrayList<>();
            if (objects != null) {
                for (Object o : objects.values()) {
                    items.add((E) o);
                }
            }
            return new RealmQuery<>(items);
        }
    }

    static void remove(RealmObject object) {
        synchronized (STORE) {
            Map<Object, Object> objects = STORE.get(object.getClass());
            if (objects != null) {
                objects.remove(primaryKey(object));
            }
        }
    }

    private static Object primaryKey(Object object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return read(object, field.getName());
            }
        }
        throw new IllegalArgumentException(object.getClass() + " has no @PrimaryKey");
    }

    static Object read(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
