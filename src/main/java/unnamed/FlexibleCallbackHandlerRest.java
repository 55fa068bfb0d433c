/*
 * Registers an encoder for each logged record type with an EncoderRegistry, and builds PendingLoad
 * results from a playlist source and an optional snapshot. configureEncoders is one flat run of
 * register calls, each binding a class literal to the shared INSTANCE of the encoder named after
 * that class, so the registry receives singletons rather than encoders made per call. The two load
 * methods share no state with configureEncoders or with each other: each call returns a new
 * PendingLoad, and loadDefault fixes the source to PlaylistInfo.EMPTY and the options to null.
 */
package unnamed;

/**
 * The members of FlexibleCallbackHandler that nothing calls and that lean on classes the build
 * lacks: some 140 log-record and encoder classes (a logging library's internals), and the HLS
 * playlist parser copies; kept here, out of the build.
 */
public abstract class FlexibleCallbackHandlerRest {
    // Registers the encoder for each logged record type.
    public void configureEncoders(EncoderRegistry registry) {
        // Every line has the same shape, register(X.class, XEncoder.INSTANCE); a new record type
        // needs its own line in that shape, because nothing in this method finds encoders by
        // scanning or reflection.
        registry.register(SessionRecord.class, SessionRecordEncoder.INSTANCE);
        // The calls run strictly in sequence with no branching, so if one register call throws,
        // the pairings after it are never made and the registry keeps only the ones before the
        // failure.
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
        // Validators is paired like the record classes; the pairing goes by the class literal
        // passed, so a registered class does not need a name ending in Record.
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
        // The encoder handed over is the class's static INSTANCE, so every registry configured
        // here shares the same encoder object for EventRecord rather than holding a copy of its
        // own.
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
        // ButtonStyler and NetworkUtils2 follow the same class-plus-INSTANCE pairing as the
        // records around them; the code gives no meaning to their place in the list.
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
        // StartupClock sits among the encoding records but is registered exactly like them, with
        // its own StartupClockEncoder.INSTANCE.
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
        // This is the last registration, and the method returns nothing, so a caller learns of a
        // failed registration only through an exception thrown by register.
        registry.register(LabelRecord.class, LabelRecordEncoder.INSTANCE);
    }

    // RequestLoader's members (an HLS playlist parser factory): they lean on the HLS playlist and
    // parser copies (PlaylistInfo, MediaPlaylistSnapshot, PendingLoad, AsyncResult2) the build lacks.
    public final AsyncResult2 loadDefault() {
        // Same result as load(PlaylistInfo.EMPTY, null).
        return new PendingLoad(PlaylistInfo.EMPTY, null);
    }

    /**
     * Declared final, so subclasses of this abstract class cannot change how a load is built; each
     * call allocates a new PendingLoad and caches nothing, so two calls with the same source give
     * two distinct objects.
     */
    public final AsyncResult2 load(PlaylistInfo source, MediaPlaylistSnapshot options) {
        // Both arguments are passed on unchecked; loadDefault itself passes null options, so null
        // is an expected value for the snapshot here.
        return new PendingLoad(source, options);
    }
}
