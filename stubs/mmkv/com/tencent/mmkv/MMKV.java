/*
 * Writes go through one SharedPreferences file and are committed at once, and putBoolean and
 * putString report true whatever the commit returns. The directory path that initialize returns is
 * never created here, while MMKV sets up its storage there.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replaces MMKV (com.tencent:mmkv), whose JNI library does not load on the JVM: the same calls,
 * handed on to one SharedPreferences file. Only the members the app calls.
 */
public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultInstance = null;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
        return true;
    }

    public boolean putString(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
        } else {
            preferences.edit().putString(key, value).commit();
        }
        return true;
    }

    public void removeValueForKey(String key) {
        preferences.edit().remove(key).commit();
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    /** The SharedPreferences view of this store. */
    public SharedPreferences getPreferences() {
        return preferences;
    }
}
