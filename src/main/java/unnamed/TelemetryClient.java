/*
 * An API client that sends telemetry data as a best-effort write. Two API descriptors, each with
 * its own client key and builder, are made when the class loads. sendTelemetry builds a task call
 * that carries the client telemetry feature and wraps the request.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends ApiClientBase
{

    public static final ApiDescriptor SIGNAL_API;
    public static final ApiDescriptor CLIENT_API;

    static
    {
        ClientKey composeGroup = new ClientKey();
        ClientBuilder builder = new ClientBuilder(2);
        CLIENT_API = new ApiDescriptor("ClientTelemetry.API", builder, composeGroup);
        ClientKey composeGroup1 = new ClientKey();
        ClientBuilder builder1 = new ClientBuilder(3);
        SIGNAL_API = new ApiDescriptor("SignalSdk.API", builder1, composeGroup1);
    }

    public Task sendTelemetry(TelemetryData request)
    {
        DelimitedSplitter call = TaskCall.builder();
        // Declares the client telemetry feature as the call's required feature.
        call.features = new FeatureFlag[]{SavedStateUtil.clientTelemetryKey};
        call.enabled = false;
        call.value = new DashSourceWrapper(request, 22);
        return doBestEffortWrite(call.build());
    }

    public TelemetryClient(Context context, ApiDescriptor api, MetadataIdKey options, MainThreadExecutor2 settings) {
        super(context, api, options, settings);
    }

}
