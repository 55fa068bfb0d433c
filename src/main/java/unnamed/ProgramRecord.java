/*
 * Copies three values from a dk4 object into typed final fields; a value of the wrong type fails
 * its cast.
 */
package unnamed;

public final class ProgramRecord {
    public final Long timestamp;
    public final ErrorCode channel;
    public final Boolean enabled;

    public ProgramRecord(dk4 primitiveset) {
        timestamp = (Long) primitiveset.b;
        channel = (ErrorCode) primitiveset.c;
        enabled = (Boolean) primitiveset.d;
    }
}
