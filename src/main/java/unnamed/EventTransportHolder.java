/*
 * Sends logged events through a two-level holder. A holder of any kind other than 1 holds a list
 * containing one kind-1 holder, and on kind 0, sendEvent forwards each event to every holder in
 * that list. A kind-1 holder lazily creates a stream encoder from the transport runtime and sends
 * the event's bytes with a priority derived from the event.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class EventTransportHolder {

    public final int kind;
    public final Object delegate;

    public EventTransportHolder(Context context, LoggingOptions loggingOptions, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                TransportDestination destination = TransportDestination.INSTANCE;
                // The runtime must be initialized before getInstance is used to build the encoder
                // factory.
                TransportRuntimeHolder.initialize(context);
                EncoderFactory encoderFactory = TransportRuntimeHolder.getInstance().newFactory(destination);
                if (TransportDestination.supportedEncodings.contains(new PayloadEncoding("json"))) {
                    new LazyValue(new TransportCreator(encoderFactory, 0));
                }
                // The encoder is created on the first send, not in the constructor.
                this.delegate = new LazyValue(new TransportCreator(encoderFactory, 1));
                break;
            default:
                this.delegate = new ArrayList();
                ((ArrayList) this.delegate).add(new EventTransportHolder(context, loggingOptions, 1));
                break;
        }
    }

    public final void sendEvent(LoggedEvent event) {
        int kind = this.kind;
        Object obj = this.delegate;
        switch (kind) {
            case 0:
                for (EventTransportHolder holder : (ArrayList<EventTransportHolder>) obj) {
                    holder.sendEvent(event);
                }
                break;
            default:
                ((StreamEncoder) ((LazyValue) obj).get()).send(event.priority != 0 ? new EventPayload(event.toBytes(), EventPriority.DEFAULT) : new EventPayload(event.toBytes(), EventPriority.VERY_LOW), new BundleHelper(26));
                break;
        }
    }
}
