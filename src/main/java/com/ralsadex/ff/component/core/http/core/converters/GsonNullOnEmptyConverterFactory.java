/*
 * Turns a response body whose declared length is zero into null and passes any other body to the
 * converter Retrofit would have used next. Because nextResponseBodyConverter searches only the
 * factories after this one, it must sit ahead of the Gson factory in the converter list.
 */
package com.ralsadex.ff.component.core.http.core.converters;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

//解决Gson解维数据为空问题
public class GsonNullOnEmptyConverterFactory extends Converter.Factory {

    private static Object convertUnlessEmpty(Converter<ResponseBody, ?> convert, ResponseBody value) throws IOException {
        // Only a length of exactly 0 counts as empty; an unknown length of -1 still goes to the
        // converter.
        return value.contentLength() == 0 ? null : convert.convert(value);
    }

    public static Object convertOrNull(Converter<ResponseBody, ?> convert, ResponseBody body) throws IOException {
        return convertUnlessEmpty(convert, body);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // 空响应体返回null,其余交给下一个转换器
        return body -> convertUnlessEmpty(delegate, body);
    }
}
