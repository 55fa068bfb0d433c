package unnamed;

/**
 * The subscriber a screen's list request reports to. DownloadHandler only keeps one in its
 * listener field; the members its other callers use are added as they come into the build.
 */
public class CallbackSubscriber {
}
