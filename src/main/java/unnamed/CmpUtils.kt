/*
 * Builds a context whose resources use the language and country code stored under the
 * "app_language" config, and sets the locale list and layout direction to match. It returns null
 * when either value is empty or when building the context throws, so callers must keep using the
 * original context in that case.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.LocaleList
import android.text.TextUtils
import java.util.Locale

object CmpUtils {


    /**
     * 改变语言
     */
    @JvmStatic
    fun changeLanguage(context: Context): ContextWrapper? {
        val language =
            ConfigManager.getInstance(context, "app_language")
                .getString("app_language_code")
        val countryCode =
            ConfigManager.getInstance(context, "app_language")
                .getString("app_language_country")

        return if (!TextUtils.isEmpty(language)
            && !TextUtils.isEmpty(countryCode)
        ) {
            try {
                val res = context.resources
                val configuration = res.configuration
                val locale = Locale(language, countryCode)
                configuration.setLocale(locale)
                // A one-item list makes resource lookup use only this locale, and the layout
                // direction follows it, right-to-left for such languages.
                configuration.setLocales(LocaleList(locale))
                configuration.setLayoutDirection(locale)
                ContextWrapper(context.createConfigurationContext(configuration))
            } catch (e: Exception) {
                Logger2.log(
                    "changeLanguage ***** $e"
                )
                null
            }
        } else {
            null
        }
    }

}
