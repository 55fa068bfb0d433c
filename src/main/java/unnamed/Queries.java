/*
 * Fixes one name for the BI database and builds its LitePal config from that same name, so the two
 * always agree.
 */
package unnamed;

import com.ralsadex.ff.component.overseabase.database.parser.LitePalConfig;

/**
 * The database the BI reporter keeps its pending posts in: its name for LitePal.optOperator and the
 * config LitePalPostDataEntity returns from getPalConfig.
 */
public final class Queries {
    public static final String OPERATOR = "sdk_bi";
    public static final LitePalConfig CONFIG = new LitePalConfig(OPERATOR);

    private Queries() {
    }
}
