package unnamed;

import android.media.MediaMetadataRetriever;

import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.FileLoader;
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

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * One class backs many single-method interfaces. Only getDataClass, toString and getValue read
 * kind; every other method behaves the same for all kinds.
 */
public final class FlexibleCallbackHandler implements Converter, ComponentFactory2, ValueTransformer, ValueHandler, ByteArrayLoader.Converter, ComponentRegistrarProvider, RequestLoader, VisibilityChangeListener, FileLoader.FileOpener, Consumer, ResultCallback, ILoggerFactory, CompletionListener, MediaDataInitializer, Callback, MessageInfoSource, ValueProvider {
    public static final FlexibleCallbackHandler KIND_1 = new FlexibleCallbackHandler(1);
    public static final FlexibleCallbackHandler KIND_2 = new FlexibleCallbackHandler(2);
    public static final FlexibleCallbackHandler KIND_3 = new FlexibleCallbackHandler(3);
    public static final FlexibleCallbackHandler KIND_4 = new FlexibleCallbackHandler(4);
    public static final FlexibleCallbackHandler KIND_5 = new FlexibleCallbackHandler(5);
    /**
     * Kinds 25 to 29 select which flag getValue reads.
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
        // Kind 7 reports ByteBuffer; every other kind reports InputStream.
        switch (this.kind) {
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
    @Override
    public final void perform() throws IOException {
        // Holding outerLock across the check and the write stops two callers from both seeing
        // uninitialized and overwriting startTime.
        synchronized (StartupClock.outerLock) {
            Object lock = StartupClock.lock;
            synchronized (lock) {
                if (StartupClock.initialized) {
                    return;
                }
            }
            // The clock is read outside the inner lock, so the inner lock is held only while the
            // fields are checked or set.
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
        // The stream is returned open; close(Object) is the matching release.
        return new FileInputStream(file);
    }

    @Override
    public final void onItemVisibilityChanged(int code, boolean success) {
        // Success shows nothing. A failure with code -10 asks the user to allow permission, code
        // 10 reports missing permission, and any other code shows the open-file failure message.
        if (!success) {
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
    public final LoggerAdapter getLogger(String name) {
        // Every logger name gets the same SilentLogger instance.
        return SilentLogger.INSTANCE;
    }

    @Override
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        // Order is kept. A component with a name has its factory wrapped in a NamedFactory, with
        // all other fields copied; a component without a name passes through unchanged.
        ArrayList components = new ArrayList();
        for (ComponentDescriptor component : (List<ComponentDescriptor>) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                NamedFactory factory = new NamedFactory(name, component, 2);
                component = new ComponentDescriptor(name, component.exportedInterfaces, component.dependencies, component.instantiation, component.type, factory, component.publishedTypes);
            }
            components.add(component);
        }
        return components;
    }

    @Override
    public final ValueHolder3 transform(ValueHolder3 value, DebugLogger options) {
        // Identity transform: the input is returned as is.
        return value;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        // Uses the Executor registered under the ExecutorQualifier qualifier, not any plain
        // Executor.
        Executor executor = (Executor) lookup.get(new CacheKeyPart(ExecutorQualifier.class, Executor.class));
        return new ExecutorComponent(executor);
    }

    @Override
    public final void onValue(Serializable serializable) {
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ByteBuffer, or the cast throws ClassCastException.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource(byteBuffer));
    }

    // Registers the encoder for each logged record type.
    public void configureEncoders(EncoderRegistry registry) {
        registry.register(SessionRecord.class, SessionRecordEncoder.INSTANCE);
        registry.register(DeviceRecord.class, DeviceRecordEncoder.INSTANCE);
        registry.register(ModelRecord.class, ModelRecordEncoder.INSTANCE);
        registry.register(DownloadRecord.class, DownloadRecordEncoder.INSTANCE);
        registry.register(InferenceRecord.class, InferenceRecordEncoder.INSTANCE);
        registry.register(LatencyRecord.class, LatencyRecordEncoder.INSTANCE);
        registry.register(PipelineRecord.class, PipelineRecordEncoder.INSTANCE);
        registry.register(DetectorRecord.class, DetectorRecordEncoder.INSTANCE);
        registry.register(ImageRecord.class, ImageRecordEncoder.INSTANCE);
        registry.register(FrameRecord.class, FrameRecordEncoder.INSTANCE);
        registry.register(OptionsRecord.class, OptionsRecordEncoder.INSTANCE);
        registry.register(TrackerRecord.class, TrackerRecordEncoder.INSTANCE);
        registry.register(CameraRecord.class, CameraRecordEncoder.INSTANCE);
        registry.register(BufferRecord.class, BufferRecordEncoder.INSTANCE);
        registry.register(DelegateRecord.class, DelegateRecordEncoder.INSTANCE);
        registry.register(AcceleratorRecord.class, AcceleratorRecordEncoder.INSTANCE);
        registry.register(Validators.class, ValidatorsEncoder.INSTANCE);
        registry.register(MemoryRecord.class, MemoryRecordEncoder.INSTANCE);
        registry.register(ErrorRecord.class, ErrorRecordEncoder.INSTANCE);
        registry.register(WarningRecord.class, WarningRecordEncoder.INSTANCE);
        registry.register(StatusRecord.class, StatusRecordEncoder.INSTANCE);
        registry.register(ResultRecord.class, ResultRecordEncoder.INSTANCE);
        registry.register(RequestRecord.class, RequestRecordEncoder.INSTANCE);
        registry.register(ResponseRecord.class, ResponseRecordEncoder.INSTANCE);
        registry.register(ConfigRecord.class, ConfigRecordEncoder.INSTANCE);
        registry.register(FeatureRecord.class, FeatureRecordEncoder.INSTANCE);
        registry.register(EventRecord.class, EventRecordEncoder.INSTANCE);
        registry.register(ClientRecord.class, ClientRecordEncoder.INSTANCE);
        registry.register(AppRecord.class, AppRecordEncoder.INSTANCE);
        registry.register(SdkRecord.class, SdkRecordEncoder.INSTANCE);
        registry.register(VersionRecord.class, VersionRecordEncoder.INSTANCE);
        registry.register(PlatformRecord.class, PlatformRecordEncoder.INSTANCE);
        registry.register(LocaleRecord.class, LocaleRecordEncoder.INSTANCE);
        registry.register(NetworkRecord.class, NetworkRecordEncoder.INSTANCE);
        registry.register(StorageRecord.class, StorageRecordEncoder.INSTANCE);
        registry.register(CacheRecord.class, CacheRecordEncoder.INSTANCE);
        registry.register(RetryRecord.class, RetryRecordEncoder.INSTANCE);
        registry.register(TimeoutRecord.class, TimeoutRecordEncoder.INSTANCE);
        registry.register(QuotaRecord.class, QuotaRecordEncoder.INSTANCE);
        registry.register(BatchRecord.class, BatchRecordEncoder.INSTANCE);
        registry.register(QueueRecord.class, QueueRecordEncoder.INSTANCE);
        registry.register(UploadRecord.class, UploadRecordEncoder.INSTANCE);
        registry.register(MetadataRecord.class, MetadataRecordEncoder.INSTANCE);
        registry.register(ChecksumRecord.class, ChecksumRecordEncoder.INSTANCE);
        registry.register(SourceRecord.class, SourceRecordEncoder.INSTANCE);
        registry.register(FormatRecord.class, FormatRecordEncoder.INSTANCE);
        registry.register(RotationRecord.class, RotationRecordEncoder.INSTANCE);
        registry.register(OrientationRecord.class, OrientationRecordEncoder.INSTANCE);
        registry.register(ResolutionRecord.class, ResolutionRecordEncoder.INSTANCE);
        registry.register(CropRecord.class, CropRecordEncoder.INSTANCE);
        registry.register(ButtonStyler.class, ButtonStylerEncoder.INSTANCE);
        registry.register(NetworkUtils2.class, NetworkUtils2Encoder.INSTANCE);
        registry.register(ScaleRecord.class, ScaleRecordEncoder.INSTANCE);
        registry.register(ColorRecord.class, ColorRecordEncoder.INSTANCE);
        registry.register(ContourRecord.class, ContourRecordEncoder.INSTANCE);
        registry.register(LandmarkRecord.class, LandmarkRecordEncoder.INSTANCE);
        registry.register(ClassificationRecord.class, ClassificationRecordEncoder.INSTANCE);
        registry.register(ConfidenceRecord.class, ConfidenceRecordEncoder.INSTANCE);
        registry.register(ThresholdRecord.class, ThresholdRecordEncoder.INSTANCE);
        registry.register(ScoreRecord.class, ScoreRecordEncoder.INSTANCE);
        registry.register(BoundsRecord.class, BoundsRecordEncoder.INSTANCE);
        registry.register(PointRecord.class, PointRecordEncoder.INSTANCE);
        registry.register(RegionRecord.class, RegionRecordEncoder.INSTANCE);
        registry.register(EntityRecord.class, EntityRecordEncoder.INSTANCE);
        registry.register(ExtractionRecord.class, ExtractionRecordEncoder.INSTANCE);
        registry.register(AnnotationRecord.class, AnnotationRecordEncoder.INSTANCE);
        registry.register(StrokeRecord.class, StrokeRecordEncoder.INSTANCE);
        registry.register(InkRecord.class, InkRecordEncoder.INSTANCE);
        registry.register(RecognitionRecord.class, RecognitionRecordEncoder.INSTANCE);
        registry.register(CandidateRecord.class, CandidateRecordEncoder.INSTANCE);
        registry.register(ContextRecord.class, ContextRecordEncoder.INSTANCE);
        registry.register(PreprocessingRecord.class, PreprocessingRecordEncoder.INSTANCE);
        registry.register(PostprocessingRecord.class, PostprocessingRecordEncoder.INSTANCE);
        registry.register(InitializationRecord.class, InitializationRecordEncoder.INSTANCE);
        registry.register(LoadingRecord.class, LoadingRecordEncoder.INSTANCE);
        registry.register(ValidationRecord.class, ValidationRecordEncoder.INSTANCE);
        registry.register(BenchmarkRecord.class, BenchmarkRecordEncoder.INSTANCE);
        registry.register(ProfilingRecord.class, ProfilingRecordEncoder.INSTANCE);
        registry.register(TimingRecord.class, TimingRecordEncoder.INSTANCE);
        registry.register(DurationRecord.class, DurationRecordEncoder.INSTANCE);
        registry.register(CounterRecord.class, CounterRecordEncoder.INSTANCE);
        registry.register(AggregateRecord.class, AggregateRecordEncoder.INSTANCE);
        registry.register(SummaryRecord.class, SummaryRecordEncoder.INSTANCE);
        registry.register(HistogramRecord.class, HistogramRecordEncoder.INSTANCE);
        registry.register(SampleRecord.class, SampleRecordEncoder.INSTANCE);
        registry.register(TriggerRecord.class, TriggerRecordEncoder.INSTANCE);
        registry.register(SchedulingRecord.class, SchedulingRecordEncoder.INSTANCE);
        registry.register(LifecycleRecord.class, LifecycleRecordEncoder.INSTANCE);
        registry.register(ReleaseRecord.class, ReleaseRecordEncoder.INSTANCE);
        registry.register(ShutdownRecord.class, ShutdownRecordEncoder.INSTANCE);
        registry.register(StartupRecord.class, StartupRecordEncoder.INSTANCE);
        registry.register(PermissionRecord.class, PermissionRecordEncoder.INSTANCE);
        registry.register(ConsentRecord.class, ConsentRecordEncoder.INSTANCE);
        registry.register(PrivacyRecord.class, PrivacyRecordEncoder.INSTANCE);
        registry.register(ExperimentRecord.class, ExperimentRecordEncoder.INSTANCE);
        registry.register(FlagRecord.class, FlagRecordEncoder.INSTANCE);
        registry.register(RolloutRecord.class, RolloutRecordEncoder.INSTANCE);
        registry.register(BuildRecord.class, BuildRecordEncoder.INSTANCE);
        registry.register(PackageRecord.class, PackageRecordEncoder.INSTANCE);
        registry.register(AssetRecord.class, AssetRecordEncoder.INSTANCE);
        registry.register(BundleRecord.class, BundleRecordEncoder.INSTANCE);
        registry.register(ManifestRecord.class, ManifestRecordEncoder.INSTANCE);
        registry.register(RegistryRecord.class, RegistryRecordEncoder.INSTANCE);
        registry.register(EncodingRecord.class, EncodingRecordEncoder.INSTANCE);
        registry.register(DecodingRecord.class, DecodingRecordEncoder.INSTANCE);
        registry.register(StartupClock.class, StartupClockEncoder.INSTANCE);
        registry.register(CompressionRecord.class, CompressionRecordEncoder.INSTANCE);
        registry.register(SubjectRecord.class, SubjectRecordEncoder.INSTANCE);
        registry.register(SceneRecord.class, SceneRecordEncoder.INSTANCE);
        registry.register(DocumentRecord.class, DocumentRecordEncoder.INSTANCE);
        registry.register(ScannerRecord.class, ScannerRecordEncoder.INSTANCE);
        registry.register(ConversationRecord.class, ConversationRecordEncoder.INSTANCE);
        registry.register(MessageRecord.class, MessageRecordEncoder.INSTANCE);
        registry.register(SuggestionRecord.class, SuggestionRecordEncoder.INSTANCE);
        registry.register(IdentificationRecord.class, IdentificationRecordEncoder.INSTANCE);
        registry.register(LanguageRecord.class, LanguageRecordEncoder.INSTANCE);
        registry.register(TranslationRecord.class, TranslationRecordEncoder.INSTANCE);
        registry.register(SegmentationRecord.class, SegmentationRecordEncoder.INSTANCE);
        registry.register(PoseRecord.class, PoseRecordEncoder.INSTANCE);
        registry.register(ObjectRecord.class, ObjectRecordEncoder.INSTANCE);
        registry.register(TextRecord.class, TextRecordEncoder.INSTANCE);
        registry.register(LabelRecord.class, LabelRecordEncoder.INSTANCE);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteBuffer.wrap shares the array rather than copying it, so later writes to bytes show
        // through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final void handle(Object obj) {
        String value = (String) obj;
    }

    @Override
    public final String toString() {
        // Only kind 13 has its own name; every other kind uses Object's default string.
        switch (this.kind) {
            case 13:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object getValue() {
        // Kind 25 reads a boolean flag. Kinds 26 to 28 read the max error events per day (default
        // 1000), the backoff HTTP codes (default "404,429,503,504") and the minimum delay after
        // startup (default 5000). Any other kind, including KIND_1 to KIND_5, reads the debug
        // upload interval (default 1000).
        switch (this.kind) {
            case 25: {
                FlagValues values = (FlagValues) FlagRegistry.supplier.delegate.value;
                boolean booleanValue = (Boolean) FlagValues.enabledFlag.get();
                return new Boolean(booleanValue);
            }
            case 26: {
                List flags = MeasurementFlags.allFlags;
                FlagInitializer.supplier.get();
                // The long is narrowed to int, so a flag value above Integer.MAX_VALUE would wrap.
                return (int) ((Long) FlagFactory.registry.longFlag(69, 1000L, "measurement.upload.max_error_events_per_day").get())
                        .longValue();
            }
            case 27: {
                List flags = MeasurementFlags.allFlags;
                FlagInitializer.supplier.get();
                // The value is a comma-separated list of HTTP status codes, returned as a string
                // and not parsed here.
                return (String) FlagFactory.registry.stringFlag(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
            }
            case 28: {
                List flags = MeasurementFlags.allFlags;
                FlagInitializer.supplier.get();
                return (Long) FlagFactory.registry.longFlag(50, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get();
            }
            default: {
                List flags = MeasurementFlags.allFlags;
                FlagInitializer.supplier.get();
                return (Long) FlagFactory.registry.longFlag(9, 1000L, "measurement.upload.debug_upload_interval").get();
            }
        }
    }

    @Override
    public final boolean isSupported(Class messageClass) {
        // Every class is unsupported, so messageInfoFor is not expected to be reached; it throws
        // IllegalStateException if it is.
        return false;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class messageClass) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final AsyncResult2 loadDefault() {
        // Same result as load(LoadSource.DEFAULT, null).
        return new PendingLoad(LoadSource.DEFAULT, null);
    }

    @Override
    public final AsyncResult2 load(LoadSource source, LoadOptions options) {
        return new PendingLoad(source, options);
    }
}
