/*
 * Holds five optional Long slots and exposes them as a map keyed 0 to 4; unset slots appear as
 * keys with null values.
 */
package unnamed;

import java.util.HashMap;

public final class TimestampSet extends MeasurementManagerApi {
    public Long slot0;
    public Long slot1;
    public Long slot2;
    public Long slot3;
    public Long slot4;

    @Override
    public HashMap toMap() {
        HashMap<Integer, Long> map;
        map = new HashMap<>();
        map.put(0, slot0);
        map.put(1, slot1);
        map.put(2, slot2);
        map.put(3, slot3);
        map.put(4, slot4);
        return map;
    }

    public TimestampSet(int size) {
        super(size);
    }
}
