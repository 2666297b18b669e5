// Stand-in for the LitePal library (org.litepal), written for this project: a small working replacement on
// Android's SQLite with only the calls the app makes. Each model class gets a table named after it, with an
// "id" key and one column a declared field (String, boolean, int, long, float, double), made on first use.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> tables = new HashSet<>();

    /**
     * LitePal's initialize only keeps the context and takes the database name and mapping from
     * litepal.xml; this stub ignores any such file and always opens litepal.db at version 1, with
     * no table made up front.
     */
    public static void initialize(Context context) {
        tables.clear(); // a new context may bring a new database file (each Robolectric test)
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        String where = null;
        String[] args = new String[ids.length];
        if (ids.length > 0) {
            for (int i = 0; i < ids.length; i++) args[i] = String.valueOf(ids[i]);
            where = "id in (" + String.join(",", Collections.nCopies(ids.length, "?")) + ")";
        }
        List<T> list = new ArrayList<>();
        try (Cursor c = db(modelClass).query(modelClass.getSimpleName(), null, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                Constructor<T> constructor = modelClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                T model = constructor.newInstance();
                for (Field f : fields(modelClass)) {
                    int i = c.getColumnIndex(f.getName());
                    Class<?> t = f.getType();
                    if (c.isNull(i)) continue;
                    f.set(model, t == String.class ? c.getString(i) : t == boolean.class ? (Object) (c.getInt(i) != 0)
                            : t == int.class ? (Object) c.getInt(i) : t == long.class ? (Object) c.getLong(i)
                            : t == float.class ? (Object) c.getFloat(i) : (Object) c.getDouble(i));
                }
                if (model instanceof LitePalSupport) ((LitePalSupport) model).baseObjId = c.getLong(c.getColumnIndex("id"));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /** conditions: a where clause with "?" placeholders, then its values; none updates every row. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return db(modelClass).update(modelClass.getSimpleName(), values, where(conditions), args(conditions));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(modelClass.getSimpleName(), where(conditions), args(conditions));
    }

    /** Inserts the model, or updates its row when it was saved or found before. */
    public static boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(modelClass)) {
                Object v = f.get(model);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v);
                else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), (String) v);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        SQLiteDatabase db = db(modelClass);
        if (model.baseObjId > 0) {
            return db.update(modelClass.getSimpleName(), values, "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0;
        }
        model.baseObjId = db.insert(modelClass.getSimpleName(), null, values);
        return model.baseObjId > 0;
    }

    private static String where(String[] conditions) {
        return conditions.length > 0 ? conditions[0] : null;
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /**
     * Only String, boolean, int, long, float and double fields are stored; LitePal also maps other
     * types, such as Date, which this stub leaves out of every row.
     */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) {
            Class<?> t = f.getType();
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic() || f.getName().equals("id")
                    || !(t == String.class || t == boolean.class || t == int.class || t == long.class || t == float.class || t == double.class)) {
                continue;
            }
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        // A table is made once per class on first use and never altered, so a field added later
        // gets no column in an existing file; LitePal instead upgrades its tables when the version
        // in litepal.xml rises.
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + modelClass.getSimpleName()
                    + " (id integer primary key autoincrement");
            for (Field f : fields(modelClass)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " text" : t == float.class || t == double.class ? " real" : " integer");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }
}
