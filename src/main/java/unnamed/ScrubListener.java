/*
 * Callbacks for a DefaultTimeBar scrub gesture: start, move and stop, each with the position, plus
 * a canceled flag on stop.
 */
package unnamed;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public interface ScrubListener {

  void onScrubStart(DefaultTimeBar timeBar, long position);

  void onScrubMove(DefaultTimeBar timeBar, long position);

  void onScrubStop(DefaultTimeBar timeBar, long position, boolean canceled);
}
