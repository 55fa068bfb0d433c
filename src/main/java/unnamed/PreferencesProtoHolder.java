/*
 * Subclass that passes a protobuf delegate to PreferencesProtoBase and adds nothing.
 */
package unnamed;

public final class PreferencesProtoHolder
extends PreferencesProtoBase {
    public PreferencesProtoHolder(androidx.datastore.preferences.protobuf.e delegate) {
        super(delegate);
    }
}
