/*
 * Builds, once when the class loads, a shared table that maps each of seven classes to its encoder
 * singleton. A second map is built alongside it; it is never filled, so it stays empty. A default
 * factory is passed in as well.
 */
package unnamed;

import java.util.HashMap;

public abstract class ClassTypeMap {
    public static final TypeEncoderTable serializerMap;

    static {
        Class<ClassTypeMap> clazz = ClassTypeMap.class;
        Class<EventStoreResult> clazz2 = EventStoreResult.class;
        Class<RangePair> clazz3 = RangePair.class;
        Class<NamedItemList> clazz4 = NamedItemList.class;
        Class<DroppedEventRecord> clazz6 = DroppedEventRecord.class;
        Class<EventSupplier> clazz7 = EventSupplier.class;
        Class<PageLimit> clazz8 = PageLimit.class;
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        // Each put into the first map is followed by a remove of the same key from the second map,
        // so no class is listed in both.
        hashMap.put(clazz, ClassTypeEncoder.INSTANCE);
        hashMap2.remove(clazz);
        hashMap.put(clazz2, LogEventEncoder.INSTANCE);
        hashMap2.remove(clazz2);
        hashMap.put(clazz3, TimeRangeEncoder.INSTANCE);
        hashMap2.remove(clazz3);
        hashMap.put(clazz4, NamedItemListEncoder.INSTANCE);
        hashMap2.remove(clazz4);
        hashMap.put(clazz6, DroppedEventRecordEncoder.INSTANCE);
        hashMap2.remove(clazz6);
        hashMap.put(clazz7, EventSupplierEncoder.INSTANCE);
        hashMap2.remove(clazz7);
        hashMap.put(clazz8, PageLimitEncoder.INSTANCE);
        hashMap2.remove(clazz8);
        // Both maps are copied into new HashMaps before they are handed over, so the table does
        // not share the local maps.
        serializerMap = new TypeEncoderTable(new HashMap(hashMap), new HashMap(hashMap2), DefaultFactory.INSTANCE, 18);
    }
}
