/*
 * A single method; the label arrives as a plain string and is not parsed here.
 */
package unnamed;

/** Told the resolution label of the video the web player now plays. */
public interface ResolutionCallback {
    void onCurrentVideoResolution(String resolution);
}
