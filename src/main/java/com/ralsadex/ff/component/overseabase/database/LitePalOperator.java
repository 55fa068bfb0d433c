package com.ralsadex.ff.component.overseabase.database;

import org.litepal.FluentQuery;
import org.litepal.LitePalStore;

/**
 * The per-database operator of the app's LitePal-based database component: the
 * org.litepal queries, run against one named database.
 */
public class LitePalOperator {
    private final LitePalStore store;

    LitePalOperator(LitePalStore store) {
        this.store = store;
    }

    public FluentQuery where(String... conditions) {
        return new FluentQuery(store).where(conditions);
    }

    public FluentQuery order(String column) {
        return new FluentQuery(store).order(column);
    }

    public FluentQuery limit(int value) {
        return new FluentQuery(store).limit(value);
    }

    public int count(Class<?> modelClass) {
        return store.count(modelClass, null);
    }

    public int delete(Class<?> modelClass, long id) {
        return store.delete(modelClass, "id = ?", String.valueOf(id));
    }

    public int deleteAll(Class<?> modelClass, String... conditions) {
        return store.delete(modelClass, conditions);
    }

    public boolean isColumnExist(String column, Class<?> modelClass) {
        return store.isColumnExist(column, modelClass);
    }
}
