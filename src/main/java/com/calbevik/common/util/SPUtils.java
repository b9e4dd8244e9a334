/*
 * Stores and reads values in the app-private "share_data" preferences file. The runtime type of
 * the value picks the typed setter. For reads, the runtime type of the default picks the typed
 * getter.
 */
package com.calbevik.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbevik.common.CApplication;

/**
 * SharedPreferences helper: a value is stored and read back by the type of the value / default.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * Looked up by name on every call through the application instance. Android caches the
     * SharedPreferences object per name.
     */
    private static SharedPreferences sp() {
        return CApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Types without their own setter are stored as text: a Double 1.5 becomes "1.5", and null
     * becomes "null".
     */
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply updates memory at once and writes to disk in the background, so a getParam right
        // after sees the new value.
        editor.apply();
    }

    /**
     * The default decides the getter: a default of 0 reads with getInt. If the key was saved as
     * another type, SharedPreferences throws ClassCastException.
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default, for example a Double, is read back as a string. A null default
        // returns null for a missing key.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
