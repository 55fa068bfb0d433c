/*
 * Shows a list dialog pinned to the end edge of the screen. onCreate sets up the window, a
 * RecyclerView with a lazily created layout manager and adapter, and a title painted with a
 * gradient. show and onShow each post a FocusRunnable to the list 50 ms later, and onShow also
 * logs an analytics event. onKey closes the dialog on a left D-pad press unless focus is on the
 * TCLButton tagged for that layout direction, and it logs scrolling for other key presses.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.crawler.GoogleSearchView;
import com.ralsadex.uicompat.TCLButton;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GoogleSearchDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnKeyListener {
    public final SearchPresenter presenter;
    /**
     * Read once at construction: 0 is left-to-right and 1 is right-to-left. onKey uses it to pick
     * which button keeps the left key.
     */
    public final int layoutDirection;
    /**
     * Null until onCreate runs, and still null if the layout has no view with the list id, which
     * is why every use is null-checked.
     */
    public RecyclerView recyclerView;
    public final Lazy searchManagerHolder;
    public final Lazy adapterHolder;
    public final ArrayList items = new ArrayList();

    public GoogleSearchDialog(Context context, SearchPresenter presenter) {
        super(context);
        // Fails fast with a NullPointerException when no presenter is given.
        presenter.getClass();
        this.presenter = presenter;
        layoutDirection = context.getResources().getConfiguration().getLayoutDirection();
        // The adapter and the layout manager are only built on the first getValue, so nothing is
        // created before onCreate needs it.
        this.adapterHolder = LazyKt.lazy(GoogleSearchAdapter::new);
        this.searchManagerHolder = LazyKt.lazy(() -> new GoogleSearchView.VerticalSearchManager(context));
    }

    public final GoogleSearchView.VerticalSearchManager getSearchManager() {
        return (GoogleSearchView.VerticalSearchManager) this.searchManagerHolder.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // FEATURE_NO_TITLE; window features must be requested before setContentView.
            window.requestFeature(1);
        }
        setContentView(R.layout.google_search_view);
        Window window2 = getWindow();
        if (window2 != null) {
            WindowManager.LayoutParams attributes = window2.getAttributes();
            attributes.getClass();
            // Width comes from a dimension resource, height -1 is MATCH_PARENT and gravity 8388613
            // is Gravity.END, so the panel fills the height along the trailing edge over a 70%
            // dim.
            attributes.width = DimenResolver.pixelSize(R.dimen.dimen_832);
            attributes.height = -1;
            attributes.gravity = 8388613;
            attributes.dimAmount = 0.7f;
            window2.setAttributes(attributes);
            window2.setBackgroundDrawableResource(R.drawable.google_search_bg);
        }
        setOnShowListener(this);
        setOnKeyListener(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.google_search_list);
        // Vertical orientation (1) is set before the manager is attached to the list.
        getSearchManager().setOrientation(1);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(getSearchManager());
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setHasFixedSize(true);
        }
        // The adapter gets its dialog reference before it is attached, so the reference is set
        // before the list can ask it for views.
        Lazy lazyHolder = this.adapterHolder;
        ((GoogleSearchAdapter) lazyHolder.getValue()).getClass();
        ((GoogleSearchAdapter) lazyHolder.getValue()).dialog = this;
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter((GoogleSearchAdapter) lazyHolder.getValue());
        }
        View findViewById = findViewById(R.id.tv_title);
        findViewById.getClass();
        TextView textView = (TextView) findViewById;
        // The gradient runs horizontally across exactly the measured width of the text; CLAMP
        // keeps the end colours beyond it.
        float measureText = textView.getPaint().measureText(textView.getText().toString());
        Shader linearGradient = new LinearGradient(0.0f, 0.0f, measureText, 0.0f, Color.parseColor(""), Color.parseColor(""), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int i = this.layoutDirection;
        // Left key (21) on key-down in a left-to-right layout: the dialog is dismissed unless
        // focus is a TCLButton tagged "tb_next". In that case false is returned, so the key goes
        // on to normal handling.
        if (keyCode == 21 && i == 0 && event != null && event.getAction() == 0) {
            if (!(getCurrentFocus() instanceof TCLButton)) {
                dismiss();
                return true;
            }
            View currentFocus = getCurrentFocus();
            currentFocus.getClass();
            if (Objects.equals(((TCLButton) currentFocus).getTag(), "tb_next")) {
                return false;
            }
            dismiss();
            return true;
        }
        // Every other key-down that is not the left key in a right-to-left layout logs a scroll
        // event; returning false leaves the key to default handling.
        if (keyCode != 21 || i != 1 || event == null || event.getAction() != 0) {
            if (event != null) {
                if (event.getAction() == 0) {
                    FirebaseAnalyticsHelper.getInstance().logEvent("SCROLL_AI_SEARCH_LIST");
                }
            }
            return false;
        }
        // Right-to-left mirror of the branch above, which keeps the left key for a button tagged
        // "tb_previous".
        if (!(getCurrentFocus() instanceof TCLButton)) {
            dismiss();
            return true;
        }
        View currentFocus2 = getCurrentFocus();
        currentFocus2.getClass();
        if (Objects.equals(((TCLButton) currentFocus2).getTag(), "tb_previous")) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.postDelayed(new FocusRunnable(this, 1), 50L);
        }
        FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_AI_SEARCH_LIST");
    }

    @Override
    public final void show() {
        super.show();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Posted with mode 0 after super.show, while onShow posts mode 1; both run after the
            // same 50 ms delay.
            recyclerView.postDelayed(new FocusRunnable(this, 0), 50L);
        }
    }
}
