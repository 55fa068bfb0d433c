package unnamed;

/**
 * The page side of the full-screen video controller (WebPlayerControlsDialog): the script that a
 * command (JSON: action play, pause, rewind/forward by seconds, seek to seconds, setPlaybackRate to
 * rate, attach/detachVideoListeners) runs in the page. It works on the video in full screen (else
 * the page's first), and while attached reports that video's events to playerControlsInterface.
 * Written from its callers.
 */
public final class JsScripts {
    private JsScripts() {
    }

    /**
     * The events object is created once per page and kept on window, so detach removes the same
     * function objects that attach added; new functions would not match in removeEventListener.
     * Detach is handled before the no-video check, so it still works once the video is gone. After
     * attaching, the script reports the current paused state, the time, and loaded data when
     * readyState is at least 2, so the controls match a video that was already playing. Rewind
     * stops at 0 and forward stops at the duration: for example, rewinding 10 seconds from 5
     * seconds lands on 0.
     */
    private static final String CONTROLS = """
            function (c) {
              var bridge = window.playerControlsInterface;
              var state = window.__webVideoControls || (window.__webVideoControls = {video: null, events: {
                loadeddata: function () { bridge.loadedData(); },
                playing: function () { bridge.playing(); },
                pause: function () { bridge.pause(); },
                waiting: function () { bridge.waiting(); },
                seeking: function () { bridge.seeking(); },
                seeked: function () { bridge.seeked(); },
                ratechange: function (e) { bridge.playbackRateChanged(e.target.playbackRate); },
                timeupdate: function (e) { bridge.timeUpdate(e.target.currentTime, e.target.duration); }
              }});
              var full = document.fullscreenElement || document.webkitFullscreenElement;
              var v = (full && (full.tagName === 'VIDEO' ? full : full.querySelector('video')))
                  || document.querySelector('video');
              if (c.action === 'detachVideoListeners') {
                for (var name in state.events) state.video && state.video.removeEventListener(name, state.events[name]);
                state.video = null;
                return;
              }
              if (!v) { bridge.log('no video for ' + c.action); return; }
              switch (c.action) {
                case 'attachVideoListeners':
                  for (var event in state.events) v.addEventListener(event, state.events[event]);
                  state.video = v;
                  if (v.paused) bridge.pause(); else bridge.playing();
                  bridge.timeUpdate(v.currentTime, v.duration);
                  if (v.readyState >= 2) bridge.loadedData();
                  break;
                case 'play': v.play(); break;
                case 'pause': v.pause(); break;
                case 'rewind': v.currentTime = Math.max(0, v.currentTime - c.seconds); break;
                case 'forward': v.currentTime = Math.min(v.duration, v.currentTime + c.seconds); break;
                case 'seek': v.currentTime = c.seconds; break;
                case 'setPlaybackRate': v.playbackRate = c.rate; break;
                default: bridge.log('unknown action ' + c.action);
              }
            }""";

    /** The script that runs this command (a JSON object) in the page. */
    public static String toCommandScript(String json) {
        // The function is wrapped in parentheses and called at once with the JSON as its argument,
        // so json must be a valid object literal. For example, {"action":"seek","seconds":30} sets
        // currentTime to 30.
        return "(" + CONTROLS + ")(" + json + ");";
    }
}
