/*
 * Marker component that always reports itself active and never skipped, returning itself as its
 * own self reference.
 */
package unnamed;

public final class ActiveMarker extends BaseComponent implements ActiveComponent {

    @Override 
    public final ActiveMarker getSelf() { 
        return this; 
    }

    @Override 
    public final boolean isActive() { 
        return true; 
    }
    
    @Override 
    public final boolean isSkipped() { 
        return false; 
    }
    
}
