/*
 * Keeps one Executor in a public final field, fixed at construction; the holder itself never calls
 * it.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * The component ConfigurableHelper builds from the registry: the Executor registered under
 * ExecutorQualifier, handed on to the work that runs on it.
 */
public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
