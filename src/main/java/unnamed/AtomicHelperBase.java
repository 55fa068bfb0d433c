/*
 * Holds a volatile set slot x and an int slot y that subclasses change through one shared helper,
 * which is chosen once when the class loads.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class AtomicHelperBase extends AbstractCancellableTask {
    public static final LazyLogger log = new LazyLogger(AtomicHelperBase.class);
    public static final FieldUpdaterBase atomicHelper;
    // Field names are looked up reflectively by the updaters below.
    public volatile Set x;
    public volatile int y;

    static {
        FieldUpdaterBase helper;
        Throwable thrown;
        try {
            // Any throwable from building the field updaters switches to the synchronized helper.
            // The failure is logged only after atomicHelper is assigned, so the field is never
            // left null.
            helper = new ReflectiveFieldUpdater(AtomicReferenceFieldUpdater.newUpdater(AtomicHelperBase.class, Set.class, "x"), AtomicIntegerFieldUpdater.newUpdater(AtomicHelperBase.class, "y"));
            thrown = null;
        } catch (Throwable th) {
            thrown = th;
            helper = new SynchronizedFieldUpdater();
        }
        atomicHelper = helper;
        if (thrown != null) {
            log.getLogger().log(Level.SEVERE, "SafeAtomicHelper is broken!", thrown);
        }
    }
}
