// Replacement of LitePal (org.litepal, not served): maps a model class to its table, and objects to rows.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class Tables {
    private Tables() {
    }

    /** Creates the class's table if it is not there yet; returns its name. */
    public static String ensure(Class<?> cls) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(cls.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(cls)) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        LitePal.getDatabase().execSQL(sql.append(')').toString());
        return cls.getSimpleName();
    }

    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Stored fields: those of the class and its superclasses below LitePalSupport, except id, static and transient ones. */
    static List<Field> columns(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().equalsIgnoreCase("id") || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        // Any other field type, such as java.util.Date, gets no column in this stub and is neither
        // stored nor read back, whereas LitePal stores Date fields.
        return null;
    }

    /** all: every column; else only fields not at their Java default, plus the toDefault ones set to default. */
    static ContentValues values(Object o, Set<String> toDefault, boolean all) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(o.getClass())) {
                String name = f.getName();
                Object v = f.get(o);
                if (!all && toDefault != null && toDefault.contains(name.toLowerCase())) {
                    Class<?> t = f.getType();
                    if (t == String.class || t == Character.class || t == char.class) cv.putNull(name);
                    else cv.put(name, 0);
                } else if (all || !isDefault(v)) {
                    put(cv, name, v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    private static boolean isDefault(Object v) {
        return v == null || Boolean.FALSE.equals(v) || (v instanceof Number && ((Number) v).doubleValue() == 0)
                || (v instanceof Character && (Character) v == 0);
    }

    private static void put(ContentValues cv, String name, Object v) {
        if (v == null) cv.putNull(name);
        else if (v instanceof Boolean) cv.put(name, (Boolean) v ? 1 : 0);
        else if (v instanceof Integer || v instanceof Short) cv.put(name, ((Number) v).intValue());
        else if (v instanceof Long) cv.put(name, (Long) v);
        else if (v instanceof Number) cv.put(name, ((Number) v).doubleValue());
        else cv.put(name, v.toString());
    }

    /** A new object of the class, filled from the cursor's current row. */
    public static <T> T read(Cursor c, Class<T> cls) {
        try {
            java.lang.reflect.Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            T o = ctor.newInstance();
            for (Field f : columns(cls)) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0) continue;
                Class<?> t = f.getType();
                if (c.isNull(i)) {
                    if (!t.isPrimitive()) f.set(o, null);
                } else if (t == String.class) f.set(o, c.getString(i));
                else if (t == char.class || t == Character.class) f.set(o, c.getString(i).charAt(0));
                else if (t == int.class || t == Integer.class) f.set(o, c.getInt(i));
                else if (t == long.class || t == Long.class) f.set(o, c.getLong(i));
                else if (t == short.class || t == Short.class) f.set(o, c.getShort(i));
                else if (t == boolean.class || t == Boolean.class) f.set(o, c.getInt(i) != 0);
                else if (t == float.class || t == Float.class) f.set(o, c.getFloat(i));
                else f.set(o, c.getDouble(i));
            }
            setId(o, c.getLong(c.getColumnIndexOrThrow("id")));
            return o;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Records the row id in the object, and in its own id field if it has one. */
    static void setId(Object o, long id) {
        if (o instanceof LitePalSupport) ((LitePalSupport) o).baseObjId = id;
        for (Class<?> c = o.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.getName().equalsIgnoreCase("id") || Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Class<?> t = f.getType();
                try {
                    if (t == long.class || t == Long.class) f.set(o, id);
                    else if (t == int.class || t == Integer.class) f.set(o, (int) id);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }
}
