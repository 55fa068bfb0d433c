/*
 * Parses a JSON string with a fresh Gson instance into one object or a list of objects of the
 * given class. When parsing throws, it prints the stack trace and returns null.
 */
package com.ralsadex.ff.component.overseahttp.http.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonConverter<D> implements Converter<String,D> {
    @Override
    public D convert(String data, Class<D> typeClass) {
        try {
            return new Gson().fromJson(data, typeClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<D> convertList(String data, Class<D> typeClass) {
        try {
            // Builds the runtime type List<typeClass>, for example List<Foo> for Foo.class, so
            // Gson creates Foo elements rather than generic maps.
            Type type = TypeToken.getParameterized(List.class, typeClass).getType();
            return new Gson().fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
