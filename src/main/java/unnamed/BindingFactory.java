/*
 * Interface whose one method builds a WeakBindingListener from a binding, an int and a
 * ReferenceQueue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public interface BindingFactory {
    WeakBindingListener createBinding(androidx.databinding.ViewDataBinding dataBindingComponent, int i, ReferenceQueue referenceQueue);
}
