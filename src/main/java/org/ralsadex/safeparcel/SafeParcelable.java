/*
 * Declares the Field annotation, kept at runtime, for fields of a SafeParcelable; its int value is
 * the field's id and can be read by reflection while the app runs.
 */
package org.ralsadex.safeparcel;

import android.os.Parcelable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A parcelable whose fields marked with {@link Field} are written and read by their ids. */
public interface SafeParcelable extends Parcelable {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Field {
        int value();
    }
}
