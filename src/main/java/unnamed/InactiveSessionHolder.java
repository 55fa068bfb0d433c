/*
 * Wraps an ActiveMarker session in an ActiveComponent whose isActive is always false, whatever the
 * session holds.
 */
package unnamed;

public final class InactiveSessionHolder implements ActiveComponent {
    public final ActiveMarker session;

    public InactiveSessionHolder(ActiveMarker session) {
        this.session = session;
    }

    @Override
    public final ActiveMarker getSession() {
        return this.session;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
