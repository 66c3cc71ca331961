// Stand-in for com.gustavofao.jsonapi (JSONApi library): JSONApiConverter reads JSON:API 1.0
// documents into the registered model classes and writes a model as a request document.
package com.gustavofao.jsonapi;

import com.gustavofao.jsonapi.Annotations.Excluded;
import com.gustavofao.jsonapi.Annotations.SerialName;
import com.gustavofao.jsonapi.Annotations.Type;
import com.gustavofao.jsonapi.Annotations.Types;
import com.gustavofao.jsonapi.Models.JSONApiObject;
import com.gustavofao.jsonapi.Models.JSONList;
import com.gustavofao.jsonapi.Models.Resource;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model field is mapped under its {@link SerialName} or else its own name. A field whose type is a
 * Resource subclass, or a List of one, is a relationship; every other field is an attribute.
 * Fields of Resource itself, static, transient and compiler-made ones are not mapped.
 */
public class JSONApiConverter {

    private final Map<String, Class<? extends Resource>> classesByType = new HashMap<>();

    @SafeVarargs
    public JSONApiConverter(Class<? extends Resource>... classes) {
        for (Class<? extends Resource> cls : classes) {
            for (String type : typesOf(cls)) {
                classesByType.put(type, cls);
            }
        }
    }

    /** Parses a document; a blank body or a null "data" gives an empty data list. */
    public JSONApiObject fromJson(String json) throws JSONException {
        List<Resource> data = new ArrayList<>();
        if (json.trim().isEmpty()) {
            return new JSONApiObject(data);
        }
        // Only "data" and "included" are read here, so a top-level "errors" member is ignored,
        // unlike the library, which keeps the errors on the returned JSONApiObject.
        JSONObject document = new JSONObject(json);
        List<JSONObject> primary = new ArrayList<>();
        Object top = document.opt("data");
        if (top instanceof JSONObject) {
            primary.add((JSONObject) top);
        } else if (top instanceof JSONArray) {
            JSONArray array = (JSONArray) top;
            for (int i = 0; i < array.length(); i++) {
                primary.add(array.getJSONObject(i));
            }
        }
        Reading reading = new Reading();
        JSONArray included = document.optJSONArray("included");
        if (included != null) {
            for (int i = 0; i < included.length(); i++) {
                reading.index(included.getJSONObject(i));
            }
        }
        primary.forEach(reading::index);
        for (JSONObject object : primary) {
            data.add(reading.resolve(object, null));
        }
        return new JSONApiObject(data);
    }

    /**
     * Writes {"data": resource object}. Null fields and @Excluded fields are left out; a related
     * resource is written as {"type", "id"}, or in full (type and attributes) when it has no id.
     */
    public String toJson(Resource resource) throws JSONException {
        return new JSONObject().put("data", resourceObject(resource)).toString();
    }

    // region reading

    /** The state of one document being read: its resource objects and the models made so far. */
    private class Reading {

        private final Map<String, JSONObject> objects = new HashMap<>();
        private final Map<String, Resource> models = new HashMap<>();

        void index(JSONObject object) {
            String id = idOf(object);
            if (id != null) {
                objects.put(object.optString("type") + "/" + id, object);
            }
        }

        /**
         * The model for a resource object or a resource identifier, read from the document's own
         * object for that type and id when there is one. The model is remembered before its fields
         * are read, so a cycle of relationships ends on the same instance.
         */
        Resource resolve(JSONObject reference, Class<?> declared) throws JSONException {
            String type = reference.optString("type");
            String id = idOf(reference);
            String key = type + "/" + id;
            if (id != null && models.containsKey(key)) {
                return models.get(key);
            }
            Class<?> cls = classesByType.get(type);
            if (declared != null && (cls == null || !declared.isAssignableFrom(cls))) {
                cls = declared;
            }
            if (cls == null) {
                throw new JSONException("JSON:API type not registered: " + type);
            }
            Resource model = (Resource) newInstance(cls);
            model.setId(id);
            if (id != null) {
                models.put(key, model);
            }
            JSONObject source = id != null ? objects.getOrDefault(key, reference) : reference;
            readFields(model, source);
            return model;
        }

        private void readFields(Resource model, JSONObject source) throws JSONException {
            JSONObject attributes = source.optJSONObject("attributes");
            JSONObject relationships = source.optJSONObject("relationships");
            for (Field field : mappedFields(model.getClass())) {
                String key = keyOf(field);
                Class<?> related = relatedClass(field);
                if (related == null) {
                    if (attributes != null && !attributes.isNull(key)) {
                        set(field, model, readValue(attributes.get(key), field.getGenericType()));
                    }
                } else if (relationships != null && relationships.optJSONObject(key) != null) {
                    Object linkage = relationships.getJSONObject(key).opt("data");
                    if (linkage instanceof JSONObject) {
                        set(field, model, resolve((JSONObject) linkage, related));
                    } else if (linkage instanceof JSONArray) {
                        JSONArray array = (JSONArray) linkage;
                        List<Object> list = newList(field.getType());
                        for (int i = 0; i < array.length(); i++) {
                            list.add(resolve(array.getJSONObject(i), related));
                        }
                        set(field, model, list);
                    }
                }
            }
        }
    }

