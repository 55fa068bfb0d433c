package com.google.mlkit.nl.languageid;

/**
 * Stand-in for ML Kit's LanguageIdentification (com.google.mlkit.nl.languageid), which no registry
 * this build uses serves: hands out the language identifier.
 */
public final class LanguageIdentification {
    private static final LanguageIdentifier CLIENT = new LanguageIdentifier();

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return CLIENT;
    }
}
