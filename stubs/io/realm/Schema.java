// Part of the stand-in for Realm Java: reads a model class's fields by reflection.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The persisted fields of one model class: the fields declared between the class and RealmObject,
 * without static, synthetic and @Ignore ones. Kotlin keeps a {@code var} property in a private
 * field of the same name, so field names are the names the queries use.
 */
final class Schema {

    private static final Map<Class<?>, Schema> SCHEMAS = new ConcurrentHashMap<>();

    final List<Field> fields;
    final Field primaryKey;

    private Schema(Class<?> type) {
        List<Field> found = new ArrayList<>();
        Field key = null;
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || field.isSynthetic() || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                found.add(field);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = field;
                }
            }
        }
        fields = Collections.unmodifiableList(found);
        primaryKey = key;
    }

    static Schema of(Class<?> type) {
        return SCHEMAS.computeIfAbsent(type, Schema::new);
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of the named field of {@code object}. */
    static Object read(Object object, String fieldName) {
        for (Field field : of(object.getClass()).fields) {
            if (field.getName().equals(fieldName)) {
                return read(field, object);
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + object.getClass().getName());
    }
}
