/*
 * Builds a table, once at class load, that turns a LifecycleEvent ordinal into a case number from
 * 1 to 7 for switch statements.
 */
package unnamed;

/**
 * Maps each lifecycle event to its case number in switch statements.
 */
public abstract class LifecycleSwitchMap {

    /**
     * Indexed by LifecycleEvent ordinal; for example ON_PAUSE's slot holds 4, and any ordinal not
     * set below holds 0.
     */
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // Sized from the runtime enum, so every ordinal present at runtime has a slot.
        int[] switchMap = new int[LifecycleEvent.values().length];
        // Each lookup sits in its own try so that a constant missing at runtime leaves its slot at
        // 0 without stopping the others.
        try {
            switchMap[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[LifecycleEvent.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = switchMap;
    }
}
