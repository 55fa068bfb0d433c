/*
 * Writes each incoming message text into the source path field of the fragment's edit dialog;
 * start, end and error do nothing.
 */
package unnamed;

import com.ralsadex.browser.portal.home.fragment.SourcePreferencesFragment;

import org.java_websocket.WebSocket;

public final class EditDialogMessageListener implements MessageListener {
    public final SourcePreferencesFragment fragment;

    public EditDialogMessageListener(SourcePreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void end() {
    }

    @Override
    public final void error(WebSocket source, Exception exc) {
    }

    @Override
    public final int onMessage(String str) {
        EditDialogBinding binding = fragment.getMEditDialogBinding();
        // When the dialog binding is absent, the message is dropped; 0 is returned either way.
        if (binding != null) {
            binding.etSourcePath.setText(str);
        }
        return 0;
    }

    @Override
    public final void start() {
    }
}
