/*
 * A static holder that builds the one data-binder mapper when the class is first loaded and shares
 * it through a public field.
 */
package unnamed;

import androidx.databinding.DataBinderMapperImpl;

/**
 * The app's data-binder mapper, created once; binding classes read it before they inflate or
 * bind, so the mapper (and the module mappers it loads) is ready first.
 */
public final class DataBinderMapperHolder {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private DataBinderMapperHolder() {
    }
}
