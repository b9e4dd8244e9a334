// Replacement of LitePal (org.litepal, not served): base class of the stored models.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.util.HashSet;
import java.util.Set;

public class LitePalSupport {
    /** Row id once saved or read; 0 before. */
    protected transient long baseObjId;
    private transient Set<String> toDefault;

    /** Inserts the row (updates all its columns if already saved). */
    public boolean save() {
        String table = Tables.ensure(getClass());
        ContentValues values = Tables.values(this, null, true);
        if (baseObjId > 0) {
            return LitePal.getDatabase().update(table, values, "id = ?", new String[]{baseObjId + ""}) > 0;
        }
        long id = LitePal.getDatabase().insert(table, null, values);
        if (id == -1) return false;
        Tables.setId(this, id);
        return true;
    }

    /** Writes the fields that are not at their Java default, and those named in setToDefault, to the row with this id. */
    public int update(long id) {
        return updateAll("id = ?", id + "");
    }

    /** The same as update, for every row matching conditions (clause, then arguments); all rows when none. */
    public int updateAll(String... conditions) {
        String table = Tables.ensure(getClass());
        ContentValues values = Tables.values(this, toDefault, false);
        toDefault = null;
        if (values.size() == 0) return 0;
        return LitePal.getDatabase().update(table, values, Tables.clause(conditions), Tables.args(conditions));
    }

    /** The next update/updateAll sets this field's column to its default (0, false, null). */
    public void setToDefault(String fieldName) {
        if (toDefault == null) toDefault = new HashSet<>();
        toDefault.add(fieldName.toLowerCase());
    }
}
