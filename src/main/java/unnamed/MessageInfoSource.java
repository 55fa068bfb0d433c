/*
 * Both lookups take the raw Class of a message, so one source can answer for many message types.
 */
package unnamed;

/** Tells which message classes it can describe and gives their MessageSchemaInfo. */
public interface MessageInfoSource {
    boolean isSupported(Class messageClass);

    MessageSchemaInfo messageInfoFor(Class messageClass);
}
