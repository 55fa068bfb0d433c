/*
 * Builds the ordered list of components for a dispatcher, handing each one the dispatcher, the
 * stats recorder and the dispatcher's flags. When the dispatcher is disabled, no component is
 * built: the stats recorder gets flag 16384 and an empty list is returned. Three optional entries
 * depend on flags looked up through the shared flag registry's resolver. The timing entry also
 * consumes a pending value held in the shared timing state.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ComponentFactory extends BaseComponentFactory {
    public static final int DEFAULT_FLAGS = 0;

    public ComponentFactory(Context context, int flags) {
        super(context, flags);
    }

    @Override
    public final ArrayList createComponents(Dispatcher dispatcher, Context context, StatsRecorder stats, BatterySaverChecker batterySaverChecker) {
        // Compute the flags.
        int flags = dispatcher.getFlags();

        // The list keeps the order of the add calls below, and it is returned whether or not
        // anything was added.
        ArrayList components = new ArrayList<>();
        if (dispatcher.enabled) {
            components.add(new DeviceStateComponent(dispatcher, stats, flags, context, batterySaverChecker));
            components.add(new ConfigComponent(dispatcher, stats, BaseComponentFactory.sharedConfig, flags));
            components.add(new IndexedComponent(dispatcher, stats, flags, 2));
            NamedComponent named = new NamedComponent(dispatcher, "", "", stats, flags, 31);
            named.callback = null;
            components.add(named);
            components.add(new IndexedComponent(dispatcher, "", "", stats, flags, 33, 3));
            components.add(new ContextComponent(dispatcher, stats, flags, context));
            components.add(new IndexedComponent(dispatcher, stats, flags, 6));
            components.add(new IndexedComponent(dispatcher, stats, flags, 9));
            components.add(new IndexedComponent(dispatcher, stats, flags, 10));
            components.add(new IndexedComponent(dispatcher, stats, flags, 0));
            components.add(new IndexedComponent(dispatcher, stats, flags, 1));
            components.add(new IndexedComponent(dispatcher, stats, flags, 13));
            components.add(new IndexedComponent(dispatcher, stats, flags, 5));
            components.add(new IndexedComponent(dispatcher, stats, flags, 12));
            components.add(new BasicComponent(dispatcher, stats, flags));
            FlagResolver resolver = FlagRegistry.instance.resolver;
            if ((Boolean) resolver.resolveFlag(Flags.timingComponent)) {
                TimingState letters = BaseComponentFactory.timingState;
                // Both counts stay -1 when there is no timing state; the interval also stays -1
                // until timing has finished. Example: startTime 100, endTime 250 and finished true
                // give 150.
                long totalCount = -1;
                long intersectionCount = -1;
                if (letters != null) {
                    intersectionCount = letters.finished ? letters.endTime - letters.startTime : -1;
                    totalCount = letters.pendingValue;
                    // The pending value is reset after it is read, so a later call sees -1 unless
                    // something sets it again in between.
                    letters.pendingValue = -1L;
                }
                components.add(new TimingComponent(dispatcher, stats, flags, BaseComponentFactory.timingContext, intersectionCount, totalCount));
            }
            if ((Boolean) resolver.resolveFlag(Flags.extraComponent)) {
                components.add(new IndexedComponent(dispatcher, "", "", stats, flags, 73, 11));
            }
            // Unlike the two flag-guarded entries around it, this entry is added whatever the
            // flags say.
            components.add(new IndexedComponent(dispatcher, "", "", stats, flags, 76, 8));
            if ((Boolean) resolver.resolveFlag(Flags.indexFourComponent)) {
                components.add(new IndexedComponent(dispatcher, stats, flags, 4));
            }
        } else {
            stats.recordFlag(16384L);
        }
        return components;
    }
}
