/*
 * Builds a lookup table from each AdEventType ordinal to a case number from 1 to 6, so code can
 * branch on an ad event through the table rather than on the enum itself.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.AdEvent;

/** Maps {@link AdEvent.AdEventType} ordinals to switch case indices. */
public abstract class AdEventSwitchMap {
    public static final int[] $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType;

    static {
        // The table is sized to the enum's runtime constant count, and types not listed keep 0. A
        // constant missing at runtime raises NoSuchFieldError, which is swallowed so the remaining
        // entries still load.
        int[] map = new int[AdEvent.AdEventType.values().length];
        try {
            map[AdEvent.AdEventType.STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.FIRST_QUARTILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.MIDPOINT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.THIRD_QUARTILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.COMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.ALL_ADS_COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType = map;
    }
}
