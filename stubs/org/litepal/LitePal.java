/*
 * Replacement for LitePal (org.litepal), which no Maven registry serves. A small object store on
 * Android's SQLite: one database file ("litepal.db") in the app's context, one table per model
 * class (the class's simple name, lower case) with an "id" key and a column per non-static field
 * of type String, int, long or boolean (booleans as 0/1). Only what the app calls:
 * LitePal.where(clause, args...).find(ModelClass.class), and LitePalSupport.save().
 * The context comes from initialize(Context), which the Application calls.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public final class LitePal {
    /**
     * Fixed here; the library reads the database name, and the model classes to create tables for,
     * from assets/litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static Context sContext;
    private static Context sDbContext;
    private static SQLiteDatabase sDatabase;

    private LitePal() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    /** conditions[0] is the WHERE clause with "?" placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** The database, opened again when the app's context has changed (a new Application). */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null || sDbContext != sContext) {
            sDbContext = sContext;
            sDatabase = sContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return sDatabase;
    }

    /** Table name of a model class; the table is created when missing. */
    public static String tableFor(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columnFields(modelClass)) {
            sql.append(", ").append(field.getName().toLowerCase())
                    .append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        getDatabase().execSQL(sql.append(')').toString());
        return table;
    }

    /**
     * The model's stored fields, from the class up to LitePalSupport: non-static, non-transient,
     * of a supported type, not named "id" (the key's column).
     */
    public static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.getName().equalsIgnoreCase("id") || !isSupported(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isSupported(Class<?> type) {
        return type == String.class
                || type == int.class || type == Integer.class
                || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class;
    }
}
