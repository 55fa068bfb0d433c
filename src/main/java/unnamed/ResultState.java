/*
 * Result holder with an optional error. Class loading creates two shared instances, or sets both
 * to null when BuildFlags.disableSharedResults is set.
 */
package unnamed;

public final class ResultState {
    public final Throwable errorMsg;

    public static ResultState TRUE_RESULT;
    public static ResultState FALSE_RESULT;
    static {
        if (BuildFlags.disableSharedResults) {
            FALSE_RESULT = TRUE_RESULT = null;
        } else {
            FALSE_RESULT = new ResultState(false, null);
            TRUE_RESULT = new ResultState(true, null);
        }
    }

    public ResultState(boolean ok, Throwable error) {
        this.errorMsg = error;
    }
}
