/*
 * Requests and releases Android audio focus for a player, and tells the caller whether playback
 * may go ahead (1) or not (-1). updatePlayback asks for focus through a cached AudioFocusRequest
 * on API 26 and up, or through the stream-type call below that. It records the outcome with
 * setState, which recomputes volumeMultiplier and sends the scaled volume to the player.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusManager {

  public final AudioManager audioManager;

  public AudioAttributesHolder audioAttributesHolder;
  public int focusGain;
  // 0: no focus, 1: focus held, 3: focus held at reduced volume
  public int focusState;
  public float volumeMultiplier = 1f;
  public PlayerHolder playerHolder;
  public final AudioFocusListener focusListener;
  public AudioFocusRequest focusRequest;

  public AudioFocusManager(
      Context context, Handler eventHandler, PlayerHolder player
  ) {
    audioManager = (AudioManager)
        context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    this.playerHolder = player;
    this.focusListener = new AudioFocusListener(this, eventHandler);
    this.focusState = 0;
  }

  /**
   * When the state is idle or focusGain is anything but AUDIOFOCUS_GAIN, focus is dropped and the
   * answer depends on playWhenReady alone. So with focusGain 0 and playWhenReady true it returns 1
   * without making any request.
   */
  public int updatePlayback(int playbackState, boolean playWhenReady) {
    // playback state 1 is idle
    if (playbackState == 1 || focusGain != AudioManager.AUDIOFOCUS_GAIN) {
      abandonFocus();
      return playWhenReady ? 1 : -1;
    }

    if (!playWhenReady) {
      return -1;
    }

    // Only state 1 short-circuits here; the ducked state 3 makes a fresh request.
    if (focusState == 1) {
      return 1;
    }

    int requestResult;
    if (BuildInfo.sdkInt >= 26) {
      // The request is built once on first use and then reused, so later changes to the attributes
      // or to focusGain do not reach it.
      if (focusRequest == null) {
        focusRequest =
            (focusRequest == null
                    ? new AudioFocusRequest.Builder(focusGain)
                    : new AudioFocusRequest.Builder(focusRequest))
                .setAudioAttributes((AudioAttributes) audioAttributesHolder.getAudioAttributes().value)
                .setWillPauseWhenDucked(
                    audioAttributesHolder != null && audioAttributesHolder.contentType == 1)
                .setOnAudioFocusChangeListener(focusListener)
                .build();
      }

      requestResult = audioManager.requestAudioFocus(focusRequest);
    } else {
      requestResult =
          audioManager.requestAudioFocus(
              focusListener, BuildInfo.toStreamType(audioAttributesHolder.usage),
              focusGain);
    }

    // Anything other than a grant, including a delayed grant, is recorded as no focus.
    setState(requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? 1 : 0);

    return requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? 1 : -1;
  }

  public void abandonFocus() {
    if (focusState == 0) {
      return;
    }

    if (BuildInfo.sdkInt >= 26) {
      if (focusRequest != null) {
        audioManager.abandonAudioFocusRequest(focusRequest);
      }
    } else {
      audioManager.abandonAudioFocus(focusListener);
    }
    setState(0);
  }

  /**
   * A repeated state returns early. The multiplier is 0.2 only in state 3, so a player volume of
   * 0.5 is sent as 0.1 while ducked, and the message goes out only when the multiplier actually
   * changes.
   */
  public void setState(int state) {
    if (focusState == state) {
      return;
    }
    focusState = state;

    float volumeMultiplier = state == 3 ? 0.2f : 1f;
    if (this.volumeMultiplier != volumeMultiplier) {
      this.volumeMultiplier = volumeMultiplier;
      if (playerHolder != null) {
        PlayerImpl player = playerHolder.player;
        player.sendRendererMessage(
            1, 2, player.volume * player.audioFocusManager.volumeMultiplier);
      }
    }
  }
}
