// Replacement of LitePal (org.litepal, not served): the query returned by LitePal.where.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.Tables;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String table = Tables.ensure(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor c = LitePal.getDatabase().query(table, null, Tables.clause(conditions), Tables.args(conditions), null, null, null)) {
            while (c.moveToNext()) list.add(Tables.read(c, modelClass));
        }
        return list;
    }
}
