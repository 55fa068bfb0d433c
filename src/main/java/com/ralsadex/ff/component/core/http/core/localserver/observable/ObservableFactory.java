package com.ralsadex.ff.component.core.http.core.localserver.observable;

import com.ralsadex.ff.component.core.http.core.localserver.cache.CacheUtils;
import com.ralsadex.ff.component.core.http.core.utils.LogPrinter;
import com.ralsadex.ff.component.utils.common.GsonUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Response;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ObservableFactory {

    /**
     * Runs the call on the calling thread. An IOException from execute() propagates. A null body
     * is passed to b() as a NullPointerException instead of being passed to c().
     */
    private static void executeAndEmit(Call call, ObservableEmitter emitter) throws IOException {
        Response response = call.execute();
        Object data = response.body();
        if (data != null) {
            emitter.onNext(data);
        } else {
            NullPointerException e = new NullPointerException("body is null");
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    /**
     * Create disk observable
     *
     * @param call {@code Call} Each call yields its own HTTP request and response pair. Use {@code clone()} to write
     *             multiple requests to the same endpoint.
     * @param type the return type for retrofit response
     * @return new observable that emits the cached data
     */
    public static <T> Observable<T> createDiskObservable(final Call<T> call, final Type type) {
        // Reads the cache without executing the call. On a miss c() is never called and the
        // sequence goes straight to a(), so a concatenated network source still runs.
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                LogPrinter.print("observableDiskCache");
                String jsonStr = CacheUtils.readJsonStrFromFile(call.request());
                if (jsonStr != null) {
                    Object data = GsonUtils.fromJson(jsonStr, type);
                    emitter.onNext(data);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Create network observable
     *
     * @param call {@code Call} Each call yields its own HTTP request and response pair. Use {@code clone()} to write
     *             multiple requests to the same endpoint.
     * @return new observable that emits the network data and when network request finished, data should be cached
     */
    public static <T> Observable<T> createNetWorkObservable(final Call<T> call) {
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws IOException {
                LogPrinter.print("observableNetWork");
                // If a cached value exists, it was already emitted from disk. The network result
                // then only refreshes the cache and is not emitted, and its errors are swallowed
                // by requestQuietly. Without a cached value, an exception from execute()
                // propagates.
                boolean fromCache = CacheUtils.readJsonStrFromFile(call.request()) != null;
                Response<T> response = fromCache ? requestQuietly(call) : call.execute();

                // Only 200 responses are cached or emitted.
                if (response != null && response.code() == 200) {
                    CacheUtils.writeJsonStrToFile(response);
                    if (response.body() != null && !fromCache) {
                        emitter.onNext(response.body());
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * 网络缓存获取数据的步骤：
     * 1. 创建能发射<code>T</code>的被观察者<code>Observable</code>,
     * 2. 订阅,
     * 3. 发射数据.
     *
     * @param call the call for <code>retrofit</code>
     * @param <T>  the type of the data that this emitter will accepted
     * @return the created <code>Observable</code>
     */
    public static <T> Observable<T> networkObservable(final Call<T> call) {
        return Observable.create(emitter -> executeAndEmit(call, emitter));
    }

    /**
     * Returns null instead of throwing on any failure.
     */
    public static <T> retrofit2.Response<T> requestQuietly(Call<T> call) {
        try {
            return call.execute();
        } catch (Exception e) {
            LogPrinter.print("ignore exception:" + e.getMessage());
            return null;
        }
    }

    public static void emitResponse(Call call, ObservableEmitter emitter) throws IOException {
        executeAndEmit(call, emitter);
    }

}
