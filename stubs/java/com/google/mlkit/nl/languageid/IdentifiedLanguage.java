package com.google.mlkit.nl.languageid;

/**
 * Stand-in for ML Kit's IdentifiedLanguage (com.google.mlkit.nl.languageid), which no registry
 * this build uses serves: one candidate language of a text, its BCP-47 tag ("und" when it is
 * undetermined) and the confidence, 0 to 1.
 */
public final class IdentifiedLanguage {
    private final String languageTag;
    private final float confidence;

    public IdentifiedLanguage(String languageTag, float confidence) {
        this.languageTag = languageTag;
        this.confidence = confidence;
    }

    public String getLanguageTag() {
        return languageTag;
    }

    public float getConfidence() {
        return confidence;
    }
}
