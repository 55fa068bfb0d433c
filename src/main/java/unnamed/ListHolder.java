package unnamed;

import java.util.ArrayList;

// Simple holder class for mutable list with parent holder reference
public final class ListHolder {
    public final ArrayList<Object> list;
    public final CompositeObserver parentHolder;

    public ListHolder(CompositeObserver observer) {
        // Each holder starts with its own empty list and keeps the observer as given.
        this.list = new ArrayList<Object>();
        this.parentHolder = observer;
    }
}
