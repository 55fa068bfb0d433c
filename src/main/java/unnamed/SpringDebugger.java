/*
 * Keeps a spring's two values. register names and labels the instance and adds it to a
 * process-wide list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A spring's two parameters, registered under a name with their labels and a scale (SpringAnimator
 * registers each spring config it creates); the registered entries are kept for inspection.
 * Written from its callers.
 */
public final class SpringDebugger {
    /**
     * Grows by one on every register call and is never cleared here; registering the same instance
     * twice lists it twice.
     */
    public static final List<SpringDebugger> REGISTERED = Collections.synchronizedList(new ArrayList<>());

    /**
     * first and second are fixed at construction, while the naming fields start null until
     * register runs.
     */
    public final float first;
    public final float second;
    public String name;
    public int scale;
    public String firstLabel;
    public String secondLabel;

    public SpringDebugger(float first, float second) {
        this.first = first;
        this.second = second;
    }

    public void register(String name, int scale, String firstLabel, String secondLabel) {
        this.name = name;
        this.scale = scale;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        // Added after the fields are set, so an entry is always fully labelled once it is in the
        // list.
        REGISTERED.add(this);
    }
}
