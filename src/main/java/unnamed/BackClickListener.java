package unnamed;

import android.view.View;

import com.ralsadex.ff.component.oversea.view.widget.purpose.IllustrationDetailView;

/** The illustrations page's back button (type 3, target the IllustrationDetailView): back to the purpose. */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public BackClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        IllustrationDetailView illustration = (IllustrationDetailView) target;
        if (illustration.cmpViewModel != null) {
            illustration.cmpViewModel.dispatch(DefaultPolicy.INSTANCE);
        }
    }
}
