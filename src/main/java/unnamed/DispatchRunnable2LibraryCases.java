/*
 * A Runnable whose constructor fixes its kind: the AspectRatioFrameLayout constructor gives kind
 * 0, and the AppHolder one gives kind 2. Kind 0 only resets flag. Every other kind treats target
 * as an AppHolder, stores flag as the measurement's default data-collection setting, logs, and
 * calls the holder's update. The enabled state is read before the store and again after it, and
 * the warning compares those readings.
 */
package unnamed;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.Objects;

/**
 * Library-internal cases split off from DispatchRunnable2 (ExoPlayer's AspectRatioFrameLayout
 * update dispatcher and Firebase measurement's data-collection default copies); the app builds
 * against the real libraries, so this copy stays out.
 */
public final class DispatchRunnable2LibraryCases implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Not final: kind 0 clears it when run, and kind 2 reads it as the new default.
     */
    public boolean flag;

    public DispatchRunnable2LibraryCases(AppHolder target, boolean flag) {
        this.kind = 2;
        // Only this constructor rejects a null target.
        this.target = Objects.requireNonNull(target);
        this.flag = flag;
    }

    public DispatchRunnable2LibraryCases(AspectRatioFrameLayout target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // This branch only clears flag.
                flag = false;
                int value = AspectRatioFrameLayout.d;
                return;
            }
            default: {
                AppHolder holder = (AppHolder) target;
                AppMeasurementImpl measurement = (AppMeasurementImpl) holder.appMeasurement;
                boolean enabled = measurement.isDataCollectionEnabled();
                // An unset default counts as false.
                boolean previous = measurement.defaultDataCollection != null && measurement.defaultDataCollection;
                boolean newFlag = flag;
                // The new default is stored and update runs even when the value was unchanged;
                // that case only adds a debug log.
                measurement.defaultDataCollection = newFlag;
                if (previous == newFlag) {
                    ErrorLogger2 errorLogger2 = measurement.logger;
                    AppMeasurementImpl.checkLogger(errorLogger2);
                    errorLogger2.debugLogger.logDebug(newFlag, "Default data collection state already set to");
                }
                // Traced with flag true, an unset default and collection off: if collection still
                // reads off after the store, it equals enabled, so the warning is logged.
                if (measurement.isDataCollectionEnabled() == enabled || measurement.isDataCollectionEnabled() != (measurement.defaultDataCollection != null && measurement.defaultDataCollection)) {
                    ErrorLogger2 logger = measurement.logger;
                    AppMeasurementImpl.checkLogger(logger);
                    logger.warningLogger.logWarning(newFlag, "Default data collection is different than actual status", enabled);
                }
                // update runs on every path of this branch, after the logging.
                holder.update();
                return;
            }
        }
    }
}
