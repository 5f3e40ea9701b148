package com.google.firebase.database;

/** Replacement for the Realtime Database (not served here): a failed read, which it never reports. */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
