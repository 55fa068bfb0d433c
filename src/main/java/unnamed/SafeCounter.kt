/*
 * Keeps a counter that is read and incremented as an AtomicInteger, and guards blocks with a
 * SuspendMutex. save only tries the lock, while process waits for it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class SafeCounter(name: String) : ResultSource {

    @JvmField
    val mutex = SuspendMutex()

    @JvmField
    val counter = OpenHelderWrapper(2)

    @JvmField
    val runner = LambdaFlow(SequenceStepRunner(2, null, 3), 17)

    // Runs the block with whether the lock could be taken right away; only a taken lock is released.
    override suspend fun save(j: suspend (Boolean) -> Unit) {
        val locked = mutex.tryLock()
        try {
            return j(locked)
        } finally {
            if (locked) {
                mutex.unlock(null)
            }
        }
    }

    /**
     * counter.value must hold an AtomicInteger. parse returns the value after incrementing, so 0
     * becomes 1.
     */
    override suspend fun parse() = (counter.value as AtomicInteger).incrementAndGet()

    override fun getDispatcher() = runner

    override suspend fun fetch() = (counter.value as AtomicInteger).get()

    /**
     * Unlike save, this suspends until the lock is free and releases it even if step throws.
     */
    override suspend fun process(step: suspend () -> Any?): Any? {
        mutex.lock()
        try {
            return step()
        } finally {
            mutex.unlock(null)
        }
    }
}
