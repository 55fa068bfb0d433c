/*
 * Marker interface that extends ProtoMessageOrBuilder and adds no members.
 */
package unnamed;

public interface ProtoMarkerInterface extends ProtoMessageOrBuilder {
}
