/*
 * Value holder for the required session details, an optional background time and an optional
 * process data map. One constructor takes all three directly. The other is driven by a presence
 * bitmask and enforces the required field. copy rebuilds an instance, taking each field either
 * from a given original or from an argument. equals, hashCode and toString all cover the same
 * three fields.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SessionData {
    public static final SessionDataCompanion Companion = new SessionDataCompanion();
    /**
     * Serializer slots held in an array, in which only the third entry is non-null.
     */
    public static final ValueSupplier3[] $childSerializers = {null, null, NetworkUtils2.createByMode(Mode.PUBLICATION, new ValueSupplier2(10))};
    public final SessionDetails sessionDetails;
    public final BackgroundTime backgroundTime;
    public final Map processDataMap;

    /**
     * A set bit keeps the original's field, and a clear bit uses the argument. With i = 6,
     * sessionDetails comes from the argument, while backgroundTime and processDataMap come from
     * original.
     */
    public static SessionData copy(SessionData original, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap, int i) {
        if ((i & 1) != 0) {
            sessionDetails = original.sessionDetails;
        }
        if ((i & 2) != 0) {
            backgroundTime = original.backgroundTime;
        }
        if ((i & 4) != 0) {
            processDataMap = original.processDataMap;
        }
        // The null check runs after merging, so passing null with bit 1 set is accepted as long as
        // the original's sessionDetails is non-null.
        Intrinsics.checkNotNullParameter(sessionDetails, "sessionDetails");
        return new SessionData(sessionDetails, backgroundTime, processDataMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionData)) return false;
        SessionData sessionData = (SessionData) obj;
        if (!ObjectUtils.equal(this.sessionDetails, sessionData.sessionDetails)) {
            return false;
        }
        if (!ObjectUtils.equal(this.backgroundTime, sessionData.backgroundTime)) {
            return false;
        }
        if (!ObjectUtils.equal(this.processDataMap, sessionData.processDataMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses sessionDetails directly because the direct constructor requires it to be non-null.
        // A null backgroundTime or map contributes 0. With only sessionDetails present and hash h,
        // the result is (h*31 + 0)*31 + 0, which is 961h.
        int m = this.sessionDetails.hashCode() * 31;
        BackgroundTime backgroundTime = this.backgroundTime;
        int i = 0;
        int m2 = (m + (backgroundTime == null ? 0 : Long.hashCode(backgroundTime.value))) * 31;
        Map map = this.processDataMap;
        if (map != null) {
            i = map.hashCode();
        }
        return m2 + i;
    }

    @Override
    public final String toString() {
        SessionDetails sessionDetails = this.sessionDetails;
        BackgroundTime backgroundTime = this.backgroundTime;
        Map map = this.processDataMap;
        StringBuilder sb = new StringBuilder("SessionData(sessionDetails=");
        sb.append(sessionDetails);
        sb.append(", backgroundTime=");
        sb.append(backgroundTime);
        sb.append(", processDataMap=");
        sb.append(map);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Used with a presence bitmask. Bit 1 (sessionDetails) is mandatory, and when it is missing
     * MissingFieldErrors receives the mask and the serializer descriptor. Bits 2 and 4 control the
     * optional fields. With bitField = 5, sessionDetails and processDataMap are kept and
     * backgroundTime becomes null, even if a value was passed for it.
     */
    public SessionData(int bitField, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap) {
        if (1 != (bitField & 1)) {
            MissingFieldErrors.throwMissingFields(
                    bitField,
                    1,
                    SessionDataSerializer.INSTANCE.descriptor()
            );
            throw null;
        }
        this.sessionDetails = sessionDetails;
        if ((bitField & 2) == 0) {
            this.backgroundTime = null;
        } else {
            this.backgroundTime = backgroundTime;
        }
        if ((bitField & 4) == 0) {
            this.processDataMap = null;
        } else {
            this.processDataMap = processDataMap;
        }
    }

    /**
     * Fails fast on a null sessionDetails. The other two fields may be null.
     */
    public SessionData(SessionDetails sessionDetails, BackgroundTime backgroundTime, Map map) {
        Intrinsics.checkNotNullParameter(sessionDetails, "sessionDetails");
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = map;
    }
}
