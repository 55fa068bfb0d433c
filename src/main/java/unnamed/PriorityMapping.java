package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Handles the relationship between a Priority and its corresponding int value.
 */
public abstract class PriorityMapping {

    public static final SparseArray<Priority> valueToPriority = new SparseArray<>();

    public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        // Values must stay unique. A duplicate would leave fromValue returning only one of the
        // priorities that share it.
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        for (Priority priority : priorityToValue.keySet()) {
            // HashMap iteration is unordered; SparseArray.append still accepts keys out of order
            // by falling back to an ordinary put.
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    /**
     * Transform a Priority into its int value. Reports a missing mapping and returns 0
     * when the Priority is not known.
     */
    public static int toValue(Priority priority) {
        Integer intVal = priorityToValue.get(priority);
        if (intVal != null) {
            return intVal;
        }
        // If the report returns, the result is 0, the same value DEFAULT maps to.
        CallbackDispatcher2.throwIllegalStateMessage(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    /**
     * Transform an int value to its corresponding Priority.
     * Will return null for invalid int values.
     */
    public static Priority fromValue(int priorityRank) {
        Priority priority = valueToPriority.get(priorityRank);
        if (priority != null) {
            return priority;
        } else {
            // For example, 7 is reported and gives null, so callers must handle null.
            ErrorReporter.report(CommonUtils2.concatWithInt(priorityRank, "Unknown Priority for value "));
            return null;
        }
    }
}
