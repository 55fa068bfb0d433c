/*
 * Reads a response body into the target type with a Gson TypeAdapter, logs how long parsing took,
 * then rejects trailing content after the first JSON value. The parsed object is offered to the
 * ApiErrorFilter list from HttpCore, and a filter can turn it into an ApiException that is thrown
 * to the caller. The body is closed whether parsing succeeds or fails.
 */
package com.ralsadex.ff.component.core.http.core.converters;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.ralsadex.ff.component.core.http.api.ApiErrorFilter;
import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.core.http.core.exception.ApiException;
import com.ralsadex.ff.component.core.http.core.utils.LogPrinter;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;

    private final TypeAdapter<T> typeAdapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        long s = System.currentTimeMillis();
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T t = typeAdapter.read(jsonReader);
            LogPrinter.print("-> json解析耗时：" + (System.currentTimeMillis() - s));
            // Trailing data, such as a second top-level value, makes the call fail instead of
            // being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            List<ApiErrorFilter> filters = HttpCore.getInstance().getFilters();
            for (ApiErrorFilter filter : filters) {
                // The first filter that claims the object decides; if its create returns null, the
                // object is returned without consulting later filters.
                if (filter.instanceOf(t)) {
                    ApiException error = filter.create(t);
                    if (error != null) {
                        throw error;
                    }
                    return t;
                }
            }
            return t;
        } finally {
            value.close();
        }
    }
}
