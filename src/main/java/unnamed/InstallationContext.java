package unnamed;

import android.content.Context;

/**
 * The app instance whose installation record SimpleSqlQuery persists: its context and the key that
 * names its record file.
 */
public final class InstallationContext {
    public final Context context;
    private final String persistenceKey;

    public InstallationContext(Context context, String persistenceKey) {
        this.context = context;
        this.persistenceKey = persistenceKey;
    }

    public String getPersistenceKey() {
        return persistenceKey;
    }

    public void checkNotDeleted() {
        // The app instance lives as long as the process: nothing deletes it, so its files stay
        // usable.
    }
}
