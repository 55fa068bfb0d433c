/*
 * Implements several unrelated callback interfaces in one class and picks its behaviour by the
 * index passed to the constructor; each interface method switches on that index, and an index
 * outside a method's listed cases takes its default branch. The callbacks log IPTV and M3U stream
 * errors, start Xtream category loads for an observable, rank media decoders, dismiss a confirm
 * dialog and restore a media item from a bundle. The static helpers build an exception from their
 * arguments and always throw it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonSyntaxException;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;
import com.ralsadex.browser.iptv.activity.viewmodel.M3uCategoryViewModel;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CallbackDispatcher2 implements Consumer<Object>, ObservableOnSubscribe<Object>, Releasable, OnCompleteListener, PermissionRequestListener, CodecRanker, Bundleable.Creator<Bundleable> {
    public final int index;

    public CallbackDispatcher2(int i) {
        this.index = i;
    }

    /**
     * Bitmap.Config.HARDWARE exists only from API 26, so callers must check the SDK level before
     * calling this.
     */
    public static Bitmap.Config hardwareBitmapConfig() {
        return Bitmap.Config.HARDWARE;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIoException(Object first, Object second) throws IOException {
        // The message is the two arguments' string forms joined with nothing between, e.g. 404 and
        // "x" give "404x".
        throw new IOException("" + first + second);
    }

    public static void throwIllegalStateWithMessage(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    public static void throwWithPath(Object obj, String str, Object path) {
        // Builds str, then obj, then " at path " and the path; e.g. "Expected ", NAME and $.a give
        // "Expected NAME at path $.a".
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(" at path ");
        sb.append(path);
        throw new JsonSyntaxException(sb.toString());
    }

    public static void throwIllegalStateCause(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public static void throwXmlParseError(String str, XmlPullParser xmlPullParser) throws XmlPullParserException {
        // No cause is attached; passing the parser lets the exception carry the parser's position.
        throw new XmlPullParserException(str, xmlPullParser, null);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgument(Object first, Object second) {
        throw new IllegalArgumentException("" + first + second);
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Indices 0 and 1 go to the IPTV content error handlers. 17 and 18 and every other index are
     * the M3U parse, load and save errors, logged under the M3U view model's tag as it logs its own.
     */
    @Override
    public void accept(Object obj) throws Exception {
        switch (this.index) {
            case 0:
                IptvContentViewModel.logVodCategoriesError((Throwable) obj);
                return;
            case 1:
                IptvContentViewModel.logLiveCategoriesError((Throwable) obj);
                return;
            case 17:
                Log.e("explorer_oversea", "m3u parse failed: " + obj);
                return;
            case 18:
                Log.e("explorer_oversea", "m3u load failed: " + obj);
                return;
            default:
                Log.e("explorer_oversea", "m3u save failed: " + obj);
                return;
        }
    }

    @Override
    public int getPriority(Object obj) {
        switch (this.index) {
            case 27:
                String str = ((MediaCodecInfo) obj).name;
                // Software decoders whose names start with OMX.google or c2.android rank highest,
                // with 1.
                if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
                    return 1;
                }
                // Below API 26 the one raw audio decoder name checked here gets -1, under every
                // other decoder; e.g. on SDK 25 that name gives -1, while on SDK 26 or for any
                // other name the result is 0.
                return (Util.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
            default:
                // Other indices favour only OMX.google names, so a c2.android decoder scores 0
                // here.
                return ((MediaCodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public void onConfirm(ConfirmDialog dialogFragment) {
        // Index 22 is the main page's dialog; it dismisses the dialog as the page's own listeners
        // do. Every other index just dismisses the dialog.
        switch (this.index) {
            case 22:
                dialogFragment.dismiss();
                return;
            default:
                dialogFragment.dismiss();
                return;
        }
    }

    @Override
    public void release() {
        // Every index returns at once, so release has no effect.
        switch (this.index) {
            default:
                return;
        }
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        switch (this.index) {
            case 2:
                // The result code is ignored; each initAllData result goes straight to onNext.
                IptvXtreamApi.getInstance(AppGlobals.getApplication()).initAllData((result, resultCode) -> emitter.onNext(result));
                return;
            case 3:
                // Indices 3, 4 and any other index request series, live and VOD categories with
                // the same -1 arguments and hand the emitter to a ProxyDispatcher with index 12.
                IptvXtreamApi.getInstance(AppGlobals.getApplication()).getSeriesCategories(-1, -1, new ProxyDispatcher(emitter, 12));
                return;
            case 4:
                IptvXtreamApi.getInstance(AppGlobals.getApplication()).getLiveCategories(-1, -1, new ProxyDispatcher(emitter, 12));
                return;
            default:
                IptvXtreamApi.getInstance(AppGlobals.getApplication()).getVodCategories(-1, -1, new ProxyDispatcher(emitter, 12));
                return;
        }
    }

    // Restores a media item: its id, live configuration, metadata, clipping and request metadata.
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return MediaItem.CREATOR.fromBundle(bundle);
    }

    @Override
    public void onComplete(Task task) {
        // Runs for both successful and failed tasks and only writes a debug log.
        LogUtil.logDebug("guideUserRatings requestInAppReview complete.");
    }
}
