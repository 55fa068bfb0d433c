/*
 * Generic contract that turns raw data of type V into one D object, or into a list of D objects.
 */
package com.ralsadex.ff.component.overseahttp.http.convert;

import java.util.List;

public interface Converter<V, D> {
    D convert(V data, Class<D> typeClass);

    List<D> convertList(V data, Class<D> typeClass);
}
