/*
 * Runnable that stores a target, an int index and a payload, and runs one of four actions chosen
 * by type. Type 0 fires an event callback, 1 hands a key pair to a receiver, 2 applies an action
 * to holders in a set, and any other type dispatches a download request. The two constructors
 * differ only in argument order.
 */
package unnamed;

import android.util.Pair;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchTask3 implements Runnable {
    public final int type;
    public final Object target;
    public final int index;
    public final Object payload;

    public DispatchTask3(Object obj, int i, Object obj2, int i2) {
        this.type = i2;
        this.target = obj;
        this.index = i;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((EventCallback) ((EventSource) this.target).callback).onEvent(this.index, this.payload);
                break;
            case 1:
                MapKey key = (MapKey) this.target;
                ((KeyedReceiver) this.payload).receive(key.first, key.second, this.index);
                break;
            case 2:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) this.target;
                Action action = (Action) this.payload;
                // A CopyOnWriteArraySet iterates over a snapshot, so holders added or removed
                // during the loop do not disturb it.
                for (ValueHolder holder : (CopyOnWriteArraySet<ValueHolder>) copyOnWriteArraySet) {
                    // Holders with flagB set are skipped. Every other holder is marked with flagA
                    // and gets the action on its value.
                    if (!holder.flagB) {
                        // An index of -1 means no listener id should be recorded.
                        if (this.index != -1) {
                            holder.listeners.add(this.index);
                        }
                        holder.flagA = true;
                        action.invoke(holder.value);
                    }
                }
                break;
            default:
                BackendFactoryResolver resolver = (BackendFactoryResolver) this.target;
                Pair pair = (Pair) this.payload;
                ((ItemSetManager) resolver.owner).factory.dispatch((Integer) pair.first, (DownloadRequest) pair.second, this.index);
                break;
        }
    }

    public DispatchTask3(Object obj, Object obj2, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.payload = obj2;
        this.index = i;
    }
}
