/*
 * A deferred progress or frame-limit change for a CompositionDrawable, chosen by action. Action 0
 * sets progress directly. Actions 1 and 2 map the progress fraction onto the composition's
 * start-to-end frame range and set the minimum or maximum frame. When no composition is set yet,
 * actions 1 and 2 add a copy of themselves to the player's pendingActions instead.
 */
package unnamed;

public final class PendingPlayerAction implements Task3 {
    public final int action;
    public final CompositionDrawable player;
    public final float progress;

    public PendingPlayerAction(CompositionDrawable player, float progress, int action) {
        this.action = action;
        this.player = player;
        this.progress = progress;
    }

    @Override
    public final void run() {
        int action = this.action;
        float progress = this.progress;
        CompositionDrawable player = this.player;

        switch(action) {
            case 0: {
                player.setProgress(progress);
                return;
            }
            case 1: {
                CompositionModel composition = player.composition;
                if (composition == null) {
                    // The copy keeps the same progress and action, so it repeats this exact step.
                    player.pendingActions.add(new PendingPlayerAction(player, progress, 1));
                    return;
                }
                // Map the progress onto the composition's frame range
                player.setMinFrame((int) MathHelper.lerp(composition.startFrame, composition.endFrame, progress));
                return;
            }
            default: {
                CompositionModel composition = player.composition;
                if (composition == null) {
                    player.pendingActions.add(new PendingPlayerAction(player, progress, 2));
                    return;
                }
                // The int cast drops the fraction, e.g. 42.7 becomes frame 42.
                player.setMaxFrame((int) MathHelper.lerp(composition.startFrame, composition.endFrame, progress));
            }
        }
    }

}
