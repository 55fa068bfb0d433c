package unnamed;

public final class IoDispatcher extends BaseDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(AppSettings appSettings, Runnable runnable) {
        SchedulerHolder.instance.scheduler.dispatch(runnable, true);
    }

    @Override
    public final BaseDispatcher limitedParallelism(int i) {
        ParallelismChecks.check(i);
        // A limit at or above SchedulerLimits.maxParallelism narrows nothing, so the shared IO
        // dispatcher itself is returned.
        if (i >= SchedulerLimits.maxParallelism) {
            return this;
        }
        return super.limitedParallelism(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
