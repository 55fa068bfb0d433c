/*
 * Plain dialog whose content view is set from the layout at construction, so it can be shown as
 * soon as it is created.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.ralsadex.browser.R;

/**
 * Written from its caller VoiceSearchHelper: the dialog shown while the speech recogniser
 * listens (dialog_voice_listening).
 */
public final class ListeningDialog extends Dialog {
    public ListeningDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_voice_listening);
    }
}
