package unnamed;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Builder whose fields are typed Object and cast on use; build() needs five of them set. Its
 * members on a file-storage library's internals wait in EventRecordBuilderLibraryCases.
 */
public final class EventRecordBuilder {
    public String transportName;
    public Object packageName;
    public Object eventCode;
    public Object productId;
    public Object encodedPayload;
    public Serializable eventMillis;
    public Object uptimeMillis;
    public Object autoMetadata;
    public Object extras;
    public Object pendingFuture;
    // The executor and the future MultiTypeHolder.call chains its transform on.
    public Object executor;
    public Object future;

    /**
     * Requires autoMetadata to already hold a HashMap; otherwise this fails with a message instead
     * of creating one.
     */
    public void putMetadata(String key, String value) {
        HashMap metadata = (HashMap) this.autoMetadata;
        if (metadata != null) {
            metadata.put(key, value);
        } else {
            Errors.fail("Property \"autoMetadata\" has not been set");
        }
    }

    public StoredEvent build() {
        // Collects every missing required property, so one failure names them all, e.g. "Missing
        // required properties: eventMillis autoMetadata".
        String missing = "";
        if (this.transportName == null) {
            missing = " transportName";
        }

        if ((EncodedPayload) this.encodedPayload == null) {
            missing = missing + " encodedPayload";
        }

        if ((Long) this.eventMillis == null) {
            missing = missing + " eventMillis";
        }

        if ((Long) this.uptimeMillis == null) {
            missing = missing + " uptimeMillis";
        }

        if ((HashMap) this.autoMetadata == null) {
            missing = missing + " autoMetadata";
        }

        // eventCode, productId, packageName, extras and pendingFuture are optional and may be
        // passed as null.
        if (!missing.isEmpty()) {
            Errors.fail("Missing required properties:" + missing);
            // Reached only if failWithMessage returns instead of throwing.
            return null;
        } else {
            return new StoredEvent(this.transportName, (Integer) this.eventCode, (EncodedPayload) this.encodedPayload, (Long) this.eventMillis, (Long) this.uptimeMillis, (HashMap) this.autoMetadata, (Integer) this.productId, (String) this.packageName, (byte[]) this.extras, (byte[]) this.pendingFuture);
        }
    }
}
