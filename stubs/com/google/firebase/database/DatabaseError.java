// Stand-in for the Firebase Realtime Database: the error of a read that could not be done.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    protected DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
