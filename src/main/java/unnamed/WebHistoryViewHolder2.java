/*
 * Binds one web video history row for remote-control navigation: a content area that opens the
 * video and a delete button that passes the item to a listener. Focus changes restyle the row and
 * show, enlarge or hide the delete button. Key handling lets the end-side arrow move toward delete
 * and pulls focus back from it. The history and listener fields are set from outside and read on
 * each click, and layoutDirection decides which arrow key counts as the start side or the end
 * side.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.history.IHistory;
import com.ralsadex.browser.model.data.history.WebVideoPlayHistory;

public final class WebHistoryViewHolder2 extends RecyclerView.ViewHolder implements View.OnFocusChangeListener, View.OnKeyListener, View.OnClickListener {
  
  /**
   * Defaults to 0, which equals View.LAYOUT_DIRECTION_LTR, until it is set.
   */
  public int layoutDirection;
  
  public DeleteListener<IHistory> listener;
  
  public WebVideoPlayHistory history;
  
  public final TextView titleView;
  public final TextView linkView;
  public final ImageView deleteView;
  public final ImageView logoView;
  public final TextView cornerMarkView;
  public final View contentView;
  
  public WebHistoryViewHolder2(View view) {
    super(view);
    View item = view.findViewById(R.id.web_logo);
    // Each getClass() call throws NullPointerException at once if the id is missing from the
    // layout.
    item.getClass();
    logoView = (ImageView) item;
    item = view.findViewById(R.id.web_title);
    item.getClass();
    titleView = (TextView) item;
    item = view.findViewById(R.id.web_link);
    item.getClass();
    linkView = (TextView) item;
    item = view.findViewById(R.id.web_delete);
    item.getClass();
    deleteView = (ImageView) item;
    item = view.findViewById(R.id.corner_mark);
    item.getClass();
    cornerMarkView = (TextView) item;
    item = view.findViewById(R.id.web_content);
    item.getClass();
    contentView = item;
    // The holder listens on both the content view and the delete view, so each callback first
    // checks which view fired.
    contentView.setOnFocusChangeListener(this);
    contentView.setOnKeyListener(this);
    contentView.setOnClickListener(this);
    deleteView.setOnFocusChangeListener(this);
    deleteView.setOnClickListener(this);
    deleteView.setOnKeyListener(this);
    logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
  }
  
  @Override
  public final void onFocusChange(View view, boolean focused) {
    View view2 = contentView;
    if (java.util.Objects.equals(view, view2)) {
      TextView tv2 = linkView;
      TextView tv = titleView;
      // Gaining focus applies the focused background and text colors and shows delete at normal
      // scale, undoing the enlargement it got when it last held focus.
      if (focused) {
        view2.setBackgroundResource(R.drawable.bg_ua_item_focus);
        tv.setTextColor(-16777216);
        tv2.setTextColor(-16777216);
        view2 = deleteView;
        view2.setVisibility(View.VISIBLE);
        view2.setScaleX(1.0F);
        view2.setScaleY(1.0F);
      } else {
        view2.setBackground(null);
        tv.setTextColor(-1);
        // The link color depends on whether accessibility mode is on.
        boolean enabled = AccessibilityState.enabled;
        if (AccessibilityState.enabled) {
          tv2.setTextColor(ColorResolver.getColor(R.color.talkback_white_90));
        } else {
          tv2.setTextColor(ColorResolver.getColor(R.color.element_primary_white_40));
        }
        view2 = deleteView;
        // If focus moved from the content view to delete, delete stays visible at 1.16x scale.
        // Otherwise it is hidden with INVISIBLE, which keeps its layout space.
        if (view2.hasFocus()) {
          view2.setVisibility(View.VISIBLE);
          view2.setScaleX(1.16F);
          view2.setScaleY(1.16F);
          view2.requestFocus();
        } else {
          view2.setVisibility(View.INVISIBLE);
        }
      }
    } else if (java.util.Objects.equals(view, deleteView) && !focused) {
      // Delete is hidden only when focus has not gone back to the content view.
      if (!contentView.hasFocus()) {
        deleteView.setVisibility(View.INVISIBLE);
      }
    }
  }
  
  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    View contentView = this.contentView;
    if (java.util.Objects.equals(view, contentView)) {
      if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
        // Only key-down is handled. The end-side key is not consumed, and the start-side key is
        // consumed.
        if ((layoutDirection == View.LAYOUT_DIRECTION_LTR && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) || (
            layoutDirection == View.LAYOUT_DIRECTION_RTL && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
          return false;
        }
        // Any other key returns false and keeps its default handling.
        return (
            (layoutDirection == View.LAYOUT_DIRECTION_LTR && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) || 
            (layoutDirection == View.LAYOUT_DIRECTION_RTL && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
            ); 
      }
    }else if (java.util.Objects.equals(view, deleteView) && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
      // On delete, the end-side key is swallowed. Any key except DPAD_CENTER moves focus back to
      // the content view.
      if ((layoutDirection == View.LAYOUT_DIRECTION_LTR && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) || (
          layoutDirection == View.LAYOUT_DIRECTION_RTL && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
        return true;
      }
      // DPAD_CENTER is not consumed, so it still reaches the view's default click, which deletes
      // the item.
      if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
        contentView.requestFocus();
        return true;
      }
    } 
    return false;
  }
  
  @Override
  public final void onClick(View view) {
    View contentView = this.contentView;
    if (java.util.Objects.equals(view, contentView)) {
      // Clicks made before a history is bound, or a delete with no listener set, do nothing.
      WebVideoPlayHistory history = this.history;
      if (history != null) {
        // Opens the stored video through the BrowseApi service with a start position of 0, passing
        // the history's URLs, title, type, pixel value and subtitles.
        BrowseApi browseApi = (BrowseApi) ServiceLocator3.getService(BrowseApi.class);
        browseApi.openWebVideo(history.getVideoUrl(), history.getVideoTitle(), 0L, history.getVideoType(), history.getVideoPixel(), history.getWebUrl(), history.getSubtitleList(), false, "HistoryActivity");
      } 
    } else if (java.util.Objects.equals(view, deleteView)) {
      WebVideoPlayHistory history = this.history;
      if (history != null) {
        DeleteListener<IHistory> listener = this.listener;
        if (listener != null)
          listener.deleteItem(history); 
      } 
    } 
  }
}
