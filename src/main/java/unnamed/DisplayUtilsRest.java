/*
 * Writes a qualified name for a source location into the caller's builder and reports whether it
 * wrote anything.
 */
package unnamed;

/**
 * The member of DisplayUtils that nothing calls and that leans on a class no file holds
 * (SourceLocation); kept here, out of the build.
 */
public abstract class DisplayUtilsRest {

    /**
     * Only kind 1 with a location other than NONE writes anything, appending
     * "namespace.name:detail" and returning true; every other case leaves builder untouched and
     * returns false.
     */
    public static boolean appendQualifiedName(int kind, SourceLocation location, StringBuilder builder) {
        // kind - 1 maps kind 1 to case 0. Kind 0 gives -1 and kind 2 gives 1, and both fall to
        // default. Example: kind 1 with namespace a, name b and detail c appends a.b:c.
        switch (kind - 1) {
            case 0:
                // When location is NONE, control falls through to default and returns false.
                if (location != SourceLocation.NONE) {
                    // location must not be null. A null passes the NONE check, and getNamespace
                    // then throws NullPointerException.
                    builder.append(location.getNamespace());
                    builder.append('.');
                    builder.append(location.getName());
                    builder.append(':');
                    builder.append(location.getDetail());
                    return true;
                }
            default:
                return false;
        }
    }
}
