/*
 * Carries one audio focus change to its manager. Kind 0 reads the focus change code in arg,
 * updates the owning AudioFocusManager's state and, when a player holder is attached, tells the
 * player whether it may keep playing. All three fields are set once in the constructor and only
 * read in run, so running one instance twice replays the same change. Any kind other than 0 makes
 * run return without doing anything.
 */
package unnamed;

/**
 * Library-internal cases split off from DispatchRunnable (ExoPlayer's AudioFocusManager listener
 * copy); the app builds against the real library, so this copy stays out.
 */
public final class DispatchRunnableLibraryCases implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * The parameters come in target, arg, kind order, which is not the order the fields are
     * declared in. For kind 0, target must be an AudioFocusListener.
     */
    public DispatchRunnableLibraryCases(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int arg = this.arg;
        Object target = this.target;
        switch(this.kind) {
            case 0: {
                // The cast throws ClassCastException unless target is an AudioFocusListener. Its
                // owner is the manager whose state and player are changed below.
                AudioFocusManager focusManager = ((AudioFocusListener) target).owner;
                // arg is an AudioManager focus change code: 1 is gain, -1 is loss, -2 is transient
                // loss and -3 is transient loss where ducking is allowed.
                switch(arg) {
                    case -3: 
                    case -2: {
                        // Ducking (-3) is handled like -2 only when usage is 1. Otherwise state 3
                        // is set and the player is left alone.
                        if(arg == -2 || focusManager.audioAttributesHolder != null && focusManager.audioAttributesHolder.usage == 1) {
                            PlayerHolder playerHolder = focusManager.playerHolder;
                            if(playerHolder != null) {
                                boolean playWhenReady = playerHolder.player.getPlayWhenReady();
                                // playWhenReady is passed back unchanged. The last argument is 2
                                // if play was requested and 1 otherwise.
                                playerHolder.player.updatePlayWhenReady(0, playWhenReady, playWhenReady ? 2 : 1);
                            }

                            // State 2 is recorded whether or not a player holder is attached. A -3
                            // with usage 1 also ends here.
                            focusManager.setState(2);
                            return;
                        }
                        else {
                            focusManager.setState(3);
                            return;
                        }
                    }
                    // Gain records state 1 before the player is told, which is the reverse of the
                    // loss branches. The player gets its own playWhenReady back, with 1 as both
                    // the first and last arguments.
                    case 1: {
                        focusManager.setState(1);
                        PlayerHolder playerHolder1 = focusManager.playerHolder;
                        if(playerHolder1 != null) {
                            playerHolder1.player.updatePlayWhenReady(1, playerHolder1.player.getPlayWhenReady(), 1);
                            return;
                        }

                        return;
                    }
                    // Full loss passes the same 2-or-1 last argument as -2, but -1 as the first
                    // argument. It sets no state itself.
                    case -1: {
                        PlayerHolder playerHolder2 = focusManager.playerHolder;
                        if(playerHolder2 != null) {
                            boolean playWhenReady = playerHolder2.player.getPlayWhenReady();
                            playerHolder2.player.updatePlayWhenReady(-1, playWhenReady, playWhenReady ? 2 : 1);
                        }

                        // Focus is abandoned only after the player has been updated.
                        focusManager.abandonFocus();
                        return;
                    }
                    default: {
                        // Any other code, such as 2, only logs a warning, and the state and player
                        // stay as they were.
                        ErrorLogger4.logWarning(arg, "Unknown focus change type: ", "AudioFocusManager");
                        return;
                    }
                }
            }
        }
    }
}
