/*
 * Holder that pairs an application context with the model creator and has no behaviour of its own.
 */
package unnamed;

import android.content.Context;

/**
 * The language identifier's model, built by DataHub from the app context and the model creator the
 * registry holds.
 */
public final class LanguageRecognizer {
    public final Context context;
    public final ComparableItem creator;

    public LanguageRecognizer(Context context, ComparableItem creator) {
        this.context = context;
        this.creator = creator;
    }
}
