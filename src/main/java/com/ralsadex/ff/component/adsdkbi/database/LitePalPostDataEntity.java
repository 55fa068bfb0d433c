/*
 * A stored row with a message column. The id has only a getter, so this class never sets it, and
 * getPalConfig points every instance at the Queries.CONFIG store configuration.
 */
package com.ralsadex.ff.component.adsdkbi.database;

import com.ralsadex.ff.component.overseabase.database.crud.LitePalSupport;
import com.ralsadex.ff.component.overseabase.database.parser.LitePalConfig;

import unnamed.Queries;

/**
 * One BI report waiting to be posted: its encoded message, kept in the BI database until an upload
 * takes it (AbstractBiReporter) or the backlog is cleared (ConfigurableHelper).
 */
public class LitePalPostDataEntity extends LitePalSupport {
    private long id;
    private String message;

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public LitePalConfig getPalConfig() {
        return Queries.CONFIG;
    }
}
