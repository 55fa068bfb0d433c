/*
 * Serializes an EventStoreResult by writing its four fields to an encoder context in a fixed
 * order: window, logSourceMetrics, globalMetrics, appNamespace. Each field's descriptor carries a
 * ProtobufTag annotation numbered 1 to 4 in that same order. The descriptors are built once in the
 * static initializer and shared by the single INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements fb2 {
    public static final LogEventEncoder INSTANCE;
    public static final ey0 WINDOW_DESCRIPTOR;
    public static final ey0 LOG_SOURCE_METRICS_DESCRIPTOR;
    public static final ey0 GLOBAL_METRICS_DESCRIPTOR;
    public static final ey0 APP_NAMESPACE_DESCRIPTOR;

    static {
        INSTANCE = new LogEventEncoder();
        // Each descriptor gets its own annotation map holding one ProtobufTag entry, and the map
        // is passed through ErrorLogger4.immutableCopy before the descriptor is built.
        ProtobufTagImpl windowTag = new ProtobufTagImpl(1);
        HashMap windowAnnotations = new HashMap<>();
        windowAnnotations.put(ProtobufTag.class, windowTag);
        WINDOW_DESCRIPTOR = new ey0("window", ErrorLogger4.immutableCopy(windowAnnotations));
        ProtobufTagImpl logSourceMetricsTag = new ProtobufTagImpl(2);
        HashMap logSourceMetricsAnnotations = new HashMap<>();
        logSourceMetricsAnnotations.put(ProtobufTag.class, logSourceMetricsTag);
        LOG_SOURCE_METRICS_DESCRIPTOR = new ey0("logSourceMetrics", ErrorLogger4.immutableCopy(logSourceMetricsAnnotations));
        ProtobufTagImpl globalMetricsTag = new ProtobufTagImpl(3);
        HashMap globalMetricsAnnotations = new HashMap<>();
        globalMetricsAnnotations.put(ProtobufTag.class, globalMetricsTag);
        GLOBAL_METRICS_DESCRIPTOR = new ey0("globalMetrics", ErrorLogger4.immutableCopy(globalMetricsAnnotations));
        ProtobufTagImpl appNamespaceTag = new ProtobufTagImpl(4);
        HashMap appNamespaceAnnotations = new HashMap<>();
        appNamespaceAnnotations.put(ProtobufTag.class, appNamespaceTag);
        APP_NAMESPACE_DESCRIPTOR = new ey0("appNamespace", ErrorLogger4.immutableCopy(appNamespaceAnnotations));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EventStoreResult eventStoreResult = (EventStoreResult) obj;
        gb2 objectEncoderContext = (gb2) obj2;
        // Writes follow tag order 1 to 4. A new field needs its own descriptor with the next tag
        // number and a matching write here.
        objectEncoderContext.a(WINDOW_DESCRIPTOR, eventStoreResult.window);
        objectEncoderContext.a(LOG_SOURCE_METRICS_DESCRIPTOR, eventStoreResult.logSourceMetrics);
        objectEncoderContext.a(GLOBAL_METRICS_DESCRIPTOR, eventStoreResult.globalMetrics);
        objectEncoderContext.a(APP_NAMESPACE_DESCRIPTOR, eventStoreResult.appNamespace);
    }
}
