package com.ralsadex.ff.component.overseabase.database.crud;

import com.ralsadex.ff.component.overseabase.database.parser.LitePalConfig;

import org.litepal.LitePalStore;

/**
 * The model base class of the app's LitePal-based database component: an
 * org.litepal model whose rows go to the database its getPalConfig() names (the default LitePal
 * database when that is null).
 */
public class LitePalSupport extends org.litepal.crud.LitePalSupport {

    public LitePalConfig getPalConfig() {
        return null;
    }

    @Override
    protected LitePalStore litePalStore() {
        LitePalConfig config = getPalConfig();
        return config == null ? LitePalStore.getDefault() : LitePalStore.of(config.getDbName());
    }
}
