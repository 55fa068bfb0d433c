/*
 * Forwards Spatializer availability and enabled-state changes to a DataSourceFactory by calling
 * refresh.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final DataSourceFactory factory;

    public SpatializerStateListener(DataSourceFactory dataSourceFactory) {
        this.factory = dataSourceFactory;
    }

    /**
     * The boolean is not passed on, since refresh takes no argument; both callbacks act the same.
     */
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean z) {
        Ordering ordering = DataSourceFactory.ordering;
        this.factory.refresh();
    }

    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean z) {
        Ordering ordering = DataSourceFactory.ordering;
        this.factory.refresh();
    }
}
