/*
 * initialize only keeps the context here, whereas LitePal also reads litepal.xml for the database
 * name, version and model classes; this store always uses litepal.db and makes each table on first
 * use.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.LitePalSupport;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in for LitePal's static entry point (org.litepal), over the default LitePalStore
 * (database "litepal.db"). Conditions are a where clause with "?" marks followed by its values.
 */
public class LitePal {

    /** Called once by the application before any model is stored. */
    public static void initialize(Context context) {
        LitePalStore.initialize(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(LitePalStore.getDefault()).where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(LitePalStore.getDefault()).order(column);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = LitePalStore.getDefault().query(modelClass, new String[]{"id = ?", String.valueOf(id)}, null, "1", null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalStore.getDefault().query(modelClass, null, null, null, null);
    }

    public static int count(Class<?> modelClass) {
        return LitePalStore.getDefault().count(modelClass, null);
    }

    public static int delete(Class<?> modelClass, long id) {
        return LitePalStore.getDefault().delete(modelClass, "id = ?", String.valueOf(id));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalStore.getDefault().delete(modelClass, conditions);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePalStore.getDefault().update(modelClass, values, conditions);
    }

    /** Saves every model in one transaction; false (and nothing kept) when one fails. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return LitePalStore.getDefault().saveAll(collection);
    }
}
