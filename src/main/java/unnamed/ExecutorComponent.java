/*
 * Wraps one Executor and forwards each execute call straight to it, so the component can go
 * wherever an Executor is expected.
 */
package unnamed;

import java.util.concurrent.Executor;

/** The component FlexibleCallbackHandler builds around the registry's qualified Executor: it runs work there. */
public final class ExecutorComponent implements Executor {
    public final Executor executor;

    public ExecutorComponent(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
