package unnamed;

/** The web player that a control view reports its play position to (the player holds it). */
public interface PositionCallback {
}
