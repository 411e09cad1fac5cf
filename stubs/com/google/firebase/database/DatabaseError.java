/*
 * Stand-in for the Firebase Realtime Database client's DatabaseError (see FirebaseDatabase). The
 * in-memory tree never cancels a listener, so nothing here raises one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
