/*
 * Part of the LitePal replacement (see org.litepal.LitePal): a query built by LitePal.where.
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class FluentQuery {
    private final String[] mConditions;

    FluentQuery(String[] conditions) {
        mConditions = conditions;
    }

    /** The rows of modelClass's table matching the where conditions, as model objects. */
    public <T> List<T> find(Class<T> modelClass) {
        String table = LitePal.tableFor(modelClass);
        String where = mConditions.length > 0 ? mConditions[0] : null;
        String[] args = mConditions.length > 1
                ? Arrays.copyOfRange(mConditions, 1, mConditions.length) : null;
        // Only String, int, long and boolean fields are filled here, while LitePal also maps types
        // such as float, double and Date.
        List<Field> fields = LitePal.columnFields(modelClass);
        List<T> result = new ArrayList<>();
        // Rows always come back in id order here, while LitePal's find adds no order unless
        // order() is called.
        try (Cursor cursor = LitePal.getDatabase().query(table, null, where, args, null, null, "id")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).assignBaseObjId(id);
                }
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName().toLowerCase());
                    if (!cursor.isNull(index)) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + modelClass.getName() + " from its row", e);
        }
        return result;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        return cursor.getInt(index) != 0;
    }
}
