package com.ralsadex.ff.component.utils.common;

import java.util.Locale;

/** The locale the app's resources use. */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    public static Locale getCurrentLocale() {
        return Utils.getApp().getResources().getConfiguration().getLocales().get(0);
    }
}
