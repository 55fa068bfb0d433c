/*
 * Task3 that applies a stored string to a MarkerAnimationDrawable. The type chooses the setter: 0
 * sets the start marker, 1 the end marker, and any other value the marker range.
 */
package unnamed;

public final class StringActionRunnable implements Task3
{
    public final int type;
    public final MarkerAnimationDrawable target;
    public final String argument;

    public StringActionRunnable(final MarkerAnimationDrawable target, final String argument, final int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final MarkerAnimationDrawable target = this.target;
        final String argument = this.argument;
        switch (type) {
            default: {
                target.setMarkerRange(argument);
                return;
            }
            case 1: {
                target.setEndMarker(argument);
                return;
            }
            case 0: {
                target.setStartMarker(argument);
            }
        }
    }
}
