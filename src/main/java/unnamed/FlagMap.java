/*
 * Holds a timestamp and two flags, and converts to and from a map keyed by the integers 0, 1 and
 * 2. The string constructor reads them through MeasurementManagerApi.parseMap, and toMap writes
 * them back. The mode set by the constructor picks the flag type: the no-argument form writes the
 * flags as Long, and the string form reads and writes them as Boolean.
 */
package unnamed;

import java.util.HashMap;

public final class FlagMap extends MeasurementManagerApi {
    public final int mode;
    public Long timestampMs;
    public Object firstFlag;
    public Object secondFlag;

    public FlagMap() {
        super(3);
        this.mode = 0;
    }

    public FlagMap(String str) {
        super(3);
        this.mode = 1;
        HashMap map = MeasurementManagerApi.parseMap(str);
        // When parseMap gives null, all three fields stay null.
        if (map != null) {
            this.timestampMs = (Long) map.get(0);
            this.firstFlag = (Boolean) map.get(1);
            this.secondFlag = (Boolean) map.get(2);
        }
    }

    @Override
    public final HashMap toMap() {
        // The flag fields must hold Long in mode 0 and Boolean in mode 1; a value of the other
        // type makes the cast throw ClassCastException.
        switch (mode) {
            case 0: {
                HashMap hashMap = new HashMap();
                hashMap.put(0, this.timestampMs);
                hashMap.put(1, (Long) this.firstFlag);
                hashMap.put(2, (Long) this.secondFlag);
                return hashMap;
            }
            default: {
                HashMap hashMap2 = new HashMap();
                hashMap2.put(0, this.timestampMs);
                hashMap2.put(1, (Boolean) this.firstFlag);
                hashMap2.put(2, (Boolean) this.secondFlag);
                return hashMap2;
            }
        }
    }
}
