/*
 * A one-method callback whose boolean carries the new TalkBack state.
 */
package unnamed;

/** A screen told when TalkBack is switched on or off (registered in AccessibilityState.listeners). */
public interface TalkBackStateListener {
    void onTalkBackStateChanged(boolean enabled);
}
