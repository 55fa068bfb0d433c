/*
 * Filters ApplicationExitInfo records by exit reason, with the rule chosen by the type given at
 * construction. Type 0 accepts reason code 6. Every other type accepts reason 2 with status
 * SIGKILL, or reason 3 with a non-null description that passes a text check.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.system.OsConstants;

import java.util.function.Predicate;

public final class ExitReasonPredicate implements Predicate {
    public final int predicateType;

    public ExitReasonPredicate(int i) {
        this.predicateType = i;
    }

    @Override
    public final boolean test(Object obj) {
        boolean isReportableExitReason;
        switch (this.predicateType) {
            case 0:
                // The cast assumes each tested object is an ApplicationExitInfo; any other type
                // throws ClassCastException.
                ApplicationExitInfo applicationExitInfo = (ApplicationExitInfo) obj;
                if (applicationExitInfo.getReason() == 6) {
                    isReportableExitReason = true;
                    break;
                } else {
                    isReportableExitReason = false;
                    break;
                }
            default:
                ApplicationExitInfo applicationExitInfo2 = (ApplicationExitInfo) obj;
                boolean descriptionMatches = applicationExitInfo2.getReason() == 3 && applicationExitInfo2.getDescription() != null && applicationExitInfo2.getDescription().contains("");
                // Either condition is enough, since the description match and the signal match are
                // combined with OR below.
                isReportableExitReason = applicationExitInfo2.getReason() == 2 && applicationExitInfo2.getStatus() == OsConstants.SIGKILL;
                if (!descriptionMatches && !isReportableExitReason) {
                    break;
                } else {
                    isReportableExitReason = true;
                    break;
                }
        }
        return isReportableExitReason;
    }
}
