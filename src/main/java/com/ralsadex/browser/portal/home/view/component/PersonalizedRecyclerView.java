package com.ralsadex.browser.portal.home.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import unnamed.FocusScrollTask;
import unnamed.FirebaseAnalyticsHelper;

public final class PersonalizedRecyclerView extends RecyclerView {
    public static final int INITIAL_VALUE = 0;

    /**
     * @param context Context in which the object is created
     */
    public PersonalizedRecyclerView(final Context context) {
        super(context);
    }

    /**
     * @param context Context in which the object is created
     * @param attrs   XML file with all the wanted properties for the object
     */
    public PersonalizedRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param context  Context in which the object is created
     * @param attrs    XML file with all the wanted properties for the object
     * @param defStyle Style specified from the attrs
     */
    public PersonalizedRecyclerView(final Context context, final AttributeSet attrs,
        final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * On FOCUS_UP, a FocusScrollTask is posted 50 ms later on personalized_recommend_list when the
     * found view is that list or contains it. The delay lets it run after this search returns. The
     * search result itself is returned unchanged.
     */
    @Override
    public final View focusSearch(final View focused, final int direction) {
        View result = super.focusSearch(focused, direction);
        if (direction == FOCUS_UP) {
            View resultFather = result != null ? result : null;
            RecyclerView isInView =
                resultFather != null ? resultFather.findViewById(R.id.personalized_recommend_list)
                    : null;
            if (isInView != null) {
                final FocusScrollTask task = new FocusScrollTask(isInView, 1);
                isInView.postDelayed(task, 50L);
            }
        }
        return result;
    }


    //Report the YMI impression when the window becomes visible
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE)
            FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_YMI_IMP");
    }

}
