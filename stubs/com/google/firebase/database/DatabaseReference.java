package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

/** Replacement for the Realtime Database (not served here): a place in FirebaseDatabase's tree. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the object's fields here as a tree, replacing what was; null removes it. */
    public void setValue(Object value) {
        database.set(path, new Gson().toJsonTree(value));
    }

    /** Reports on the main looper what is here then. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(database.get(path))));
    }
}
