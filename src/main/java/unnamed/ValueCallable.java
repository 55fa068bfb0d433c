/*
 * Callable that returns value.get(); every idx, 0 or otherwise, takes the same call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final int idx;
    public final ValueSupplier value;

    public ValueCallable(ValueSupplier value, int idx) {
        this.idx = idx;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch(this.idx)
        {
            case 0: return this.value.get();
            default: return this.value.get();
        }
    }
}
