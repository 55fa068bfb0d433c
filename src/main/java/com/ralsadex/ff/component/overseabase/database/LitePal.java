package com.ralsadex.ff.component.overseabase.database;

import org.litepal.LitePalStore;

/**
 * The entry point of the app's LitePal-based database component: an operator per
 * named database (see LitePalOperator), over the same SQLite store as org.litepal.
 */
public class LitePal {
    private static final LitePal INSTANCE = new LitePal();

    public static LitePal getInstance() {
        return INSTANCE;
    }

    /** The operator of the database kept in the file of this name (".db" added). */
    public LitePalOperator optOperator(String databaseName) {
        return new LitePalOperator(LitePalStore.of(databaseName));
    }
}
