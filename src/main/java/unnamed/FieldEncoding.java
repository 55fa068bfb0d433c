/*
 * Enumerates three encoding choices for a field: default, signed and fixed.
 */
package unnamed;

public enum FieldEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
