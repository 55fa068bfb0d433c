package unnamed;

import android.view.View;

/**
 * Presenter that wires focus and click callbacks on each bound view, but only while a state
 * listener is set.
 */
public abstract class ListItemStateBinder extends ItemPresenter {
    private OnItemStateChangedListener mOnStateChangedListener;

    @Override
    public void onBindViewHolder(FacetHolder facetHolder, Object item) {
        // The listener must be set before binding; setting it later affects only views bound after
        // that.
        if (mOnStateChangedListener != null) {
            View view = facetHolder.view;
            if (view != null) {
                view.setTag(item);
                facetHolder.view.setOnFocusChangeListener(new ItemFocusListener(this, facetHolder, item, 0));
                facetHolder.view.setOnClickListener(new ClickDispatcher(this, facetHolder, item, 0));
            }
        }
    }

    public void onClick(View view, Object item) {
        OnItemStateChangedListener onItemStateChangedListener = this.mOnStateChangedListener;
        if (onItemStateChangedListener != null) {
            onItemStateChangedListener.onClick(item);
        }
    }

    public void onFocusChange(View view, Object item, boolean hasFocus) {
        OnItemStateChangedListener onItemStateChangedListener = this.mOnStateChangedListener;
        if (onItemStateChangedListener != null) {
            onItemStateChangedListener.onFocusChanged(view, item, hasFocus);
        }
    }

    @Override
    public void onUnbindViewHolder(FacetHolder facetHolder) {
        // Undoes the bind step so a recycled view no longer carries or reports the old item.
        if (mOnStateChangedListener != null) {
            View view = facetHolder.view;
            if (view != null) {
                view.setTag(null);
                facetHolder.view.setOnFocusChangeListener(null);
                facetHolder.view.setOnClickListener(null);
            }
        }
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }
}
