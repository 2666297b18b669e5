/*
 * Stores typed values in the "wss_setting" preferences file, which is separate from AppHelper's
 * package-named file. putValue picks the editor method from the value's runtime type and saves
 * with apply, looked up once by reflection, falling back to commit. getValue picks the getter from
 * the runtime type of the default.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SettingsStore {

    /**
     * A null value is stored as an empty string, and unsupported types are stored through
     * toString, so both read back as String.
     */
    public static void putValue(Context context,String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("wss_setting", Context.MODE_PRIVATE).edit();
        if (value != null) {
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, value.toString());
            }
        } else {
            editor.putString(key, "");
        }
        // apply writes asynchronously; if it is absent or the reflective call throws, execution
        // reaches the synchronous commit below.
        try {
            if (ApplyHolder.applyMethod != null) {
                ApplyHolder.applyMethod.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        editor.commit();
    }









    /**
     * A null default, or one of another type, is returned without reading the file. A stored type
     * that differs from the default's type, such as an Integer read with a String default, makes
     * the SharedPreferences getter throw ClassCastException.
     */
    public static Object getValue(Context context,String key, Object defaultValue) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("wss_setting", Context.MODE_PRIVATE);

        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * The apply lookup runs once, when ApplyHolder is first used; applyMethod stays null if the
     * method is absent.
     */
    public static class ApplyHolder {
        public final static Method applyMethod;

        static {
            Method candidate = null;
            try {
                candidate = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
            }
            applyMethod = candidate;
        }
    }
}
