package com.ralsadex.ff.component.overseabase.database.parser;

/**
 * The database description of the app's LitePal-based database component: which
 * database file (name without ".db") a model's rows go to.
 */
public class LitePalConfig {
    private final String dbName;

    public LitePalConfig(String dbName) {
        this.dbName = dbName;
    }

    public String getDbName() {
        return dbName;
    }
}
