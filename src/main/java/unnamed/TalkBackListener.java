/*
 * Keeps the web player's resolution button focusable while TalkBack is on. Each state change
 * arrives in onTalkBackStateChanged, which updates the button on the activity's binding.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.ralsadex.browser.portal.browse.activity.PlayWebVideoActivity;

/**
 * The web player's TalkBack listener: with TalkBack on, the resolution button can take focus so it
 * is read out, as the player does on resume.
 */
public final class TalkBackListener implements TalkBackStateListener {
    public final PlayWebVideoActivity activity;

    public TalkBackListener(PlayWebVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTalkBackStateChanged(boolean enabled) {
        // setFocusable(int) with FOCUSABLE and FOCUSABLE_AUTO exists only from API 26 (O). Below
        // that level the call is skipped, and the button keeps whatever focusability it already
        // had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // When TalkBack is off, FOCUSABLE_AUTO hands the decision back to the view itself
            // instead of forcing it to take focus.
            activity.mBinding.resolutionButton.setFocusable(enabled ? View.FOCUSABLE : View.FOCUSABLE_AUTO);
        }
    }
}
