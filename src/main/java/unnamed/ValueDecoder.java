/*
 * One pull method; each decodeInt call returns the next int of the input.
 */
package unnamed;

/** The reading side of a ValueAccessor: it hands over the next value of the input (IntSerializer reads an int). */
public interface ValueDecoder {
    int decodeInt();
}
