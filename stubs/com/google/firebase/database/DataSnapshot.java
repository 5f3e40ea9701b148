package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** Replacement for the Realtime Database (not served here): the value at a place, when read. */
public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** Maps the value to type by field name; null when nothing is there. */
    public <T> T getValue(Class<T> type) {
        return value == null || value.isJsonNull() ? null : new Gson().fromJson(value, type);
    }
}
