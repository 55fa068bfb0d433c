// Library-internal cases split off from ViewClickDispatcher (ExoPlayer UI copy: the track list of
// StyledPlayerControlView's settings popup, SubtitleTrackAdapter); the app builds against the real
// library, so this copy stays out.
package unnamed;

import android.view.View;

/**
 * Dispatches by type; only 9 and 20 are handled, and any other type makes a click do nothing.
 */
public final class ViewClickDispatcherLibraryCases implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public ViewClickDispatcherLibraryCases(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns at its end, so no case runs into the next.
        switch (type) {
            case 9:
                // The target must be a SubtitleTrackAdapter and the payload an IndexedFlag, or the
                // casts throw ClassCastException.
                SubtitleTrackAdapter subtitleOptions = (SubtitleTrackAdapter) target;
                IndexedFlag trackOption = (IndexedFlag) payload;
                // The chosen option is applied to the player view before its label is stored or
                // the view is refreshed.
                MobilePlayerView.applyFlag(subtitleOptions.fragment, trackOption);
                // Slot 1 receives the option's label, not its index.
                String str5 = trackOption.label;
                switch (subtitleOptions.mode) {
                    case 0:
                        // Only mode 0 stores the chosen value in slot 1 of the settings; other
                        // modes just apply the track.
                        subtitleOptions.host.settings.values[1] = str5;
                        break;
                    default:
                        break;
                }
                // The view is refreshed before the dialog is dismissed.
                subtitleOptions.fragment.refresh();
                MobilePlayerView hostFragment = subtitleOptions.fragment;
                // The dialog is read from the fragment's field and dismissed directly, so that
                // field must be set whenever a row can be clicked.
                hostFragment.settingsDialog.dismiss();
                return;
            case 20:
                // Needs the same target and payload types as case 9.
                SubtitleTrackAdapter subtitleTrackAdapter = (SubtitleTrackAdapter) target;
                IndexedFlag indexedFlag = (IndexedFlag) payload;
                MobilePlayerView.applyFlag(subtitleTrackAdapter.fragment, indexedFlag);
                String str6 = indexedFlag.label;
                switch (subtitleTrackAdapter.mode) {
                    case 0:
                        // Mirrors case 9: only mode 0 writes slot 1, then the view refreshes and
                        // the dialog closes.
                        subtitleTrackAdapter.host.settings.values[1] = str6;
                        break;
                    default:
                        break;
                }
                MobilePlayerView mobilePlayerView = subtitleTrackAdapter.fragment;
                mobilePlayerView.refresh();
                mobilePlayerView.settingsDialog.dismiss();
                return;
        }
    }
}
