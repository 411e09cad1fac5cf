/*
 * Stand-in for the Firebase Realtime Database client's DatabaseReference (see FirebaseDatabase):
 * a path into the in-memory tree. Listeners are called at once with the current data.
 */
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.put(listener, path);
        listener.onDataChange(database.snapshot(path));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(database.snapshot(path));
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }
}
