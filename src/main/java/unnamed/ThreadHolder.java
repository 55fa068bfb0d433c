/*
 * LoopDispatcher whose getThread reports the thread given at construction, fixed for the object's
 * life.
 */
package unnamed;

public final class ThreadHolder extends LoopDispatcher {
    public final Thread thread;

    public ThreadHolder(Thread thread) {
        super();
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
