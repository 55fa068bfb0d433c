/*
 * Supplies Retrofit with Gson-backed converters: for each request or response type it asks the
 * held Gson for a TypeAdapter and wraps it in a request or response body converter. The
 * no-argument create derives a lenient copy of the shared Gson from GsonUtils, while create(Gson)
 * uses the given instance as is.
 */
package com.ralsadex.ff.component.core.http.core.converters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralsadex.ff.component.utils.common.GsonUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import unnamed.BindingErrors;

//使用Gson解维转换器
public class GsonConverterFactory extends Converter.Factory {
    /**
     * Shared by every converter this factory builds.
     */
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        // A null Gson is reported to BindingErrors and then rejected, since throw null raises a
        // NullPointerException.
        if (gson == null) {
            BindingErrors.reportNull("gson is null");
            throw null;
        }
        this.gson = gson;
    }


    public static GsonConverterFactory create() {
        // newBuilder starts from the shared instance's settings, so only this factory's copy has
        // leniency turned on.
        return create(GsonUtils.getGson().newBuilder().setLenient() // 设置解析json的宽松模式
                .create());
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
