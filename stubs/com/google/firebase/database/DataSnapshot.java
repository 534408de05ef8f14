/*
 * In-memory replacement for the realtime database client's DataSnapshot: the value stored at
 * one path when it was read.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * In key order.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /**
     * Builds the class through its no-argument constructor and sets the public fields that the
     * stored value names.
     */
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof Map)) {
            return null;
        }
        Map<?, ?> fields = (Map<?, ?>) value;
        try {
            T object = type.newInstance();
            for (Field field : type.getFields()) {
                if (fields.containsKey(field.getName())) {
                    field.set(object, fields.get(field.getName()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
