package unnamed;

import java.util.ArrayList;

/**
 * A callback contract with one method for delivering errors and one for delivering item lists.
 */
public interface ItemCallback {
    void dispatchError(Invoker invoker, Object obj);

    void dispatchItems(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2);
}
