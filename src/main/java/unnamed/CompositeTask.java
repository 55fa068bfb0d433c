/*
 * Chains two tasks so that running it runs first and then second.
 */
package unnamed;

public final class CompositeTask extends TaskBase2 {
    public final TaskBase2 first;
    public final TaskBase2 second;

    public CompositeTask(TaskBase2 taskBase2, TaskBase2 taskBase22) {
        this.first = taskBase2;
        this.second = taskBase22;
    }

    @Override // unnamed.TaskBase2
    public final void run() {
        TaskBase2 taskBase2 = this.second;
        // The finally makes second run even when first throws. The first exception then propagates
        // afterwards, unless second also throws, in which case the second exception replaces it.
        try {
            this.first.run();
        } finally {
            taskBase2.run();
        }
    }
}
