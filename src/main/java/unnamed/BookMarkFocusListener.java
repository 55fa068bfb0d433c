/*
 * Reacts to focus changes on bookmark controls, and kind picks one of three behaviours over shared
 * untyped fields. Kinds 0 and 1 update a wide stream row through StreamListAdapter helpers. Any
 * other kind, which the FrameLayout constructor sets as 2, restyles a circular bookmark button.
 * What data, image and view hold depends on kind, so each branch casts them back to the types its
 * constructor stored.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.M3uBean;

public final class BookMarkFocusListener implements View.OnFocusChangeListener
{
    /**
     * For the button kind, data is the M3uBean, image the ImageView and view the FrameLayout. For
     * kinds 0 and 1, image is the adapter, view the row holder and data the row item.
     */
    public final Object data;
    public final Object image;
    public final Object view;
    public final int kind;

    public BookMarkFocusListener(FrameLayout frame, M3uBean bean, ImageView imageView) {
        this.kind = 2;
        this.view = frame;
        this.data = bean;
        this.image = imageView;
    }

    /**
     * Used for kinds 0 and 1. The adapter goes into image and the holder into view, which
     * onFocusChange casts back in the same way.
     */
    public BookMarkFocusListener(StreamListAdapter adapter, WideStreamItemViewHolder holder, Object item, int kind) {
        this.kind = kind;
        this.image = adapter;
        this.view = holder;
        this.data = item;
    }


    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        Object item;
        FrameLayout frame;
        switch(this.kind) {
            case 0:
                StreamListAdapter adapter = (StreamListAdapter)this.image;
                WideStreamItemViewHolder holder = (WideStreamItemViewHolder)this.view;
                // Losing focus while the row's title view holds focus is ignored, so moving focus
                // within the row does not reset it.
                if (!hasFocus && holder.titleView.hasFocus()) {
                    return;
                }

                // The description is updated here only when accessibility is enabled, while kind 1
                // always updates it.
                if (AccessibilityState.enabled) {
                    StreamListAdapter.updateWideBookmarkDescription(adapter, holder, this.data, hasFocus);
                }

                StreamListAdapter.onFocusChangeInternal(adapter, holder.container, this.data);
                return;
            case 1:
                StreamListAdapter listAdapter = (StreamListAdapter)this.image;
                WideStreamItemViewHolder viewHolder = (WideStreamItemViewHolder)this.view;
                // Mirrors kind 0: if focus is lost while the row's bookmark icon holds focus,
                // nothing changes.
                if (!hasFocus && viewHolder.bookmarkIcon.hasFocus()) {
                    return;
                }

                StreamListAdapter.updateWideBookmarkDescription(listAdapter, viewHolder, this.data, hasFocus);
                StreamListAdapter.onFocusChangeInternal(listAdapter, viewHolder.container, this.data);
                // The title's selected state follows this view's focus.
                viewHolder.titleView.setSelected(hasFocus);
                return;
            default:
                ImageView imageView = (ImageView)this.image;
                M3uBean bean = (M3uBean)this.data;
                View background = (View)this.view;
                // A focused button gets the highlighted circle and a scale of 1.2 on both axes. An
                // unfocused one goes back to the plain circle at 1.0.
                if (hasFocus) {
                    frame = (FrameLayout) background;
                    frame.setBackgroundResource(R.drawable.portal_iptv_bookmark_select_circle_bg);
                    frame.setScaleX(1.2F);
                    frame.setScaleY(1.2F);
                    // A bookmark value of 0 shows the unselected icon and any other value the
                    // selected one, each in its focus or normal variant.
                    if (bean.getBookMark() == 0) {
                        imageView.setImageResource(R.drawable.portal_iptv_unselect_focus);
                    } else {
                        imageView.setImageResource(R.drawable.portal_iptv_select_focus);
                    }
                } else {
                    frame = (FrameLayout) background;
                    frame.setBackgroundResource(R.drawable.portal_iptv_bookmark_circle_bg);
                    frame.setScaleX(1.0F);
                    frame.setScaleY(1.0F);
                    if (bean.getBookMark() == 0) {
                        imageView.setImageResource(R.drawable.portal_iptv_unselect_normal);
                    } else {
                        imageView.setImageResource(R.drawable.portal_iptv_select_normal);
                    }
                }
        }
    }
}
