/*
 * One handler class stands in for many small callback, converter, loader and factory interfaces,
 * with shared instances for several kinds. Most methods have fixed behaviour: closing streams and
 * response bodies, opening files, wrapping bytes as ByteBuffer, showing install or open failure
 * toasts, renaming component factories and recording a one-time startup time. provideValue returns
 * measurement flag values with their defaults, and several listener methods do nothing.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.firebase.components.ComponentRegistrar;
import com.ralsadex.browser.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;

import okhttp3.ResponseBody;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * One class backs many single-method interfaces. Only getDataClass, toString and provideValue read
 * kind; every other method behaves the same for all kinds.
 */
public final class FlexibleCallbackHandler implements Converter, ComponentFactory2, ValueTransformer, ValueHandler, ByteArrayLoader.Converter, ComponentRegistrarProvider, VisibilityChangeListener, FileLoader.FileOpener, Consumer, ResultCallback, ILoggerFactory, CompletionListener, MediaDataInitializer, Callback, MessageInfoSource, ValueProvider {
    /**
     * Kinds 1 to 5 differ in no shown method, so these instances return InputStream from
     * getDataClass, print the default toString and read the debug upload interval in provideValue.
     */
    public static final FlexibleCallbackHandler KIND_1 = new FlexibleCallbackHandler(1);
    public static final FlexibleCallbackHandler KIND_2 = new FlexibleCallbackHandler(2);
    public static final FlexibleCallbackHandler KIND_3 = new FlexibleCallbackHandler(3);
    public static final FlexibleCallbackHandler KIND_4 = new FlexibleCallbackHandler(4);
    public static final FlexibleCallbackHandler KIND_5 = new FlexibleCallbackHandler(5);
    /**
     * Kinds 25 to 29 select which flag provideValue reads.
     */
    public static final FlexibleCallbackHandler FLAG_SUPPLIER = new FlexibleCallbackHandler(25);
    public static final FlexibleCallbackHandler MAX_ERROR_EVENTS_PER_DAY = new FlexibleCallbackHandler(26);
    public static final FlexibleCallbackHandler SGTM_BACKOFF_HTTP_CODES = new FlexibleCallbackHandler(27);
    public static final FlexibleCallbackHandler SGTM_MIN_DELAY_AFTER_STARTUP = new FlexibleCallbackHandler(28);
    public static final FlexibleCallbackHandler DEBUG_UPLOAD_INTERVAL = new FlexibleCallbackHandler(29);
    public final int kind;

    public FlexibleCallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            // Kind 7 declares ByteBuffer data; every other kind, including each shared instance
            // here, declares InputStream.
            case 7:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void accept(Object obj) throws Exception {
    }

    // Records the start time only once.
    public final void perform() throws IOException {
        // The outer lock makes the check and the set one step, so two callers cannot both see an
        // uninitialized clock and write twice; the inner lock guards the shared fields themselves.
        synchronized (StartupClock.outerLock) {
            Object lock = StartupClock.lock;
            synchronized (lock) {
                if (StartupClock.initialized) {
                    return;
                }
            }
            // The time is read outside the inner lock but still under the outer one.
            long time = StartupClock.currentTime();
            synchronized (lock) {
                StartupClock.startTime = time;
                StartupClock.initialized = true;
            }
        }
    }

    @Override
    public final Object convert(Object obj) {
        ((ResponseBody) obj).close();
        return Unit.INSTANCE;
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
        // The caller owns the stream; close(Object) is the matching release.
        return new FileInputStream(file);
    }

    @Override
    public final void onItemVisibilityChanged(int code, boolean success) {
        if (!success) {
            // -10 asks the user to allow the permission, 10 reports a missing permission, and any
            // other failure shows the generic open error; success shows nothing.
            if (code == -10) {
                ToastHelper.show(R.string.install_tip_please_allow_permission, 0);
                return;
            }
            if (code == 10) {
                ToastHelper.show(R.string.install_failed_no_permission, 0);
                return;
            }
            ToastHelper.show(R.string.download_open_file_failed, 0);
        }
    }

    @Override
    public final Logger getLogger(String name) {
        // Every logger name gets the same no-op logger.
        return NOPLogger.NOP_LOGGER;
    }

    @Override
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        ArrayList components = new ArrayList();
        for (ComponentDescriptor component : (List<ComponentDescriptor>) componentRegistrar.getComponents()) {
            String name = component.name;
            // Components with a name are rebuilt with a NamedFactory (kind 2) wrapping the
            // original; unnamed ones pass through unchanged, and the list order is kept.
            if (name != null) {
                NamedFactory factory = new NamedFactory(name, component, 2);
                component = new ComponentDescriptor(name, component.exportedInterfaces, component.dependencies, component.instantiation, component.type, factory, component.publishedTypes);
            }
            components.add(component);
        }
        return components;
    }

    @Override
    public final ValueHolder3 transform(ValueHolder3 value, Options options) {
        // Identity transform; options are ignored.
        return value;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onResult(MediaSource success, Timeline result) {
    }

    @Override
    public final Object createComponent(ComponentRegistry2 lookup) {
        // Resolves the Executor bound under ExecutorQualifier, not an unqualified one.
        Executor executor = (Executor) lookup.get(new CacheKeyPart(ExecutorQualifier.class, Executor.class));
        return new ExecutorComponent(executor);
    }

    public final void onValue(Serializable serializable) {
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // Media metadata is read straight from the buffer, with no temporary file.
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource(byteBuffer));
    }

    @Override
    public void onFailure(Call call, Throwable th) {
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteBuffer.wrap shares the array, so later changes to bytes show through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final void handle(Object obj) {
        String value = (String) obj;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Only kind 13 has a named string form.
            case 13:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object provideValue() {
        switch (this.kind) {
            case 25: {
                // The flag of this kind is named in no file; no flag service feeds this app, so
                // it reads false as FlagFactory's flags read their defaults.
                MeasurementFlags.SUPPLIER.get();
                return Boolean.FALSE;
            }
            case 26: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                // The long flag, default 1000, is cast to int, keeping its low 32 bits.
                return (int) ((Long) FlagFactory.INSTANCE.createLongFlag(69, 1000L, "measurement.upload.max_error_events_per_day").get())
                        .longValue();
            }
            case 27: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                // The codes come back as one comma-separated string, default "404,429,503,504",
                // and are not parsed here.
                return (String) FlagFactory.INSTANCE.createStringFlag(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
            }
            case 28: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                // Delay after startup, default 5000.
                return (Long) FlagFactory.INSTANCE.createLongFlag(50, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get();
            }
            // Serves kind 29 and every kind outside 25 to 28, with a default of 1000.
            default: {
                List flags = MeasurementFlags.ALL;
                MeasurementFlags.SUPPLIER.get();
                return (Long) FlagFactory.INSTANCE.createLongFlag(9, 1000L, "measurement.upload.debug_upload_interval").get();
            }
        }
    }

    @Override
    public final boolean isSupported(Class messageClass) {
        // No message class is ever supported, so callers that check here first do not reach
        // messageInfoFor.
        return false;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class messageClass) {
        throw new IllegalStateException("This should never be called.");
    }
}
