/*
 * Shows a fixed list of app languages in a vertical RecyclerView and marks the one in effect. When
 * the user picks a different one, it saves that choice through ConfigManager and restarts the app
 * after a delay. onCreate calls init, which builds the list with getSystemLanguageList, keeps it
 * in mLanguagesList and sets up a LanguageListAdapter. Each entry is a HashMap read through the
 * name and locale keys, so the adapter, the selection loop and the click handler all use the same
 * entries by position. setLanguage shows a loading view, saves the language and country codes, and
 * posts restartHomePage, which starts the home activity in a cleared task and ends the process.
 */
package com.ralsadex.browser.portal.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsadex.browser.R
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import java.util.Locale
import java.util.Objects
import kotlin.system.exitProcess
import android.text.TextUtils
import com.ralsadex.browser.portal.home.databinding.ActivityLanguageSettingsBinding
import java.util.function.IntConsumer
import unnamed.ConfigManager
import unnamed.LanguageListAdapter

/**
 * Screen built on MvvmBaseActivity, which takes the generated binding type and a plain
 * BaseViewModel; all of the screen's logic lives in the activity itself.
 */
class LanguageSettingsActivity : MvvmBaseActivity<ActivityLanguageSettingsBinding?, BaseViewModel?>() {
    /**
     * Map key for an entry's display string; it is written in getSystemLanguageList and never read
     * in this class.
     */
    private val name = "name"
    /**
     * Map key for an entry's Locale; init and the click handler read it back and cast the value to
     * Locale.
     */
    val locale = "locale"
    /**
     * Null until init runs. An entry's index here is also its adapter position, and the click
     * handler relies on that when it indexes back into this list.
     */
    var mLanguagesList: ArrayList<HashMap<String, Any?>>? = null
    /**
     * CreationExtras.Empty carries no keys, so any view model factory that reads default extras
     * from this activity finds none.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
    /**
     * Layout resource handed to the base class; its generated binding type is the one in the class
     * signature.
     */
    override fun setLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_language_settings
    override fun initVariableId(): Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        // init runs after super.onCreate and dereferences mBinding with !!, so mBinding must be
        // non-null by the time super.onCreate returns.
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        //Get the list of system languages
        mLanguagesList = getSystemLanguageList(this)
        // With no entries, the method returns before an adapter is created or attached, so the
        // RecyclerView stays blank.
        if (mLanguagesList == null || mLanguagesList!!.isEmpty()) {
            return
        }
        val adapter = LanguageListAdapter(2)
        adapter.languages = mLanguagesList!!
        // Last language code saved by setLanguage. When it is null or empty, the loop below
        // compares against the first locale of the activity's own configuration instead.
        val current: String? =
            ConfigManager.getInstance(this, "app_language").getString("app_language_code")
        val listSize: Int = mLanguagesList!!.size
        // Only the language part is compared and the first match wins. For example, a saved "zh"
        // matches Simplified Chinese at index 0 before the zh-TW entry is reached, so index 0 is
        // marked. If nothing matches, adapter.selected keeps whatever value the adapter starts
        // with.
        for (index in 0 until listSize) {
            val map = mLanguagesList?.get(index)
            val objectLocal = map?.get(locale)
            if (objectLocal != null) {
                val local = objectLocal as Locale
                if (TextUtils.isEmpty(current)) {
                    // locales[0] is the primary locale of this activity's current configuration,
                    // such as "en" for an en-US device.
                    val currentLanguageShow = resources.configuration.locales[0].language
                    if (currentLanguageShow == local.language) {
                        adapter.selected = index
                        break
                    }
                } else {
                    if (current == local.language) {
                        adapter.selected = index
                        break
                    }
                }
            }
        }
        // The position from the adapter indexes straight into mLanguagesList. That works because
        // the adapter was given this same list, and each of its entries stores a Locale under the
        // locale key.
        adapter.onItemClick = IntConsumer { position -> setLanguage(mLanguagesList!![position][locale] as Locale) }
        //Layout management of the list of languages
        val layoutManager = LinearLayoutManager(this)
        // The manager is attached before its orientation is set; VERTICAL is also
        // LinearLayoutManager's default, so the list is vertical either way.
        mBinding!!.switchRecyclerview.layoutManager = layoutManager
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding!!.switchRecyclerview.adapter = adapter
    }



    /**
     * Saves the chosen locale and schedules a restart. It does nothing if the configuration's
     * locale already has the same language and country. For example, on an en-US configuration,
     * picking the Locale.US entry returns at once, while picking Spanish saves "es" and "ES" and
     * continues.
     */
    fun setLanguage(localLan: Locale) {
        val config = resources.configuration
        // config.locale is the older single-locale field of the configuration. Both parts must
        // match to skip, so the same language with a different country still goes on to save and
        // restart.
        if (config.locale.country == localLan.country && config.locale.language == localLan.language) {
            return
        }
        // The loading view covers the restart delay. Nothing hides it again here, because the
        // process ends once the delay is over.
        mBinding!!.portalLoadingAnim.visibility = View.VISIBLE
        // Both keys are written to the same "app_language" store. Of the two, init only reads the
        // language code back.
        ConfigManager.getInstance(this, "app_language").putString("app_language_code", localLan.language)
        ConfigManager.getInstance(this, "app_language").putString("app_language_country", localLan.country)
        // Uses the calling thread's Looper. This runs from an item click on the main thread; on a
        // thread with no Looper, requireNonNull throws before anything is posted.
        val handler = Handler(Objects.requireNonNull(Looper.myLooper())!!)
        // restartHomePage runs 3500 ms later on that Looper. The posted lambda holds this activity
        // until then, and nothing removes the callback if the activity goes away first.
        handler.postDelayed({ restartHomePage(this@LanguageSettingsActivity) }, 3500L)
    }

    /**
     * Builds one entry per language in a fixed order, and that order sets each language's list
     * index and adapter position. Each entry pairs a display string under the name key with a
     * Locale under the locale key.
     */
    private fun getSystemLanguageList(mContext: Context): ArrayList<HashMap<String, Any?>> {
        val localList: MutableList<HashMap<String, Any?>> = ArrayList()
        var map: HashMap<String, Any?>
        var item: Locale

        // Simplified Chinese
        HashMap<String, Any?>().also { map = it }
        // The map is freshly created just above for every entry. If one map were reused, every
        // list position would point to the same object and show the last language written.
        item = Locale.SIMPLIFIED_CHINESE
        // The display string is resolved through mContext's resources, so it follows that
        // context's current configuration.
        map[name] = mContext.getString(R.string.middleware_language_chinese)
        map[locale] = item
        localList.add(map)

        // American English
        HashMap<String, Any?>().also { map = it }
        // Locale.US is language "en" with country "US", so setLanguage compares against both of
        // those parts.
        item = Locale.US
        map[name] = mContext.getString(R.string.middleware_language_english)
        map[locale] = item
        localList.add(map)

        // Spanish
        HashMap<String, Any?>().also { map = it }
        // Entries without a matching Locale constant are built from a language code and a country
        // code, in the same shape as the constants.
        item = Locale("es", "ES")
        map[name] = mContext.getString(R.string.middleware_language_spanish)
        map[locale] = item
        localList.add(map)

        // French
        HashMap<String, Any?>().also { map = it }
        item = Locale.FRANCE
        map[name] = mContext.getString(R.string.middleware_language_french)
        map[locale] = item
        localList.add(map)

        // German
        HashMap<String, Any?>().also { map = it }
        item = Locale.GERMANY
        map[name] = mContext.getString(R.string.middleware_language_german)
        map[locale] = item
        localList.add(map)

        // Italian
        HashMap<String, Any?>().also { map = it }
        item = Locale.ITALY
        map[name] = mContext.getString(R.string.middleware_language_italian)
        map[locale] = item
        localList.add(map)

        // Czech
        HashMap<String, Any?>().also { map = it }
        item = Locale("cs", "CZ")
        map[name] = mContext.getString(R.string.middleware_language_czech)
        map[locale] = item
        localList.add(map)

        // Croatian
        HashMap<String, Any?>().also { map = it }
        item = Locale("hr", "IN")
        map[name] = mContext.getString(R.string.middleware_language_croatian)
        map[locale] = item
        localList.add(map)

        // Danish
        HashMap<String, Any?>().also { map = it }
        item = Locale("da", "DK")
        map[name] = mContext.getString(R.string.middleware_language_danish)
        map[locale] = item
        localList.add(map)

        // Hungarian
        HashMap<String, Any?>().also { map = it }
        item = Locale("hu", "HU")
        map[name] = mContext.getString(R.string.middleware_language_hungarian)
        map[locale] = item
        localList.add(map)

        //Dutch
        HashMap<String, Any?>().also { map = it }
        item = Locale("nl", "NL")
        map[name] = mContext.getString(R.string.middleware_language_dutch)
        map[locale] = item
        localList.add(map)

        // Norwegian
        HashMap<String, Any?>().also { map = it }
        item = Locale("nb", "NO")
        map[name] = mContext.getString(R.string.middleware_language_norwegian)
        map[locale] = item
        localList.add(map)

        // Polish
        HashMap<String, Any?>().also { map = it }
        item = Locale("pl", "PL")
        map[name] = mContext.getString(R.string.middleware_language_polish)
        map[locale] = item
        localList.add(map)

        // Portuguese
        HashMap<String, Any?>().also { map = it }
        item = Locale("pt", "PT")
        map[name] = mContext.getString(R.string.middleware_language_portuguese)
        map[locale] = item
        localList.add(map)

        // Romanian
        HashMap<String, Any?>().also { map = it }
        item = Locale("ro", "RO")
        map[name] = mContext.getString(R.string.middleware_language_romanian)
        map[locale] = item
        localList.add(map)

        // Slovak
        HashMap<String, Any?>().also { map = it }
        item = Locale("sk", "SK")
        map[name] = mContext.getString(R.string.middleware_language_slovak)
        map[locale] = item
        localList.add(map)

        // Slovenian
        HashMap<String, Any?>().also { map = it }
        item = Locale("sl", "SI")
        map[name] = mContext.getString(R.string.middleware_language_slovenian)
        map[locale] = item
        localList.add(map)

        // Serbian
        HashMap<String, Any?>().also { map = it }
        item = Locale("sr", "RS")
        map[name] = mContext.getString(R.string.middleware_language_serbian)
        map[locale] = item
        localList.add(map)

        // Finnish
        HashMap<String, Any?>().also { map = it }
        item = Locale("fi", "")
        map[name] = mContext.getString(R.string.middleware_language_finnish)
        map[locale] = item
        localList.add(map)

        // Swedish
        HashMap<String, Any?>().also { map = it }
        item = Locale("sv", "SE")
        map[name] = mContext.getString(R.string.middleware_language_swedish)
        map[locale] = item
        localList.add(map)

        // Turkish
        HashMap<String, Any?>().also { map = it }
        item = Locale("tr", "TR")
        map[name] = mContext.getString(R.string.middleware_language_turkish)
        map[locale] = item
        localList.add(map)

        // Greek
        HashMap<String, Any?>().also { map = it }
        item = Locale("el", "GR")
        map[name] = mContext.getString(R.string.middleware_language_greek)
        map[locale] = item
        localList.add(map)

        // Bulgarian
        HashMap<String, Any?>().also { map = it }
        item = Locale("bg", "BG")
        map[name] = mContext.getString(R.string.middleware_language_bulgarian)
        map[locale] = item
        localList.add(map)

        // Russian
        HashMap<String, Any?>().also { map = it }
        item = Locale("ru", "RU")
        map[name] = mContext.getString(R.string.middleware_language_russian)
        map[locale] = item
        localList.add(map)

        // Latvian
        HashMap<String, Any?>().also { map = it }
        item = Locale("lv", "LV")
        map[name] = mContext.getString(R.string.middleware_language_latvian)
        map[locale] = item
        localList.add(map)

        // Lithuanian
        HashMap<String, Any?>().also { map = it }
        item = Locale("lt", "LT")
        map[name] = mContext.getString(R.string.middleware_language_lithuanian)
        map[locale] = item
        localList.add(map)

        // Estonian
        HashMap<String, Any?>().also { map = it }
        item = Locale("et", "EE")
        map[name] = mContext.getString(R.string.middleware_language_estonian)
        map[locale] = item
        localList.add(map)

        // Ukrainian
        HashMap<String, Any?>().also { map = it }
        item = Locale("uk", "UA")
        map[name] = mContext.getString(R.string.middleware_language_ukrainian)
        map[locale] = item
        localList.add(map)

        // Albanian
        HashMap<String, Any?>().also { map = it }
        item = Locale("sq", "AL")
        map[name] = mContext.getString(R.string.middleware_language_albanian)
        map[locale] = item
        localList.add(map)

        // Bosnian
        HashMap<String, Any?>().also { map = it }
        item = Locale("bs", "CYRL")
        map[name] = mContext.getString(R.string.middleware_language_bosnian)
        map[locale] = item
        localList.add(map)

        // Macedonian
        HashMap<String, Any?>().also { map = it }
        item = Locale("mk", "MK")
        map[name] = mContext.getString(R.string.middleware_language_macedonian)
        map[locale] = item
        localList.add(map)

        // Traditional Chinese
        HashMap<String, Any?>().also { map = it }
        // This entry shares the language "zh" with the Simplified Chinese entry at index 0, and
        // the selection loop in init tells them apart by language only.
        item = Locale("zh", "TW")
        map[name] = mContext.getString(R.string.middleware_language_chinese_traditional)
        map[locale] = item
        localList.add(map)

        // Japanese
        HashMap<String, Any?>().also { map = it }
        // Locale.JAPAN is language "ja" with country "JP".
        item = Locale.JAPAN
        map[name] = mContext.getString(R.string.middleware_language_japanese)
        map[locale] = item
        localList.add(map)

        // Thai
        HashMap<String, Any?>().also { map = it }
        item = Locale("th", "TH")
        map[name] = mContext.getString(R.string.middleware_language_thai)
        map[locale] = item
        localList.add(map)

        // Vietnamese
        HashMap<String, Any?>().also { map = it }
        item = Locale("vi", "VN")
        map[name] = mContext.getString(R.string.middleware_language_Vietnamese)
        map[locale] = item
        localList.add(map)

        // Korea
        HashMap<String, Any?>().also { map = it }
        // Locale.KOREA is language "ko" with country "KR".
        item = Locale.KOREA
        map[name] = mContext.getString(R.string.middleware_language_Korean)
        map[locale] = item
        localList.add(map)

        // Malay
        HashMap<String, Any?>().also { map = it }
        item = Locale("ms", "MY")
        map[name] = mContext.getString(R.string.middleware_language_Malay)
        map[locale] = item
        localList.add(map)

        // Arabic
        HashMap<String, Any?>().also { map = it }
        item = Locale("ar", "EG")
        map[name] = mContext.getString(R.string.middleware_language_arabic)
        map[locale] = item
        localList.add(map)

        // Hebrew
        HashMap<String, Any?>().also { map = it }
        item = Locale("he", "IL")
        map[name] = mContext.getString(R.string.middleware_language_hebrew)
        map[locale] = item
        localList.add(map)

        // Hindi
        HashMap<String, Any?>().also { map = it }
        item = Locale("hi", "IN")
        map[name] = mContext.getString(R.string.middleware_language_hindi)
        map[locale] = item
        localList.add(map)

        // Marathi
        HashMap<String, Any?>().also { map = it }
        item = Locale("mr", "IN")
        map[name] = mContext.getString(R.string.middleware_language_marathi)
        map[locale] = item
        localList.add(map)

        // Telugu
        HashMap<String, Any?>().also { map = it }
        item = Locale("te", "IN")
        map[name] = mContext.getString(R.string.middleware_language_telugu)
        map[locale] = item
        localList.add(map)

        // Gujarati
        HashMap<String, Any?>().also { map = it }
        item = Locale("gu", "IN")
        map[name] = mContext.getString(R.string.middleware_language_gujarati)
        map[locale] = item
        localList.add(map)

        // Tamil
        HashMap<String, Any?>().also { map = it }
        item = Locale("ta", "IN")
        map[name] = mContext.getString(R.string.middleware_language_tamil)
        map[locale] = item
        localList.add(map)

        // Bangla
        HashMap<String, Any?>().also { map = it }
        item = Locale("bn", "IN")
        map[name] = mContext.getString(R.string.middleware_language_Bangla)
        map[locale] = item
        localList.add(map)

        // Kannada
        HashMap<String, Any?>().also { map = it }
        item = Locale("kn", "IN")
        map[name] = mContext.getString(R.string.middleware_language_kannada)
        map[locale] = item
        localList.add(map)

        // Punjabi
        HashMap<String, Any?>().also { map = it }
        item = Locale("pa", "IN")
        map[name] = mContext.getString(R.string.middleware_language_punjabi)
        map[locale] = item
        localList.add(map)

        // Malayalam
        HashMap<String, Any?>().also { map = it }
        item = Locale("ml", "IN")
        map[name] = mContext.getString(R.string.middleware_language_malayalam)
        map[locale] = item
        localList.add(map)

        // Afrikaans
        HashMap<String, Any?>().also { map = it }
        item = Locale("af", "ZA")
        map[name] = mContext.getString(R.string.middleware_language_afrikaans)
        map[locale] = item
        localList.add(map)

        // Amharic
        HashMap<String, Any?>().also { map = it }
        item = Locale("am", "ET")
        map[name] = mContext.getString(R.string.middleware_language_amharic)
        map[locale] = item
        localList.add(map)

        // Azerbaijani
        HashMap<String, Any?>().also { map = it }
        item = Locale("az", "AZ")
        map[name] = mContext.getString(R.string.middleware_language_azerbaijani)
        map[locale] = item
        localList.add(map)

        // Catalan
        HashMap<String, Any?>().also { map = it }
        item = Locale("ca", "ES")
        map[name] = mContext.getString(R.string.middleware_language_catalan)
        map[locale] = item
        localList.add(map)

        // Basque
        HashMap<String, Any?>().also { map = it }
        item = Locale("eu", "ES")
        map[name] = mContext.getString(R.string.middleware_language_basque)
        map[locale] = item
        localList.add(map)

        // Persian
        HashMap<String, Any?>().also { map = it }
        item = Locale("fa", "IR")
        map[name] = mContext.getString(R.string.middleware_language_persian)
        map[locale] = item
        localList.add(map)

        // Irish
        HashMap<String, Any?>().also { map = it }
        item = Locale("ga", "IE")
        map[name] = mContext.getString(R.string.middleware_language_irish)
        map[locale] = item
        localList.add(map)

        // Galician
        HashMap<String, Any?>().also { map = it }
        item = Locale("gl", "ES")
        map[name] = mContext.getString(R.string.middleware_language_galician)
        map[locale] = item
        localList.add(map)

        // Indonesian
        HashMap<String, Any?>().also { map = it }
        item = Locale("in", "ID")
        map[name] = mContext.getString(R.string.middleware_language_indonesian)
        map[locale] = item
        localList.add(map)

        // Kazakh
        HashMap<String, Any?>().also { map = it }
        item = Locale("kk", "KZ")
        map[name] = mContext.getString(R.string.middleware_language_kazakh)
        map[locale] = item
        localList.add(map)

        // Mongolian
        HashMap<String, Any?>().also { map = it }
        item = Locale("mn", "MN")
        map[name] = mContext.getString(R.string.middleware_language_mongolian)
        map[locale] = item
        localList.add(map)

        // Burmese
        HashMap<String, Any?>().also { map = it }
        item = Locale("my", "MM")
        map[name] = mContext.getString(R.string.middleware_language_burmese)
        map[locale] = item
        localList.add(map)

        // Odia
        HashMap<String, Any?>().also { map = it }
        item = Locale("or", "IN")
        map[name] = mContext.getString(R.string.middleware_language_odia)
        map[locale] = item
        localList.add(map)

        // Tagalog
        HashMap<String, Any?>().also { map = it }
        item = Locale("tl", "PH")
        map[name] = mContext.getString(R.string.middleware_language_tagalog)
        map[locale] = item
        localList.add(map)

        // Urdu
        HashMap<String, Any?>().also { map = it }
        item = Locale("ur", "IN")
        map[name] = mContext.getString(R.string.middleware_language_urdu)
        map[locale] = item
        localList.add(map)

        // Uzbek
        HashMap<String, Any?>().also { map = it }
        item = Locale("uz", "UZ")
        map[name] = mContext.getString(R.string.middleware_language_uzbek)
        map[locale] = item
        localList.add(map)

        // localList was created as an ArrayList, so this cast to the declared return type
        // succeeds.
        return localList as ArrayList<HashMap<String, Any?>>
    }

    /**
     * Holds the restart step. It takes the activity as a parameter rather than using an instance
     * method, so the delayed lambda in setLanguage passes the activity in explicitly.
     */
    companion object {

        // Relaunches the home page in a fresh task and kills this process so the new language applies
        private fun restartHomePage(activity: LanguageSettingsActivity) {
            // FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK clears any existing
            // task for the target before the activity starts, so no earlier screens stay on the
            // back stack.
            val intent = Intent()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // The target is named by a string within this app's package, so renaming or moving
            // that activity is not caught at compile time. startActivity would then throw
            // ActivityNotFoundException.
            intent.setClassName(activity, "com.ralsadex.browser.portal.home.activity.HomePageActivity")
            activity.startActivity(intent)
            // The process is killed right after the start request, so the home page comes up in a
            // new process. exitProcess(0) follows in case killProcess returns.
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }

    }
}
