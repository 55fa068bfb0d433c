/*
 * Unpacks a Triple into three typed fields, in order. Each element is cast, so a wrong element
 * type throws ClassCastException at construction.
 */
package unnamed;

import kotlin.Triple;

public final class ServiceHolder {
    public final ProgramRecord sessionInfo;
    public final ConfigData configData;
    public final ResultWrapper2 trackerState;

    public ServiceHolder(Triple pPair) {
        this.sessionInfo = (ProgramRecord) pPair.getFirst();
        this.configData = (ConfigData) pPair.getSecond();
        this.trackerState = (ResultWrapper2) pPair.getThird();
    }
}
