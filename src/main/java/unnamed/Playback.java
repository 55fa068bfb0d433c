/*
 * Declares readiness, total duration and a segment lookup from a start position.
 */
package unnamed;

public interface Playback
{
	boolean isReady();
	Pair2 getSegment( long start );
	long getDuration();
}
