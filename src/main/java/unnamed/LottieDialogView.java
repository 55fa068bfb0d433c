/*
 * Builds a ConstraintLayout dialog with a Lottie animation, three text views and two buttons, all
 * held in public fields. Those fields are dereferenced by every method, so they must be assigned
 * before any of them is called. show makes the view visible, takes focus, starts the animation
 * only when no drawable is set, and posts a task with a 50 ms delay. hide reverses the visibility
 * and clears the animation.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

public final class LottieDialogView extends ConstraintLayout {
    public LottieAnimationView animationView;
    public TCLButton negativeButton;
    public TCLTextView titleView;
    public TCLTextView messageView;
    public TCLTextView detailView;
    public TCLButton positiveButton;

    public LottieDialogView(Context context) {
        super(context);

    }

    public final void hide() {
        setVisibility(View.GONE);
        this.animationView.cancelAnimation();
        // Clearing the drawable makes the null check in show true, so the next show replays the
        // animation.
        this.animationView.setImageDrawable(null);
    }

    /**
     * The first listener goes to the positive button and the second to the negative button, both
     * as plain click listeners.
     */
    public final void setButtonListeners(final View.OnClickListener onClickListener, final View.OnClickListener onLongClickListener) {
        this.positiveButton.setOnClickListener(onClickListener);
        this.negativeButton.setOnClickListener(onLongClickListener);
    }

    /**
     * Each argument fills the next view in order: title, message, detail, positive button, then
     * negative button. A null or empty string leaves that view's current text unchanged.
     */
    public final void setTexts(String spaceStr, String titleStr, String messageStr, final String detailStr, String positiveStr) {
        if (!TextUtils.isEmpty(spaceStr)) {
            this.titleView.setText(spaceStr);
        }
        if (!TextUtils.isEmpty(titleStr)) {
            this.messageView.setText(titleStr);
        }
        if (!TextUtils.isEmpty(messageStr)) {
            this.detailView.setText(messageStr);
        }
        if (!TextUtils.isEmpty(detailStr)) {
            this.positiveButton.setText(detailStr);
        }
        if (!TextUtils.isEmpty(positiveStr)) {
            this.negativeButton.setText(positiveStr);
        }
    }

    public final void show() {
        setVisibility(VISIBLE);
        requestFocus();
        if (this.animationView.getDrawable() == null) {
            this.animationView.playAnimation();
        }
        postDelayed(new TaskRunnable2(this, 13), 50L);
    }
}
