/*
 * Turns Retrofit calls into RxJava streams configured by the BaseApi that ApiCache holds for the
 * current thread. Each create method consumes that api and adds DNS headers through setDNSHeader.
 * When the api asks for caching, it replaces the stream with ObservableFactory's disk observable
 * followed by its network observable. The call inside a stream and a call's header list are
 * reached through reflection on private fields; a failure is logged and yields null or leaves the
 * call unchanged. Every stream subscribes on createScheduler, observes on the main thread unless
 * the api opts out, and sends errors to ApiErrorConsumer.
 */
package com.ralsadex.ff.component.core.http.core.utils;

import android.os.Handler;
import android.os.Looper;

import com.ralsadex.ff.component.core.http.api.ApiErrorConsumer;
import com.ralsadex.ff.component.core.http.api.ApiObserver;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;
import com.ralsadex.ff.component.core.http.api.BaseApi;
import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.core.http.core.localserver.observable.ObservableFactory;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Headers;

import retrofit2.Call;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CallUtils {

    /**
     * Unwraps a callback-executor wrapper to its delegate call, then rewrites the headers field of
     * that call's requestFactory object itself. Given keys replace existing values of the same
     * name, and other headers are kept: A: 1, B: 2 plus {B: 3} gives A: 1, B: 3. Any reflection
     * failure is logged and leaves the headers as they were.
     */
    public static <T> void appendHeaders(Call<T> call, Map<String, String> headers) {
        if (call == null) {
            LogPrinter.print("call is null");
            return;
        }
        try {
            // extract the original call
            try {
                Class<?> clazz = Class.forName("retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall");
                Field cf = clazz.getDeclaredField("delegate");
                cf.setAccessible(true);
                Object tmp = cf.get(call);
                if (tmp instanceof Call) {
                    call = (Call<T>) tmp;
                }
                LogPrinter.print("found call from ExecutorCallbackCall");
            } catch (Exception e) {
                // A call that is not an ExecutorCallbackCall makes the field read throw, so that
                // call is used as it is.
                LogPrinter.print("exception occur: " + e.getMessage() + ", continue.");
            }

            Field rf =  call.getClass().getDeclaredField("requestFactory");
            rf.setAccessible(true);
            Object  factory = rf.get(call);

            LogPrinter.print("factory: " + factory);
            if (factory != null) {
                Field f = factory.getClass().getDeclaredField("headers");
                f.setAccessible(true);

                // append headers to the api
                Headers origin = (Headers) f.get(factory);
                Headers newHeaders;
                if (origin == null) {
                    newHeaders = Headers.of(headers);
                } else {
                    Headers.Builder builder = origin.newBuilder();
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        builder.removeAll(entry.getKey()).add(entry.getKey(), entry.getValue());
                    }
                    newHeaders = builder.build();
                }
                LogPrinter.print("headers: " + newHeaders);
                f.set(factory, newHeaders);
                LogPrinter.print("append headers success");
                return;
            }
            LogPrinter.print("request factory is null");
        } catch (Exception e) {
            LogPrinter.print("append headers fail: " + e.getMessage());
        }
    }

    /** Convert retrofit2 call to rxJava Observable
     *
     * @param call retrofit2 call
     * @param typeOfT the type for the call which indicates the api result model
     * @param <T> the type for the call
     * @return the converted Observable
     */
    public static <T> Observable<T> createCall(Call<T> call, Type typeOfT) {
        // Built first, so it is the stream returned when no api was stored or caching is off.
        Observable<T> observable = ObservableFactory.networkObservable(call);
        // find also clears the thread's slot, so the api applies to this conversion only.
        BaseApi<?> api = ApiCache.find();

        if (api != null) {
            setDNSHeader(call, api);
            // Disk runs first and emits the cached item if one exists; the network observable then
            // stores the fresh body and emits it only when nothing was cached.
            if (api.useCache()) {
                observable = Observable.concat(
                        ObservableFactory.createDiskObservable(call, typeOfT),
                        ObservableFactory.createNetWorkObservable(call)
                );
            }
        }
        // This also applies when no api was stored, so delivery on the main thread is the default.
        if (api == null || api.observeOnMainThread()) {
            observable = observable.observeOn(AndroidSchedulers.mainThread());
        }
        return observable
                .subscribeOn(createScheduler())
                .doOnError(ApiErrorConsumer.sErrorConsumer);
    }

    /** Convert retrofit2 call to rxJava Flowable
     *
     * @param flowable rxJava flowable converted from retrofit2 here
     * @param subscriber the subscriber for the flowable
     * @param <T> the type for the call which indicates the api result model
     * @return the converted Flowable
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Flowable<T> createFlowable(Flowable<T> flowable,
                                                 ApiSubscriber<T> subscriber) {
        BaseApi<?> api = ApiCache.find();

        if (api != null) {
            // May return null, in which case the cache sources below are skipped and appendHeaders
            // logs the null call.
            Call<T> call = findFlowableCall(flowable);
            setDNSHeader(call, api);
            if (api.useCache()) {
                // The cached JSON can only be parsed with the subscriber's generic type, so
                // without that type the original flowable is kept.
                Type typeOfT = findSubscriberType(subscriber);
                if (typeOfT != null && call != null) {
                    // BUFFER holds items until they are requested, and each of the two sources
                    // emits at most one item.
                    BackpressureStrategy strategy = BackpressureStrategy.BUFFER;
                    Flowable diskFlowable = ObservableFactory.createDiskObservable(call, typeOfT).toFlowable(strategy);
                    Flowable netFlowable = ObservableFactory.createNetWorkObservable(call).toFlowable(strategy);
                    // concatenate the disk and network sources
                    flowable = Flowable.concat(diskFlowable, netFlowable);
                }
            }
        }
        if (api == null || api.observeOnMainThread()) {
            flowable = flowable.observeOn(AndroidSchedulers.mainThread());
        }
        return flowable
                .subscribeOn(createScheduler())
                .doOnError(ApiErrorConsumer.sErrorConsumer);
    }

    public static <T> Observable<T> createObservable(Observable<T> observable,
                                                     ApiObserver<T> observer) {
        BaseApi<?> api = ApiCache.find();

        if (api != null) {
            Call<T> call = findObservableCall(observable);
            setDNSHeader(call, api);
            if (api.useCache()) {
                Type typeOfT = findObserverType(observer);
                if (typeOfT != null && call != null) {
                    observable = Observable.concat(
                            ObservableFactory.createDiskObservable(call, typeOfT),
                            ObservableFactory.createNetWorkObservable(call)
                    );
                }
            }
        }
        if (api == null || api.observeOnMainThread()) {
            observable = observable.observeOn(AndroidSchedulers.mainThread());
        }
        return observable
                .subscribeOn(createScheduler())
                .doOnError(ApiErrorConsumer.sErrorConsumer);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Scheduler createScheduler() {
        // Retrofit's callback executor is used only when it is the platform main-thread executor
        // and its handler runs on a non-main looper. Any other executor, including null, makes the
        // field read throw, so it falls back to Schedulers.io().
        Executor callbackExecutor = HttpCore.getInstance().getRetrofit().callbackExecutor();
        try {
            Class<?> clazz = Class.forName("retrofit2.Platform$Android$MainThreadExecutor");
            Field cf = clazz.getDeclaredField("handler");
            cf.setAccessible(true);
            Handler handler = (Handler) cf.get(callbackExecutor);
            if (handler != null) {
                if (handler.getLooper() != Looper.getMainLooper()) {
                    // wrap the user-defined callbackExecutor in a scheduler
                    if (callbackExecutor != null) {
                        return Schedulers.from(callbackExecutor);
                    }
                }
            }
        } catch (Exception e) {
            // fall back to the default scheduler
        }
        return Schedulers.io();
    }

    @SuppressWarnings("unchecked")
    public static <T> Call<T> findObservableCall(Observable<T> o) {
        // Reads the private upstream field of o, then the originalCall field of that object; a
        // missing field or a null step ends in the catch and null is returned.
        Call<T> call = null;
        try {
            Field upstreamFiled = o.getClass().getDeclaredField("upstream");
            upstreamFiled.setAccessible(true);

            Object fiobs = upstreamFiled.get(o);
            Field callFiled = fiobs.getClass().getDeclaredField("originalCall");
            callFiled.setAccessible(true);
            call = (Call<T>) callFiled.get(fiobs);
            LogPrinter.print("found call from observable");
        } catch (Exception e) {
            LogPrinter.print("findObservableCall error: " + e.getMessage());
        }
        return call;
    }

    @SuppressWarnings("unchecked")
    public static <T> Call<T> findFlowableCall(Flowable<T> flowable) {
        Call<T> call = null;
        try {
            // Walks source on the superclass, then two upstream fields, then originalCall, so any
            // other operator chain returns null.
            Field upstreamFiled = flowable.getClass().getSuperclass().getDeclaredField("source");
            upstreamFiled.setAccessible(true);


            Object map = upstreamFiled.get(flowable);
            Field callFiled1 = map.getClass().getDeclaredField("upstream");
            callFiled1.setAccessible(true);

            Object callBackHandler = callFiled1.get(map);
            Field callFiled2 = callBackHandler.getClass().getDeclaredField("upstream");
            callFiled2.setAccessible(true);
            Object callBackCall = callFiled2.get(callBackHandler);
            Field callFiled = callBackCall.getClass().getDeclaredField("originalCall");
            callFiled.setAccessible(true);
            call = (Call<T>) callFiled.get(callBackCall);
            LogPrinter.print("found call from flowable");
            return call;
        } catch (Exception e) {
            LogPrinter.print("findFlowableCall error: " + e.getMessage());
            return call;
        }
    }

    /**
     * When the subscriber's class directly extends a parameterized type, as an anonymous new
     * Base<User>() {} does, this returns the first type argument, User; otherwise it returns null.
     */
    public static <T> Type findSubscriberType(ApiSubscriber<T> subscriber) {
        Type superClass = subscriber.getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            return ((ParameterizedType) superClass).getActualTypeArguments()[0];
        }
        return null;
    }

    public static <T> Type findObserverType(ApiObserver<T> observer) {
        Type superClass = observer.getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            return ((ParameterizedType) superClass).getActualTypeArguments()[0];
        }
        return null;
    }

    /**
     * The HttpCore common headers and three flag headers valued "1" or "0" are added only when the
     * api's DNS flag is on. Otherwise the map stays empty and the call is left untouched.
     */
    public static <T> void setDNSHeader(Call<T> call, BaseApi<?> api) {
        // TCL DNS headers
        Map<String, String> headers = new HashMap<>();
        if (api.enableTCLDns()) {
            Map<String, String> base = HttpCore.getInstance().commonHeaders();
            if (base != null) headers.putAll(base);
            headers.put("tcl-dns-enabled", "1");
            headers.put("tcl-dns-sync-request", api.tclDnsSyncRequest() ? "1" : "0");
            headers.put("tcl-dns-continue-default-request", api.enableTCLDnsDefaultRequest() ? "1" : "0");
        }
        LogPrinter.print("tcl dns headers: " + headers);
        if (!headers.isEmpty()) {
            CallUtils.appendHeaders(call, headers);
        }
    }

}
