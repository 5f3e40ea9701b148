package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Replacement for the Realtime Database (not served here): one tree of JSON values for the
 * process, in memory, addressed by slash-separated paths.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final JsonObject root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized JsonElement get(String path) {
        JsonElement node = root;
        for (String name : names(path)) {
            if (!node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(name);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    /** Replaces what is at path; a null or JSON null value removes it. */
    synchronized void set(String path, JsonElement value) {
        String[] names = names(path);
        JsonObject parent = root;
        for (int i = 0; i < names.length - 1; i++) {
            JsonElement child = parent.get(names[i]);
            if (child == null || !child.isJsonObject()) {
                child = new JsonObject();
                parent.add(names[i], child);
            }
            parent = child.getAsJsonObject();
        }
        String last = names[names.length - 1];
        if (value == null || value.isJsonNull()) {
            parent.remove(last);
        } else {
            parent.add(last, value);
        }
    }

    private static String[] names(String path) {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
