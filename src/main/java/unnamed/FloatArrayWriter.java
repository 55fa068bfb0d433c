/*
 * Contract for a sink that takes float arrays tagged with a long value and is then finished.
 */
package unnamed;

public interface FloatArrayWriter {
    void finish();

    void writeFloats(long j, float[] fArr);
}
