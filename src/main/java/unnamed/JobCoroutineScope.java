/*
 * Base for a node tied to a job. It reads its job through getJob and, on dispose, hands itself to
 * that job's cancelWith. It always reports itself active, with a null list.
 */
package unnamed;

public abstract class JobCoroutineScope extends BaseComponent implements DisposableHandle, ActiveComponent {
    public BaseSubject job;

    public abstract boolean isCancelled();

    public abstract void cancelWith(Throwable th);

    public final BaseSubject getJob() {
        // Never returns null: an unassigned job goes to the uninitialized-property helper, and the
        // throw null after it raises NullPointerException if that helper returns.
        BaseSubject baseSubject = this.job;
        if (baseSubject != null) {
            return baseSubject;
        }
        ObjectUtils.throwUninitializedProperty("job");
        throw null;
    }

    @Override // unnamed.DisposableHandle
    public final void dispose() {
        getJob().cancelWith(this);
    }

    public ParentJob getParent() {
        return getJob();
    }

    @Override // unnamed.ActiveComponent
    public final ActiveMarker getList() {
        return null;
    }

    @Override // unnamed.ActiveComponent
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugUtils.hexHash(this) + "[job@" + DebugUtils.hexHash(getJob()) + ']';
    }

}
