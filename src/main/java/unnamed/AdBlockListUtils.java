/*
 * Static helpers around one file download plus several platform shims. downloadList turns a URL
 * into a .txt file name, streams the HTTP body into a .tmp sibling (unzipping gzip), and only then
 * moves it over the list file, reporting the outcome as a boolean instead of throwing.
 * isInstantApp2 caches its answer in the two static fields, keyed on the application context and
 * guarded by the class lock. Most remaining helpers call the framework only on API 26 or newer,
 * and the menu ones first prefer the SupportMenuItem interface.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.media.tv.TvContract;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.internal.view.SupportMenuItem;

import com.google.android.gms.common.util.PlatformVersion;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AdBlockListUtils {
    /**
     * Application context that instantAppCache was computed for; a call with a different
     * application context recomputes the cache.
     */
    public static Context appContext;
    public static Boolean instantAppCache;

    /**
     * The name is the text after the last '/', cut at the first '?', with .txt appended unless it
     * already ends in lowercase .txt. Example: a URL ending in /lists/easy.txt?v=2 gives easy.txt,
     * and one ending in /hosts gives hosts.txt. A URL with no '/' is used whole.
     */
    public static final boolean downloadList(File dir, String url) {
        String lastSegment = StringsKt.substringAfterLast(url, '/', url);
        String fileName = StringsKt.substringBefore(lastSegment, "?", lastSegment);
        if (!StringsKt.endsWith(fileName, ".txt", false)) {
            fileName = fileName.concat(".txt");
        }
        File target = new File(dir, fileName);
        // Bytes land in name.tmp in the same directory, so a failed or partial download leaves the
        // existing list in place and the last step is a move within one directory.
        File temp = new File(dir, fileName.concat(".tmp"));
        // Holds Boolean.TRUE on success or a Result.Failure wrapping whatever was thrown,
        // including a ClassCastException for a non-HTTP URL.
        Object result;
        try {
            URLConnection urlConnection = new URL(url).openConnection();
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Connection", "keep-alive");
            // Because gzip is requested explicitly, the Content-Encoding check below decides
            // whether the body must be unwrapped.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            connection.setInstanceFollowRedirects(true);
            try {
                // Only status 200 is accepted; anything else, such as 304 or 404, throws, and the
                // method returns false.
                if (connection.getResponseCode() != 200) {
                    throw new IllegalStateException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                String contentEncoding = connection.getContentEncoding();
                String encoding = contentEncoding != null ? contentEncoding.toLowerCase(Locale.ROOT) : null;
                InputStream input;
                if (Intrinsics.areEqual(encoding, "gzip")) {
                    input = new GZIPInputStream(connection.getInputStream(), 4096);
                } else {
                    input = connection.getInputStream();
                }
                byte[] buffer = new byte[4096];
                try {
                    BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(temp), 4096);
                    try {
                        for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                            output.write(buffer, 0, read);
                        }
                    } catch (Throwable e) {
                        // closeFinally closes the stream, adding any close failure to e as
                        // suppressed, before e is rethrown; the outer catch does the same for the
                        // input.
                        CloseableKt.closeFinally(output, e);
                        throw e;
                    }
                    // Closing flushes the 4096-byte buffer into the temp file, which must happen
                    // before the move below or the tail could be missing.
                    output.close();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(input, e);
                    throw e;
                }
                input.close();
            } catch (Throwable e) {
                connection.disconnect();
                throw e;
            }
            connection.disconnect();
            // Replace the list file with the finished download
            if (Build.VERSION.SDK_INT >= 26) {
                // java.nio.file only exists from API 26, so older releases fall back to delete
                // then renameTo, and a false from renameTo is thrown so it counts as a failure.
                Files.move(temp.toPath(), target.toPath(), ColorModeHelper.replaceExistingOption(), ColorModeHelper.getAtomicMoveOption());
            } else {
                if (target.exists()) {
                    target.delete();
                }
                if (!temp.renameTo(target)) {
                    throw new IllegalStateException("rename failed: " + fileName);
                }
            }
            Log.d("RsAdBlocker", "Downloaded: " + fileName + " (" + target.length() + " bytes)");
            result = Boolean.TRUE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // On failure the error is logged and the temp file is deleted so no partial .tmp is left
        // behind.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Log.e("RsAdBlocker", "Download failed: " + fileName + " " + error.getMessage());
            temp.delete();
        }
        return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
    }

    /**
     * Checks two bit groups of the color mode, mask 3 and mask 12. For each group where the first
     * and second configurations differ, the second's bits are ORed into the third. Example: low
     * bits 1 in the first and 2 in the second give the third bit 2; bits already in the third are
     * never cleared.
     */
    public static void mergeLayoutDirection(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        int colorMode = ColorModeHelper.getColorMode(configuration) & 3;
        int colorMode2 = ColorModeHelper.getColorMode(configuration2) & 3;
        if (colorMode != colorMode2) {
            ColorModeHelper.setColorMode(configuration3, ColorModeHelper.getColorMode(configuration3) | colorMode2);
        }
        int colorMode3 = ColorModeHelper.getColorMode(configuration) & 12;
        int colorMode4 = ColorModeHelper.getColorMode(configuration2) & 12;
        if (colorMode3 != colorMode4) {
            ColorModeHelper.setColorMode(configuration3, ColorModeHelper.getColorMode(configuration3) | colorMode4);
        }
    }

    public static PackageInfo getWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    /**
     * API 26 and newer ask the PackageManager. Older releases count as instant when the
     * instant-apps runtime class loads through the given context's class loader. The result is
     * reused until a different application context arrives. The synchronized modifier and the
     * inner block use the same class monitor, so the block just re-enters it.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Boolean bool;
        synchronized (AdBlockListUtils.class) {
            Context applicationContext = context.getApplicationContext();
            if (appContext == null || instantAppCache == null || appContext != applicationContext) {
                instantAppCache = null;
                if (PlatformVersion.isAtLeastO()) {
                    instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
                } else {
                    try {
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        instantAppCache = Boolean.TRUE;
                    } catch (ClassNotFoundException unused) {
                        instantAppCache = Boolean.FALSE;
                    }
                }
                // Set only after instantAppCache is filled, so the cache and its key change
                // together under the lock.
                appContext = applicationContext;
            }
            bool = instantAppCache;
        }
        return bool;
    }

    /**
     * Overwrites an existing destination; an IOException gives false, while runtime exceptions
     * propagate.
     */
    public static boolean moveFile(File file, File file2) {
        try {
            Files.move(file.toPath(), file2.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    public static void requestChannelBrowsable(Application application, long j6) {
        if (Build.VERSION.SDK_INT >= 26) {
            TvContract.requestChannelBrowsable(application, j6);
        }
    }

    /**
     * A SupportMenuItem takes the shortcut on any API level, and a plain framework item only on
     * API 26 or newer; below that the call is skipped without error. The setMenu helpers below
     * follow the same rule.
     */
    public static void setMenuAlphabeticShortcut(MenuItem menuItem, char c6, int i6) {
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setAlphabeticShortcut(c6, i6);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setAlphabeticShortcut(c6, i6);
        }
    }

    public static void setMenuContentDescription(MenuItem menuItem, CharSequence charSequence) {
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setContentDescription(charSequence);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setContentDescription(charSequence);
        }
    }

    public static void setMenuIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setIconTintList(colorStateList);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setIconTintList(colorStateList);
        }
    }

    public static void setMenuIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setIconTintMode(mode);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setIconTintMode(mode);
        }
    }

    public static void setMenuNumericShortcut(MenuItem menuItem, char c6, int i6) {
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setNumericShortcut(c6, i6);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setNumericShortcut(c6, i6);
        }
    }

    public static void setMenuTooltipText(MenuItem menuItem, CharSequence charSequence) {
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setTooltipText(charSequence);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setTooltipText(charSequence);
        }
    }

    public static void setViewTooltip(CharSequence charSequence, View view) {
        // Below API 26 the compat handler shows the tooltip on long press and hover; an empty text
        // removes it.
        TooltipCompat.setTooltipText(view, charSequence);
    }
}
