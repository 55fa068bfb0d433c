/*
 * Leanback presenter base. When a listener is set, each bound view is tagged with its item and its
 * focus changes and clicks are sent to the listener, and unbinding clears the tag and both
 * handlers. With no listener, bind and unbind leave the view untouched. A listener set after a
 * view was bound therefore gets no events from that view until it is bound again.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.Presenter;

public abstract class ListItemStateBinder extends Presenter {
    private ContentClickListener mOnStateChangedListener;

    @Override
    public void onBindViewHolder(Presenter.ViewHolder facetHolder, Object item) {
        if (mOnStateChangedListener != null) {
            View view = facetHolder.view;
            if (view != null) {
                view.setTag(item);
                // The lambdas capture the item, so each rebind replaces them with handlers for the
                // new item.
                facetHolder.view.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(facetHolder.view, item, hasFocus));
                facetHolder.view.setOnClickListener(v -> onClick(facetHolder.view, item));
            }
        }
    }

    /**
     * Public and overridable, so a subclass that overrides it without calling super stops the
     * listener hearing clicks.
     */
    public void onClick(View view, Object item) {
        ContentClickListener onItemStateChangedListener = this.mOnStateChangedListener;
        if (onItemStateChangedListener != null) {
            onItemStateChangedListener.onClick(item);
        }
    }

    public void onFocusChange(View view, Object item, boolean hasFocus) {
        ContentClickListener onItemStateChangedListener = this.mOnStateChangedListener;
        if (onItemStateChangedListener != null) {
            onItemStateChangedListener.onFocusChanged(view, item, hasFocus);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder facetHolder) {
        // Clearing the tag and handlers stops an unbound view from reporting its old item.
        if (mOnStateChangedListener != null) {
            View view = facetHolder.view;
            if (view != null) {
                view.setTag(null);
                facetHolder.view.setOnFocusChangeListener(null);
                facetHolder.view.setOnClickListener(null);
            }
        }
    }

    public void setOnItemStateChangedListener(ContentClickListener listener) {
        mOnStateChangedListener = listener;
    }
}
