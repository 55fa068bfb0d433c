package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * A list whose drawable state is held while a hover is being resolved (pendingRunnable set);
 * TaskRunnable2 case 15 clears it and refreshes the state. It is also the touch target of a
 * ScrollSession.
 */
public class ScrollView2 extends ListView {
    public Runnable pendingRunnable;

    public ScrollView2(Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        if (pendingRunnable == null) {
            super.drawableStateChanged();
        }
    }
}
