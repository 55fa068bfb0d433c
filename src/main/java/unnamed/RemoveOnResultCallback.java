/*
 * On each result, removes its key from CompositionTasks.byKey; mode 0 expects a CompositionModel
 * and any other mode expects a Throwable.
 */
package unnamed;

public final class RemoveOnResultCallback implements ResultListener {
    public final int mode;
    public final String key;

    public RemoveOnResultCallback(String str, int i) {
        this.mode = i;
        this.key = str;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                // This cast throws ClassCastException for a non-null result of another type, and
                // then the key is not removed.
                CompositionModel compositionModel = (CompositionModel) obj;
                String str = this.key;
                CompositionTasks.byKey.remove(str);
                return;
            default:
                Throwable th = (Throwable) obj;
                String str2 = this.key;
                CompositionTasks.byKey.remove(str2);
                return;
        }
    }
}
