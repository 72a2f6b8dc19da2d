// Stand-in for Realm's RealmQuery (Realm is served but cannot run on a JVM): field = value conditions
// joined as Realm joins them (AND implicitly or by and(); or() binds looser, so a.and().b.or().c is
// (a AND b) OR c), an optional sort, and findFirst/findAll over the stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    // OR of groups, each group an AND of conditions
    private final List<List<Predicate<E>>> groups = new ArrayList<>();
    private Comparator<E> comparator;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    /**
     * sortOrder is ignored and the order is always ascending. Realm honours Sort.DESCENDING.
     */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = field(fieldName);
        comparator = Comparator.comparing(object -> (Comparable<Object>) value(field, object),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        return this;
    }

    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(find());
    }

    /**
     * A value of a type other than the field's never matches. Realm throws
     * IllegalArgumentException instead.
     */
    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        Field field = field(fieldName);
        groups.get(groups.size() - 1).add(object -> Objects.equals(value(field, object), value));
        return this;
    }

    private List<E> find() {
        List<E> found = new ArrayList<>();
        for (E object : realm.objects(clazz)) {
            if (groups.stream().anyMatch(group -> group.stream().allMatch(condition -> condition.test(object)))) {
                found.add(object);
            }
        }
        if (comparator != null) {
            found.sort(comparator);
        }
        return found;
    }

    private Field field(String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
