package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;
import com.ralsadex.browser.portal.home.fragment.IptvHistoryFragment;
import com.ralsadex.browser.portal.home.fragment.PodcastHistoryFragment;
import com.ralsadex.browser.portal.home.fragment.WebPageHistoryFragment;
import com.ralsadex.browser.portal.home.fragment.WebVideoHistoryFragment;

/**
 * Runs one callback chosen by kind and passes it arg. target must have the type that kind casts
 * to, or a ClassCastException is thrown. Every kind from 7 up takes the last branch.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    public DispatchRunnable(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int arg = this.arg;
        Object target = this.target;
        switch(this.kind) {
            case 0: {
                AudioFocusManager focusManager = ((AudioFocusListener) target).audioFocusManager;
                // arg is an AudioManager focus change code: 1 is gain, -1 is loss, -2 is transient
                // loss and -3 is transient loss where ducking is allowed.
                switch(arg) {
                    case -3: 
                    case -2: {
                        // Ducking (-3) is handled like -2 only when usage is 1. Otherwise state 3
                        // is set and the player is left alone.
                        if(arg == -2 || focusManager.audioAttributesHolder != null && focusManager.audioAttributesHolder.usage == 1) {
                            PlayerHolder playerHolder = focusManager.playerHolder;
                            if(playerHolder != null) {
                                boolean playWhenReady = playerHolder.player.getPlayWhenReady();
                                // playWhenReady is passed back unchanged. The last argument is 2
                                // if play was requested and 1 otherwise.
                                playerHolder.player.updatePlayWhenReady(0, playWhenReady, playWhenReady ? 2 : 1);
                            }

                            focusManager.setState(2);
                            return;
                        }
                        else {
                            focusManager.setState(3);
                            return;
                        }
                    }
                    case 1: {
                        focusManager.setState(1);
                        PlayerHolder playerHolder1 = focusManager.playerHolder;
                        if(playerHolder1 != null) {
                            playerHolder1.player.updatePlayWhenReady(1, playerHolder1.player.getPlayWhenReady(), 1);
                            return;
                        }

                        return;
                    }
                    case -1: {
                        PlayerHolder playerHolder2 = focusManager.playerHolder;
                        if(playerHolder2 != null) {
                            boolean playWhenReady = playerHolder2.player.getPlayWhenReady();
                            playerHolder2.player.updatePlayWhenReady(-1, playWhenReady, playWhenReady ? 2 : 1);
                        }

                        // Focus is abandoned only after the player has been updated.
                        focusManager.abandonFocus();
                        return;
                    }
                    default: {
                        Log.w("AudioFocusManager", "Unknown focus change type: " + arg);
                        return;
                    }
                }
            }
            case 1: {
                ((DownloadTask3)target).threadMonitor.unregister(((DownloadTask3)target));
                ((DownloadTask3)target).listener.onStatus(((DownloadTask3)target), arg);
                return;
            }
            case 2: {
                IptvHistoryFragment.selectItemAfterDelete(((IptvHistoryFragment)target), arg);
                return;
            }
            case 3: {
                PlayCapyVideoActivity.invokeSelectionFocus(((PlayCapyVideoActivity)target), arg);
                return;
            }
            case 4: {
                PodcastHistoryFragment.focusNearestItem(((PodcastHistoryFragment)target), arg);
                return;
            }
            case 5: {
                // Nothing happens when no holder exists for arg.
                RecyclerView.ViewHolder holder = ((HostFragment)target).holderLookup.findViewHolder(arg);
                if(holder != null) {
                    holder.itemView.requestFocus();
                    return;
                }
                return;
            }
            case 6: {
                WebPageHistoryFragment.deleteItemAt(((WebPageHistoryFragment)target), arg);
                return;
            }
            default: {
                WebVideoHistoryFragment.deleteItemAt(((WebVideoHistoryFragment)target), arg);
                return;
            }
        }
    }
}
