/*
 * Saves host state in three steps: the delegate's beforeSave, then the saved-state registry call
 * with key "androidx:appcompat", then afterSave, so the registry call sits between the two
 * delegate hooks.
 */
package unnamed;

public final class AppCompatStateSaver implements StateSource {
    public final HostActivity activity;

    public AppCompatStateSaver(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void saveState() {
        HostActivity hostActivity = this.activity;
        AppDelegate delegate = hostActivity.getDelegate();
        delegate.beforeSave();
        hostActivity.getSavedStateRegistry().a("androidx:appcompat");
        delegate.afterSave();
    }
}
