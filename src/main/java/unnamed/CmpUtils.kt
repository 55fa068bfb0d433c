package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.LocaleList
import android.text.TextUtils
import com.google.android.gms.internal.measurement.zzsi
import java.io.File
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine

object CmpUtils {


    @JvmStatic
    public suspend inline fun awaitClose2(producer: wn2, onClose: vy0) {
        if (kotlin.coroutines.coroutineContext[ServiceHub.TYPE_2] !== producer) {
            BundleHelper.failWithMessage("awaitClose() can only be invoked from the producer context")
            return
        }
        try {
            // Suspends until the resumer registered with the producer resumes the continuation.
            suspendCancellableCoroutine<Unit> { cont ->
                producer.f.v(ContinuationResumer(cont))
            }
        } finally {
            onClose()
        }
    }



    /**
     * 改变语言
     */
    @JvmStatic
    fun changeLanguage(context: Context): ContextWrapper? {
        val language =
            ObjectHolder.getInstance(context, "app_language")
                .getString("app_language_code")
        val countryCode =
            ObjectHolder.getInstance(context, "app_language")
                .getString("app_language_country")

        return if (!TextUtil.isEmpty(language)
            && !TextUtil.isEmpty(countryCode)
        ) {
            try {
                val res = context.resources
                val configuration = res.configuration
                val locale = Locale(language, countryCode)
                configuration.setLocale(locale)
                configuration.setLocales(LocaleList(locale))
                // Layout direction follows the locale, so right-to-left languages mirror the
                // layout.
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


    @JvmStatic
    @Throws(zzsi::class)
    fun uriToFile(uri: Uri): File {
        // Comparison is case-sensitive, and a null scheme fails it, so both are rejected.
        if (!uri.scheme.equals("file")) {
            throw zzsi("Scheme must be 'file'")
        }
        if (!TextUtils.isEmpty(uri.query)) {
            throw zzsi("Did not expect uri to have query")
        }
        if (!TextUtils.isEmpty(uri.authority)) {
            throw zzsi("Did not expect uri to have authority")
        }
        // The path is used as is; only a plain file URI with no query and no authority reaches
        // here.
        return File(uri.path)
    }

}
