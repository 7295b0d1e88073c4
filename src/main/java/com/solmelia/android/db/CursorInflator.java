/*
 * Builds plain objects from query rows by reflection, filling each field tagged with the Column
 * annotation from the cursor column of that name. Both inflateList forms and inflateOne go through
 * one private loop. That loop makes an instance per row, copies the matching columns, stops at a
 * row limit and closes the cursor, so callers hand the cursor over and must not reuse it.
 */
package com.solmelia.android.db;

import android.database.Cursor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CursorInflator {

    /**
     * Runtime retention is required because the tag is read by reflection while the app runs.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Column {
        String name();
    }

    public static <T> ArrayList<T> inflateList(Cursor cursor, Class<T> clazz, int limit) {
        return inflateFromCursor(clazz, cursor, limit);
    }

    public static <T> ArrayList<T> inflateList(Cursor cursor, Class<T> clazz) {
        // The row count is used as the limit, so every row is read; a null cursor gives an empty
        // list.
        return inflateFromCursor(clazz, cursor, cursor == null ? 0 : cursor.getCount());
    }

    /**
     * Returns null when the cursor is null or empty, or no object could be built.
     */
    public static <T> T inflateOne(Cursor cursor, Class<T> clazz) {
        List<T> objects = inflateList(cursor, clazz, 1);
        if (objects.size() > 0) {
            return objects.get(0);
        }
        return null;
    }

    /**
     * This should only be accessed via the more specified inflateOne and inflateList methods
     *
     * @param clazz the class of the objects to create from the cursor rows
     * @param limit the max number of elements to put in the ArrayList
     * @return an ArrayList of the objects from cursor
     */
    @SuppressWarnings("ThrowFromFinallyBlock")
    private static <T> ArrayList<T> inflateFromCursor(Class<T> clazz, Cursor cursor, int limit) {
        ArrayList<T> ret = new ArrayList<T>();
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int entryNum = 0;
                // The first row is added before the limit is checked, so a limit of 0 still gives
                // one object. With limit 2 on five rows, entryNum goes to 1 and then 2, and the
                // loop stops after two objects.
                do {
                    // Needs an accessible no-argument constructor; if creation fails, the objects
                    // built so far are returned.
                    T obj = clazz.newInstance();
                    // Only fields declared on the class itself are read, not inherited ones.
                    for (Field f : clazz.getDeclaredFields()) {
                        f.setAccessible(true);
                        Column a = f.getAnnotation(Column.class);
                        if (a == null) {
                            continue;
                        }

                        // A tagged field with no matching column keeps its default value.
                        if (cursor.getColumnIndex(a.name()) < 0) {
                            continue;
                        }

                        // Only String, int, double and long fields are set.
                        if (f.getType() == String.class) {
                            f.set(obj, cursor.getString(cursor.getColumnIndex(a.name())));
                        } else if (f.getType() == int.class) {
                            f.setInt(obj, cursor.getInt(cursor.getColumnIndex(a.name())));
                        } else if (f.getType() == double.class) {
                            f.setDouble(obj, cursor.getDouble(cursor.getColumnIndex(a.name())));
                        } else if (f.getType() == long.class) {
                            f.setLong(obj, cursor.getLong(cursor.getColumnIndex(a.name())));
                        }
                    }
                    ret.add(obj);
                } while (cursor.moveToNext() && ++entryNum < limit);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed even after a failure.
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

}
