// Cases 0, 1 and 4 split off from BrowseActionTask: nothing in the build (nor in the first commit) posts
// BrowseActionTask with these codes; the members they run (BrowsePageActivity.runPendingAction,
// runPendingUpdate, getVideoDetectTips) were lost with the original browser page and no file tells what
// they did. The built page places its found-video entrance itself (showDetectedVideoView).
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.databinding.ActivityBrowseBinding;

public final class BrowseActionTaskPendingCases implements Runnable
{
    public final int action;

    public final BrowsePageActivity activity;

    public BrowseActionTaskPendingCases(BrowsePageActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        switch (action)
        {
            case 0:
                BrowsePageActivity.runPendingAction(activity);
            return;
            case 1:
                BrowsePageActivity.runPendingUpdate(activity);
            return;
            case 4:
                // Detach the entrance view from any current parent first, because
                // ViewGroup.addView throws when the child already has a parent.
                ViewParent parent = null;

                if(activity.mWebVideoEntrance != null)
                {
                    parent = activity.mWebVideoEntrance.getParent();
                }

                if(parent instanceof ViewGroup)
                {
                    ((ViewGroup) parent).removeView(activity.mWebVideoEntrance);
                }

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DimenResolver.getDimenPixels(R.dimen.dimen_132), DimenResolver.getDimenPixels(R.dimen.dimen_536));
                // 15 and 21 are RelativeLayout.CENTER_VERTICAL and ALIGN_PARENT_END, so the
                // entrance sits vertically centred against the end edge.
                layoutParams.addRule(15);
                layoutParams.addRule(21);
                if(activity.mWebVideoEntrance != null)
                {
                    activity.mWebVideoEntrance.setImageDrawable(activity.getVideoDetectTips());
                }
                ActivityBrowseBinding mBinding4 = (ActivityBrowseBinding) BrowsePageActivity._access$getMBinding$p$s_122686840(activity);
                if(mBinding4 != null)
                {
                    ViewGroup cursorLayout = mBinding4.cursorLayout;
                    if(cursorLayout != null)
                    {
                        cursorLayout.addView(activity.mWebVideoEntrance, layoutParams);
                    }
                }
            return;
        }
    }
}
