/*
 * Scrolls the owner dialog's search list back to position 0 and requests focus on the item view at
 * that position. Both switch branches run the same steps, so kind does not change the outcome.
 */
package unnamed;

import android.view.View;

public final class FocusRunnable implements Runnable
{
    public final int kind;
    public final GoogleSearchDialog owner;
    
    public FocusRunnable(final GoogleSearchDialog owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                final GoogleSearchDialog owner = this.owner;
                owner.getSearchManager().scrollToPosition(0);
                final View w = owner.getSearchManager().findViewByPosition(0);
                // When no view comes back for position 0, focus stays where it was and nothing
                // retries the request.
                if (w != null) {
                    w.requestFocus();
                    break;
                }
                break;
            }
            case 0: {
                final GoogleSearchDialog owner2 = this.owner;
                owner2.getSearchManager().scrollToPosition(0);
                final View w2 = owner2.getSearchManager().findViewByPosition(0);
                if (w2 != null) {
                    w2.requestFocus();
                    break;
                }
                break;
            }
        }
    }
}
