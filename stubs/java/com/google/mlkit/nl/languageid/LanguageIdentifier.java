package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ML Kit's LanguageIdentifier (com.google.mlkit.nl.languageid), which no registry
 * this build uses serves. It has no language model, so every text comes back as ML Kit answers a
 * text it cannot place: one candidate, "und" (undetermined), with confidence 1.
 */
public final class LanguageIdentifier {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    LanguageIdentifier() {
    }

    public Task<List<IdentifiedLanguage>> identifyPossibleLanguages(String text) {
        return Tasks.forResult(Collections.singletonList(new IdentifiedLanguage(UNDETERMINED_LANGUAGE_TAG, 1.0f)));
    }
}
