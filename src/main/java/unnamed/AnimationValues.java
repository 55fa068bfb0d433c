/*
 * Plain mutable holder with no logic; states stays null until a caller assigns a map.
 */
package unnamed;

import java.util.HashMap;

/**
 * A SpringAnimator's current value and velocity, and its named state values ("Start", "End").
 * Written from its callers.
 */
public final class AnimationValues {
    public HashMap<String, Float> states;
    public float value;
    public float velocity;
}
