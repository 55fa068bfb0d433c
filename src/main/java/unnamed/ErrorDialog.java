/*
 * Sets up a plain dialog on the voice error layout. It exposes the animation, title and message
 * views, plus two prepared message texts that the caller fills and switches between.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.browser.R;

/**
 * Written from its caller VoiceSearchHelper: the dialog shown when speech recognition fails
 * (dialog_voice_error). The caller fills its animation, title and message, and keeps the two
 * messages it builds once (recognition and network error) in errorText and networkErrorText.
 */
public final class ErrorDialog extends Dialog {
    public final LottieAnimationView animationView;
    public final TextView titleView;
    public final TextView messageView;
    public SpannableString errorText;
    public SpannableString networkErrorText;

    public ErrorDialog(Context context) {
        super(context);
        // The content view must be set before the lookups below, because findViewById searches the
        // dialog's current content and would otherwise find nothing.
        setContentView(R.layout.dialog_voice_error);
        animationView = findViewById(R.id.voice_error_animation);
        titleView = findViewById(R.id.voice_error_title);
        messageView = findViewById(R.id.voice_error_message);
    }
}
