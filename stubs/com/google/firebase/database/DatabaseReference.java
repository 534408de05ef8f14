/*
 * In-memory replacement for the realtime database client's DatabaseReference: a path in the
 * tree FirebaseDatabase holds. Inner nodes are maps in key order; setValue keeps an object's
 * public fields as a map of name to value.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {

    private static long pushCount = 0;

    private final Map<String, Object> root;
    private final List<String> path;

    DatabaseReference(Map<String, Object> root, List<String> path) {
        this.root = root;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        List<String> childPath = new ArrayList<String>(path);
        childPath.add(name);
        return new DatabaseReference(root, childPath);
    }

    /**
     * The new key sorts after every key pushed before it.
     */
    public DatabaseReference push() {
        return child(String.format("-%019d", ++pushCount));
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<String, Object> node = root;
        for (String name : path.subList(0, path.size() - 1)) {
            if (!(node.get(name) instanceof Map)) {
                node.put(name, new TreeMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(name);
        }
        Map<String, Object> fields = new TreeMap<String, Object>();
        try {
            for (Field field : value.getClass().getFields()) {
                fields.put(field.getName(), field.get(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        node.put(path.get(path.size() - 1), fields);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object node = root;
        for (String name : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
        }
        listener.onDataChange(new DataSnapshot(node));
    }
}
