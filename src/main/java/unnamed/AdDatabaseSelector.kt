/*
 * Names the image-ad database once, so every entity's LitePalConfig and each optOperator call
 * point at the same store.
 */
package unnamed

import com.ralsadex.ff.component.overseabase.database.parser.LitePalConfig

/**
 * The one database the image-ad entities are stored in: its name for LitePal.optOperator and the
 * config each entity returns from getPalConfig.
 */
object AdDatabaseSelector {
    const val DATABASE = "image_ad"

    @JvmField
    val config = LitePalConfig(DATABASE)
}
