/*
 * Saves a channel's programs through PrefsListStore under a fixed key prefix plus the channel id,
 * so channel 42 gets a key ending in _42.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Keeps the programs of one launcher channel: the list ProgramSyncTask reads back and publishes
 * to the TV provider.
 */
public final class ChannelProgramUpdater {

    public static void updatePrograms(Context context, long channelId, List<?> programs) {
        PrefsListStore.putList(context, "com.ralsadex.browser.recommendations.prefs.SUBSCRIBED_MOVIES_" + channelId, programs);
    }
}
