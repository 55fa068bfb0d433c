/*
 * The constructor inflates the panel layout as a focusable popup of wrap width and full height,
 * then binds it again to reach the panel view. show sets the title, listener and options, places
 * the popup at the end edge of the activity's window, and then posts the focus step.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;
import com.ralsadex.browser.portal.browse.databinding.CapyPopupSelectionPanelBinding;
import com.ralsadex.browser.portal.browse.player.SelectionPanelViewTv;

import java.util.List;

/**
 * The episode player's selection panel (capy_popup_selection_panel): one list of speeds or
 * subtitles at the screen's end; focus goes to the selected entry (DispatchTask2 kind 25).
 */
public final class SelectionPanelWindow extends PopupWindow {
    public final PlayCapyVideoActivity activity;
    public final SelectionPanelViewTv mSelectionPanelView;

    public SelectionPanelWindow(PlayCapyVideoActivity activity) {
        super(CapyPopupSelectionPanelBinding.inflate(LayoutInflater.from(activity)).getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        // bind reuses the view already inflated for the popup instead of inflating a second one.
        this.mSelectionPanelView = CapyPopupSelectionPanelBinding.bind(getContentView()).selectionPanelView;
    }

    public void show(String title, List<? extends PanelOption> options, OptionSelectedListener listener) {
        mSelectionPanelView.setTitle(title);
        mSelectionPanelView.setOnOptionSelectedListener(listener);
        mSelectionPanelView.setOptions(options);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.END, 0, 0);
        // Posted to the content view, so it runs after show returns and the popup is attached.
        getContentView().post(new DispatchTask2(25, null, this));
    }
}
