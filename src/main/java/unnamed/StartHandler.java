/*
 * Handles two message codes on the main looper and ignores all others. The activity is held
 * weakly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralsadex.browser.portal.home.activity.StartActivity;
import com.ralsadex.browser.portal.home.databinding.PortalHomeStartActivityBinding;

import java.lang.ref.WeakReference;

/**
 * StartActivity's main-thread handler. Message 0 comes once the background video plays: the
 * placeholder background laid over the video is taken away. Message 1 comes after Back has sent
 * the app away: the process exits.
 */
public final class StartHandler extends Handler {
    /**
     * Weak so a queued message does not keep a finished StartActivity alive.
     */
    private final WeakReference<StartActivity> mActivity;

    public StartHandler(StartActivity activity) {
        // Main looper, so the background change in handleMessage always runs on the UI thread.
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        StartActivity activity = mActivity.get();
        if (message.what == 0) {
            // Skipped if the activity was collected or is finishing, so the binding is never
            // touched on a dead screen.
            if (activity != null && !activity.isFinishing()) {
                ((PortalHomeStartActivityBinding) activity.mBinding).vvSplash.setBackground(null);
            }
        } else if (message.what == 1) {
            // Runs even when the activity is already gone, because it needs nothing from it.
            System.exit(0);
        }
    }
}
