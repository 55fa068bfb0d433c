// App case split off from ViewClickDispatcher (11, a speed row's click) for a screen not in the
// start closure: nothing creates it, and it needs SelectionHolder.setItems and
// SpeedViewHolder.getSpeed, which no file holds; it comes back with its screen.
package unnamed;

import android.view.View;

public final class ViewClickDispatcherPendingCases implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public ViewClickDispatcherPendingCases(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 11:
                ((SelectionHolder) target).setItems(((SpeedViewHolder) payload).getSpeed());
                return;
        }
    }
}
