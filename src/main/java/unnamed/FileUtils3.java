/*
 * Holds typeface helpers and file-opening helpers. openFile checks the path, finds a MIME type
 * from the extension and routes the file: APKs go through an install handler that later runs
 * openFileWithIntent, and other types go straight to openFileWithIntent, which fires a VIEW
 * intent. The result reaches the caller through VisibilityChangeListener codes and the shared
 * AppGlobals.openFileFailed flag. For fonts, selectBestFont scores variants by weight and italic
 * match, createFromFileResource loads a font resource through a temporary file, and subclasses
 * supply the family and variant factories.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public abstract class FileUtils3 {
    /**
     * LRU cache capped at 12 entries, because LruCache counts each entry as size one by default.
     */
    public static final LruCache typefaceCache = new LruCache(12);

    public FileUtils3() {
        new ConcurrentHashMap<>();
    }

    /**
     * Picks the variant whose weight and italic flag come closest to the requested style.
     */
    public static FontInfo selectBestFont(FontInfo[] variants, int style) {
        // Bit 1 of style asks for bold (weight 700, otherwise regular 400) and bit 2 asks for
        // italic, so style 3 wants weight 700 italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo candidate : variants) {
            // Weight distance counts double, so any weight gap outweighs the single point for an
            // italic mismatch. Wanting 700 italic, a 700 upright font scores 1 and a 600 italic
            // font scores 200, so the upright font wins.
            int score = Math.abs(candidate.getWeight() - targetWeight) * 2;
            if (candidate.isItalic() != italic) {
                score++;
            }
            // The strict comparison keeps the earliest of equally scored variants, and an empty
            // array returns null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    public abstract Typeface createFromFamily(Context context, CompositeSource fontFamily, Resources resources, int i);

    /**
     * @param file                     A file object representing a file
     * @param useFileProvider          Whether to use the FileProvider
     * @param callVisibilityListener22 Receives the result
     */
    public static void openFileWithIntent(ComponentActivity activity, String str, String mimeType, File file,
                                          boolean useFileProvider, VisibilityChangeListener callVisibilityListener22) {
        Uri uri = null;
        // The content URI uses the authority formed from the package name plus ".fileprovider".
        if (useFileProvider) {
            // The provider maps the file under the longest configured root that holds it, and
            // throws IllegalArgumentException when no root does.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Log.d("FileUtils", "handleOpenFile case 2 targetUri: " + uri + " path: " + str + " mimetype: " + mimeType);
        }
        // Without a provider URI, the raw path string is parsed as the URI.
        if (uri == null) {
            uri = Uri.parse(str);
            Log.d("FileUtils", "handleOpenFile case 4 targetUri: " + uri + " path: " + str + " mimetype: " + mimeType);
        }
        try {
            // Cleared before each attempt so the flag reflects only this call.
            AppGlobals.openFileFailed = false;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, mimeType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The grant flags let the receiving app read and write through a content URI from the
            // provider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivity(intent);
            // Reported codes are -1 with true when the activity starts, 2 with false when no app
            // handles the intent, and 0 with false on any other exception.
            callVisibilityListener22.onItemVisibilityChanged(-1, true);
        } catch (ActivityNotFoundException e3) {
            ActivityNotFoundException e4 = e3;
            Log.e("FileUtils", "openFile e: " + e4);
            e4.printStackTrace();
            AppGlobals.openFileFailed = true;
            callVisibilityListener22.onItemVisibilityChanged(2, false);
        } catch (Exception e5) {
            Exception e6 = e5;
            Log.e("FileUtils", "openFile e: " + e6);
            e6.printStackTrace();
            AppGlobals.openFileFailed = true;
            callVisibilityListener22.onItemVisibilityChanged(0, false);
        }
    }

    public static void openFile(FragmentActivity activity, String str, ApkInstallHandler installHandler,
                                VisibilityChangeListener callVisibilityListener22) {
        String mimeType = null;
        // An empty path and a missing file both report code 1 and stop before any MIME lookup.
        if (TextUtils.isEmpty(str)) {
            Log.d("FileUtils", "openFile path empty : " + str);
            callVisibilityListener22.onItemVisibilityChanged(1, false);
            return;
        }
        File file = new File(str);
        if (!file.exists()) {
            Log.d("FileUtils", "openFile path: " + str + " !targetFile.exists()");
            callVisibilityListener22.onItemVisibilityChanged(1, false);
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            String extension = null;
            if (str.contains(".")) {
                try {
                    // The extension is the text after the last dot, lowercased, so
                    // "/sdcard/Song.MP3" gives "mp3".
                    extension = str.substring(str.lastIndexOf(".") + 1).toLowerCase();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                Log.d("FileUtils", "getMimeType case1 path: " + str + " extension: " + extension);
            }
            // A path ending in a dot leaves an empty extension, so the platform's URL-based
            // extension parser is tried instead.
            if (TextUtils.isEmpty(extension)) {
                extension = MimeTypeMap.getFileExtensionFromUrl(str);
                Log.d("FileUtils", "getMimeType case2 path: " + str + " extension: " + extension);
            }
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        }
        if (mimeType == null) {
            // An unknown MIME type reports code 2, the same code used when no app can open the
            // file.
            callVisibilityListener22.onItemVisibilityChanged(2, false);
        } else if (mimeType.equals("application/vnd.android.package-archive")) {
            // Opening is deferred into the handler's pendingAction with a FileProvider URI. With a
            // null handler nothing is opened and the listener is never called.
            if (installHandler != null) {
                String apkType = mimeType;
                installHandler.pendingAction = () -> openFileWithIntent(activity, str, apkType, file, true, callVisibilityListener22);
                installHandler.start(activity);
            }
        } else if (!mimeType.startsWith("video/") && !mimeType.startsWith("audio/")) {
            // Types other than audio and video are always shared through the FileProvider.
            openFileWithIntent(activity, str, mimeType, file, true, callVisibilityListener22);
        } else {
            openFileWithIntent(activity, str, mimeType, file, !"".isEmpty(), callVisibilityListener22);
        }
    }

    public Typeface createFromFileResource(Context context, Resources resources, int resId, String path, int style) {
        // Typeface.createFromFile needs a file path, so the resource is first copied into a
        // temporary file.
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        Typeface typeface = null;
        if (tempFile == null) {
            return null;
        }
        try {
            // A failed copy or a RuntimeException from loading yields null.
            if (TypefaceCompatUtil.copyToFile(tempFile, resources, resId)) {
                typeface = Typeface.createFromFile(tempFile.getPath());
                return typeface;
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs on every exit, so the temp file is removed even after a successful load.
            tempFile.delete();
        }
    }

    public abstract Typeface createFromVariants(Context context, FontInfo[] variants, int style);
}
