package com.ralsadex.ff.component.overseabase.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The encrypt annotation of the app's LitePal-based database component: a String
 * field marked with algorithm "AES" is kept AES-encrypted in its column (org.litepal.LitePalStore).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Encrypt {
    String algorithm();
}
