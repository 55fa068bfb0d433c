/*
 * Value wrapper whose equality, hash and text all come from its delegate, which must be set before
 * any of them is used.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {

    static {
        // Builds an empty LocaleList when the class is loaded.
        final Locale[] localeList = {};
        new LocaleList(localeList);
    }
    public LocaleListWrapper delegate;

    public LocaleListHolder() {
    }

    @Override
    public boolean equals(Object another) {
        // Equality uses the wrapper's equals, while hashCode and toString read its localeList
        // directly.
        return (another instanceof LocaleListHolder) && delegate.equals(((LocaleListHolder) another).delegate);
    }

    @Override
    public int hashCode() {
        return this.delegate.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.delegate.localeList.toString();
    }
}
