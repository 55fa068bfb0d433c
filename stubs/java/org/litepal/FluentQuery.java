/*
 * Unlike LitePal's FluentQuery, there is no select, findLast or aggregate method here, so every
 * column is always read and filled.
 */
package org.litepal;

import java.util.List;

/**
 * Stand-in for LitePal's chained query (org.litepal): where / order / limit / offset, then find,
 * findFirst or count against one model class's table, in the store it was started from.
 */
public class FluentQuery {
    private final LitePalStore store;
    String[] conditions;
    String order;
    String limit;
    String offset;

    public FluentQuery(LitePalStore store) {
        this.store = store;
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return store.query(modelClass, conditions, order, limit, offset);
    }

    /** The first row of the query (one row asked for), or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = store.query(modelClass, conditions, order, "0".equals(limit) ? limit : "1", offset);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count(Class<?> modelClass) {
        return store.count(modelClass, conditions);
    }
}
