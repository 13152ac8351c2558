/*
 * Part of the LitePal replacement (see org.litepal.LitePal): the base class of stored models.
 * save() inserts the object as a new row the first time, and updates that row afterwards.
 */
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {
    private long baseObjId;

    /** Set by the query that loaded this object from its row. */
    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean save() {
        String table = LitePal.tableFor(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columnFields(getClass())) {
                String column = field.getName().toLowerCase();
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else {
                    values.put(column, ((Number) value).longValue());
                }
            }
            if (baseObjId > 0) {
                return LitePal.getDatabase().update(table, values, "id = ?",
                        new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long id = LitePal.getDatabase().insert(table, null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read the fields of " + getClass().getName(), e);
        }
    }
}