    /** Converts a JSON attribute value to the field's Java type; JSON null gives null. */
    private static Object readValue(Object value, java.lang.reflect.Type type) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (raw == String.class) {
            return String.valueOf(value);
        } else if (raw == int.class || raw == Integer.class) {
            return number(value).intValue();
        } else if (raw == long.class || raw == Long.class) {
            return number(value).longValue();
        } else if (raw == double.class || raw == Double.class) {
            return number(value).doubleValue();
        } else if (raw == float.class || raw == Float.class) {
            return number(value).floatValue();
        } else if (raw == boolean.class || raw == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(String.valueOf(value));
        } else if (raw == JSONObject.class || raw == JSONArray.class || raw == Object.class) {
            return value;
        } else if (List.class.isAssignableFrom(raw)) {
            JSONArray array = (JSONArray) value;
            List<Object> list = newList(raw);
            for (int i = 0; i < array.length(); i++) {
                list.add(readValue(array.get(i), typeArgument(type, 0)));
            }
            return list;
        } else if (Map.class.isAssignableFrom(raw)) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, readValue(object.get(key), typeArgument(type, 1)));
            }
            return map;
        }
        throw new JSONException("Unsupported attribute type: " + type);
    }

    private static Number number(Object value) {
        return value instanceof Number ? (Number) value : new BigDecimal(String.valueOf(value));
    }

    // endregion

    // region writing

    private JSONObject resourceObject(Resource resource) throws JSONException {
        JSONObject object = new JSONObject().put("type", typesOf(resource.getClass())[0]);
        if (resource.getId() != null) {
            object.put("id", resource.getId());
        }
        JSONObject attributes = new JSONObject();
        JSONObject relationships = new JSONObject();
        for (Field field : mappedFields(resource.getClass())) {
            Object value = get(field, resource);
            if (value == null || field.isAnnotationPresent(Excluded.class)) {
                continue;
            }
            if (relatedClass(field) == null) {
                attributes.put(keyOf(field), writeValue(value));
            } else if (value instanceof Collection) {
                JSONArray linkage = new JSONArray();
                for (Object item : (Collection<?>) value) {
                    if (item != null) {
                        linkage.put(identifier((Resource) item));
                    }
                }
                relationships.put(keyOf(field), new JSONObject().put("data", linkage));
            } else {
                relationships.put(keyOf(field), new JSONObject().put("data", identifier((Resource) value)));
            }
        }
        object.put("attributes", attributes);
        if (relationships.length() > 0) {
            object.put("relationships", relationships);
        }
        return object;
    }

    private JSONObject identifier(Resource resource) throws JSONException {
        if (resource.getId() == null) {
            return resourceObject(resource);
        }
        return new JSONObject()
                .put("type", typesOf(resource.getClass())[0])
                .put("id", resource.getId());
    }

    private static Object writeValue(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        } else if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(writeValue(item));
            }
            return array;
        } else if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), writeValue(entry.getValue()));
            }
            return object;
        }
        throw new JSONException("Unsupported attribute value: " + value.getClass().getName());
    }

    // endregion

    // region mapping

    private static String[] typesOf(Class<?> cls) {
        Type type = cls.getAnnotation(Type.class);
        if (type != null) {
            return new String[] {type.value()};
        }
        Types types = cls.getAnnotation(Types.class);
        if (types != null && types.value().length > 0) {
            return types.value();
        }
        throw new IllegalArgumentException(cls.getName() + " has no @Type or @Types");
    }

    private static List<Field> mappedFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != Resource.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isSynthetic() && !field.getName().contains("$")) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String keyOf(Field field) {
        SerialName name = field.getAnnotation(SerialName.class);
        return name != null ? name.value() : field.getName();
    }

    /** The Resource class a relationship field holds, or null for an attribute field. */
    private static Class<?> relatedClass(Field field) {
        Class<?> type = field.getType();
        if (Resource.class.isAssignableFrom(type)) {
            return type;
        }
        if (List.class.isAssignableFrom(type)) {
            Class<?> item = rawClass(typeArgument(field.getGenericType(), 0));
            if (Resource.class.isAssignableFrom(item)) {
                return item;
            }
        }
        return null;
    }

    private static java.lang.reflect.Type typeArgument(java.lang.reflect.Type type, int index) {
        if (!(type instanceof ParameterizedType)) {
            return Object.class;
        }
        java.lang.reflect.Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
        return argument instanceof WildcardType ? ((WildcardType) argument).getUpperBounds()[0] : argument;
    }

    private static Class<?> rawClass(java.lang.reflect.Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static List<Object> newList(Class<?> listType) {
        return listType == JSONList.class ? new JSONList<>() : new ArrayList<>();
    }

    private static Object newInstance(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls.getName() + " needs a no-argument constructor", e);
        }
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String idOf(JSONObject object) {
        return object.isNull("id") ? null : String.valueOf(object.opt("id"));
    }

    // endregion
}
