/*
 * Parcelable scope that carries nothing but its name, marked as safe-parcel field 2; CREATOR is
 * what Android uses to rebuild it from a Parcel.
 */
package com.ralsadex.ttvs.common.api;

import android.os.Parcelable;

import org.ralsadex.safeparcel.AutoSafeParcelable;
import org.ralsadex.safeparcel.SafeParcelable;

public class Scope extends AutoSafeParcelable {
    /**
     * 作用域名称
     */
    @SafeParcelable.Field(2)
    public final String name = null;

    public static final Parcelable.Creator<Scope> CREATOR = new AutoSafeParcelable.SafeParcelCreator<>(Scope.class);

    @Override
    public boolean equals(Object o) {
        // Equality and hash both use name alone and call it directly, so they expect name to be
        // set; two scopes with the same name are equal and hash alike.
        return this == o || ((o instanceof Scope) && this.name.equals(((Scope) o).name));
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
