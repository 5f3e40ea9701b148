package com.google.firebase.database;

/** Replacement for the Realtime Database (not served here). */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
