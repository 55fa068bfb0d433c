/*
 * An immutable record of three bound views plus a kind number. The views are typed as Object, so
 * readers must cast them back, and nothing here checks kind or nullness.
 */
package unnamed;

/**
 * The views of the site-redirect warning (dialog_youtube4k_warn, kind 27) that YoutubeWarnDialog
 * keeps after binding: the open-in-app button, the second content text and the continue text.
 * Written from its caller.
 */
public final class BackendDependencies {
    public final Object gotoButton;
    public final Object contentText;
    public final Object continueText;
    public final int kind;

    public BackendDependencies(Object gotoButton, Object contentText, Object continueText, int kind) {
        this.gotoButton = gotoButton;
        this.contentText = contentText;
        this.continueText = continueText;
        this.kind = kind;
    }
}
