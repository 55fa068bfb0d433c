/*
 * One class implementing many unrelated callback interfaces, with kind selecting behaviour only in
 * toString and provideValue. Static helpers count and delete pending post records in a LitePal
 * store, and choose ExoPlayer load-error fallbacks and retry delays. Most interface methods are
 * fixed one-line responses, such as a no-op, a cast, or a constant result.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ralsadex.browser.R;
import com.ralsadex.ff.component.adsdkbi.database.LitePalPostDataEntity;
import com.ralsadex.ff.component.overseabase.database.LitePal;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ConfigurableHelper implements Converter, WallClock, AeadCipher, ValueReader, ByteArrayFunction, Lifecycle, unnamed.Converter, SuccessContinuation, VisibilityChangeListener, SeekListener, ComponentFactory2, ValueProvider {
    /**
     * Shared instances, one per kind. Kinds 25 to 28 have their own provideValue branch; the
     * others use its default branch.
     */
    public static final ConfigurableHelper KIND_1 = new ConfigurableHelper(1);
    public static final ConfigurableHelper KIND_2 = new ConfigurableHelper(2);
    public static final ConfigurableHelper KIND_3 = new ConfigurableHelper(3);
    public static final ConfigurableHelper KIND_4 = new ConfigurableHelper(4);
    public static final ConfigurableHelper KIND_5 = new ConfigurableHelper(5);
    public static final ConfigurableHelper KIND_25 = new ConfigurableHelper(25);
    public static final ConfigurableHelper KIND_26 = new ConfigurableHelper(26);
    public static final ConfigurableHelper KIND_27 = new ConfigurableHelper(27);
    public static final ConfigurableHelper KIND_28 = new ConfigurableHelper(28);
    public static final ConfigurableHelper KIND_29 = new ConfigurableHelper(29);
    public final int kind;

    public ConfigurableHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Any exception is printed and reported as 0, so callers cannot tell a failure from an empty
     * store.
     */
    public static int countPendingPosts() {
        try {
            return LitePal.getInstance().optOperator(Queries.OPERATOR).count(LitePalPostDataEntity.class);
        } catch (Exception exc) {
            exc.printStackTrace();
            return 0;
        }
    }

    /**
     * Handles at most 1000 records per call, deleting each by id. A failed delete is printed and
     * the loop continues; a failed query ends the call.
     */
    public static void deletePendingPosts() {
        try {
            for (LitePalPostDataEntity litePalPostDataEntity : LitePal.getInstance().optOperator(Queries.OPERATOR).limit(1000).find(LitePalPostDataEntity.class)) {
                long id = litePalPostDataEntity.getId();
                try {
                    LitePal.getInstance().optOperator(Queries.OPERATOR).delete(LitePalPostDataEntity.class, id);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        } catch (Exception outerExc) {
            outerExc.printStackTrace();
        }
    }

    /**
     * Only for HTTP response-code errors with one of the listed codes. It prefers ExoPlayer
     * fallback type 1 (location), excluded for 300000 ms, then type 2 (track) for 60000 ms. It
     * returns null when neither applies.
     */
    public static LoadErrorHandlingPolicy.FallbackSelection resolveLoadErrorAction(LoadErrorHandlingPolicy.FallbackOptions options, LoadErrorHandlingPolicy.LoadErrorInfo errorInfo) {
        IOException error = errorInfo.exception;
        if (error instanceof HttpDataSource.InvalidResponseCodeException) {
            int responseCode = ((HttpDataSource.InvalidResponseCodeException) error).responseCode;
            if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
                if (options.isFallbackAvailable(1)) {
                    return new LoadErrorHandlingPolicy.FallbackSelection(1, 300000L);
                }
                if (options.isFallbackAvailable(2)) {
                    return new LoadErrorHandlingPolicy.FallbackSelection(2, 60000L);
                }
            }
        }
        return null;
    }

    /**
     * Builds a path holding one straight segment from the start point to the end point.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * The negative constant is ExoPlayer's C.TIME_UNSET, meaning no retry. It is returned for the
     * listed error types, or when any exception in the cause chain is a DataSourceException with
     * reason 2008. Otherwise the delay is (errorCount - 1) * 1000 ms, capped at 5000: 1 gives 0, 3
     * gives 2000, and 7 gives 5000.
     */
    public static long getRetryDelayMs(LoadErrorHandlingPolicy.LoadErrorInfo errorInfo) {
        IOException error = errorInfo.exception;
        if ((error instanceof ParserException) || (error instanceof FileNotFoundException) || (error instanceof HttpDataSource.CleartextNotPermittedException) || (error instanceof Loader.UnexpectedLoaderException)) {
            return -9223372036854775807L;
        }
        Throwable cause = error;
        while (cause != null) {
            if (!(cause instanceof DataSourceException) || ((DataSourceException) cause).reason != 2008) {
                cause = cause.getCause();
            } else {
                return -9223372036854775807L;
            }
        }
        return (long) Math.min((errorInfo.errorCount - 1) * 1000, 5000);
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    /**
     * Only casts; anything other than a byte array throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public long getLength(ExtractorInput reader) {
        return -1;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * Closes the response body and returns null, so the body's content is discarded.
     */
    @Override
    public Object convert(Object obj) {
        ((ResponseBody) obj).close();
        return null;
    }

    /**
     * The listener is started at once and is not stored, matching the empty removeListener.
     */
    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    /**
     * Success does nothing. On failure, code -10 and code 10 each pick a permission message, and
     * any other code gets the generic open-failure message.
     */
    @Override
    public void onItemVisibilityChanged(int code, boolean success) {
        if (!success) {
            if (code == -10) {
                ToastHelper.show(R.string.install_tip_please_allow_permission, 0);
            } else if (code == 10) {
                ToastHelper.show(R.string.install_failed_no_permission, 0);
            } else {
                ToastHelper.show(R.string.download_open_file_failed, 0);
            }
        }
    }

    @Override
    public SeekMap createPlayback() {
        // Reports a stream that cannot seek and whose duration is C.TIME_UNSET.
        return new SeekMap.Unseekable(-9223372036854775807L);
    }

    @Override
    public void onSeek(long positionMs) {
    }

    @Override
    public Object createComponent(ComponentRegistry2 componentRegistry2) {
        // The Executor is looked up under the ExecutorQualifier key, and requireNonNull throws if
        // none is registered.
        Object executorObject = componentRegistry2.get(new CacheKeyPart(ExecutorQualifier.class, Executor.class));
        Objects.requireNonNull(executorObject);
        Executor executor = (Executor) executorObject;
        return new ExecutorHolder(executor);
    }

    @Override
    public Object parse(JsonReader jsonReader2, float scale) throws IOException {
        return PointFParser.INSTANCE.parse(jsonReader2, scale);
    }

    @Override
    public Task then(Object obj) {
        // The Void result is ignored, and the returned task is already complete with TRUE.
        Void ignored = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public String toString() {
        // Only kind 13 has a name, and none of the shared instances uses kind 13.
        switch (this.kind) {
            case 13:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    public int mapCodeToLevel(int code) {
        // Code 7 maps to 6; every other code maps to 3.
        return code == 7 ? 6 : 3;
    }

    @Override
    public NodeFactory convert(ConvertInput convertInput) {
        // Ignores its input and builds a new loader on each call.
        return new ModelSourceLoader(new FlexibleCallbackHandler(7), 0);
    }

    @Override
    public Object provideValue() {
        // Every branch reads MeasurementFlags.SUPPLIER before reading its own flag. The default
        // branch also covers kinds 1 to 5 and 29.
        switch (this.kind) {
            case 25: {
                MeasurementFlags.SUPPLIER.get();
                boolean enabled = (Boolean) EdpbServiceFlag.edpbServiceEnabled.get();
                return new Boolean(enabled);
            }
            case 26: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                // The flag's long value (default 50000) is narrowed to an int, so values outside
                // the int range would be truncated.
                return Integer.valueOf((int) ((Long) ConfigHolder2.defaultSettings.createLongFlag(72, 50000L, "measurement.upload.max_public_events_per_day").get()).longValue());
            }
            case 27: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                return (Long) ConfigHolder2.defaultSettings.createLongFlag(51, 600000L, "measurement.sgtm.upload.retry_interval").get();
            }
            case 28: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                return (Long) ConfigHolder2.defaultSettings.createLongFlag(49, 1000L, "measurement.sgtm.upload.min_delay_after_broadcast").get();
            }
            default: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                return (Long) ConfigHolder2.defaultSettings.createLongFlag(28, 500L, "measurement.upload.minimum_delay").get();
            }
        }
    }
}
