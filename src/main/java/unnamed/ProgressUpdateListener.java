package unnamed;

/** Told the web player's position as the controls update it (the control view keeps none). */
public interface ProgressUpdateListener {
}
