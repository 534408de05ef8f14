/*
 * In-memory replacement for the realtime database client: its server can't be had here.
 * One tree per process, lost when the process ends. Only the members the app calls.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private final Map<String, Object> root = new TreeMap<String, Object>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(root, new ArrayList<String>());
    }
}
