/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which
 * no registry here serves: one JSON tree per process, kept in memory, with only the members this app
 * calls. Children are kept in key order; listeners hear of every write at, below or above their path.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    // Holds the root of the tree under the key "".
    private final Map<String, Object> top = new TreeMap<>();
    final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return getReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    DataSnapshot snapshot(String path) {
        return new DataSnapshot(copy(new DataSnapshot(top.get("")).child(path).value));
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        String[] keys = (path.isEmpty() ? "" : "/" + path).split("/", -1);
        Map<String, Object> node = top;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                node.put(keys[i], child = new TreeMap<String, Object>());
            }
            node = (Map<String, Object>) child;
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], copy(value));
        }
        for (Map.Entry<ValueEventListener, String> entry : new ArrayList<>(listeners.entrySet())) {
            String heard = entry.getValue();
            if (heard.isEmpty() || path.isEmpty() || heard.equals(path)
                    || heard.startsWith(path + "/") || path.startsWith(heard + "/")) {
                entry.getKey().onDataChange(snapshot(heard));
            }
        }
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return copy;
    }
}
