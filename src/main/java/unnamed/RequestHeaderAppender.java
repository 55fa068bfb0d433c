package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Flowable;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.Headers;

import retrofit2.Call;

public abstract class RequestHeaderAppender {
    public static ObserverBase subscribeWithHeaders(Flowable flowable, ObserverBase observer) {
        BaseApiRequest apiRequest = (BaseApiRequest) ThreadLocalHolder.current.get();
        ThreadLocalHolder.current.remove();

        Call call = null;

        if (apiRequest != null) {
            Type type = null;

            // Dig the original Retrofit call out of the flowable chain
            try {
                Field sourceField = flowable.getClass().getSuperclass().getDeclaredField("source");
                sourceField.setAccessible(true);
                Object source = sourceField.get(flowable);

                Field upstreamField = source.getClass().getDeclaredField("upstream");
                upstreamField.setAccessible(true);
                Object upstream = upstreamField.get(source);

                Field nestedUpstreamField = upstream.getClass().getDeclaredField("upstream");
                nestedUpstreamField.setAccessible(true);
                Object nestedUpstream = nestedUpstreamField.get(upstream);

                Field originalCallField = nestedUpstream.getClass().getDeclaredField("originalCall");
                originalCallField.setAccessible(true);
                call = (Call) originalCallField.get(nestedUpstream);

                Logger2.logDebug("found call from flowable");
            } catch (Exception e) {
                Logger2.logDebug("findFlowableCall error: " + e.getMessage());
            }

            HashMap headers = new HashMap();

            if (apiRequest.enableTCLDns()) {
                AppConfig.getInstance().getClass();
                headers.put("tcl-dns-enabled", "1");

                headers.put("tcl-dns-sync-request", !apiRequest.tclDnsSyncRequest() ? "0" : "1");
                headers.put("tcl-dns-continue-default-request", !apiRequest.enableTCLDnsDefaultRequest() ? "0" : "1");
            }

            Logger2.logDebug("tcl dns headers: " + headers);

            if (!headers.isEmpty()) {
                if (call == null) {
                    Logger2.logDebug("call is null");
                } else {
                    try {
                        Call occurCall = call;

                        // Unwrap the delegate call when the call is wrapped by a callback executor
                        try {
                            Field delegateField = RetrofitDelegateHolder.class.getDeclaredField("delegate");
                            delegateField.setAccessible(true);
                            Object delegate = delegateField.get(occurCall);

                            if (delegate instanceof Call) {
                                occurCall = (Call) delegate;
                            }

                            Logger2.logDebug("found call from ExecutorCallbackCall");
                        } catch (Exception e) {
                            Logger2.logDebug("exception occur: " + e.getMessage() + ", continue.");
                        }

                        Field factoryField = occurCall.getClass().getDeclaredField("requestFactory");
                        factoryField.setAccessible(true);
                        Object factory = factoryField.get(occurCall);

                        Logger2.logDebug("factory: " + factory);

                        if (factory != null) {
                            Field headersField = factory.getClass().getDeclaredField("headers");
                            headersField.setAccessible(true);
                            Headers existingHeaders = (Headers) headersField.get(factory);

                            Headers newHeaders;
                            if (existingHeaders == null) {
                                newHeaders = Headers.of(headers);
                            } else {
                                Headers.Builder builder = existingHeaders.newBuilder();
                                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                                    builder.removeAll((String) entry.getKey())
                                            .add((String) entry.getKey(), (String) entry.getValue());
                                }
                                newHeaders = builder.build();
                            }

                            Logger2.logDebug("headers: " + newHeaders);

                            headersField.set(factory, newHeaders);
                            Logger2.logDebug("append headers success");
                        } else {
                            Logger2.logDebug("request factory is null");
                        }
                    } catch (Exception e) {
                        Logger2.logDebug("append headers fail: " + e.getMessage());
                    }
                }
            }

            if (apiRequest.useCache()) {
                Type superType = observer.getClass().getGenericSuperclass();

                if (superType instanceof ParameterizedType) {
                    Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                    type = args[0];
                }

                if (type != null && call != null) {
                    Flowable[] sources = new Flowable[] {
                            new ObservableWrapper2(new SimpleSqlQuery(3, call, type), 1).e(3),
                            new ObservableWrapper2(new MultiRoleHolder(call, 11), 1).e(3)
                    };

                    flowable = new DeferredFlowable(sources, 0);
                }
            }
        }

        if (apiRequest == null || apiRequest.observeOnMainThread()) {
            HandlerScheduler mainScheduler = AndroidSchedulers.mainThread();
            flowable.getClass();
            int bufferSize = Flowable.a;
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            flowable = new FlowableObserveOn(flowable, mainScheduler, bufferSize);
        }

        Executor executor = AppConfig.getInstance().getNetworkConfig().callbackExecutor;
        Scheduler callbackScheduler;
        Handler handler;

        try {
            Field handlerField = ExecutorHandlerHolder.class.getDeclaredField("handler");
            handlerField.setAccessible(true);
            handler = (Handler) handlerField.get(executor);
        } catch (Exception e2) {
            handler = null;
        }

        // Subscribe on the callback executor only when it does not post to the main looper
        if (handler == null || handler.getLooper() == Looper.getMainLooper() || executor == null) {
            callbackScheduler = Schedulers.IO;
        } else {
            Scheduler singleScheduler = Schedulers.SINGLE;
            callbackScheduler = new ExecutorDispatcher(executor);
        }

        flowable.getClass();
        ObjectHelper.requireNonNull(callbackScheduler, "scheduler is null");
        FlowableSubscribeOn subscribeOn = new FlowableSubscribeOn(flowable, callbackScheduler);
        ColorModeHelper onError = EmptyErrorConsumer.INSTANCE;
        ObjectHelper.requireNonNull(onError, "onError is null");
        new CallbackSubscriber(subscribeOn, onError).a(observer);
        return observer;
    }

    public static String lowerCase(String value) {
        if (value != null) {
            Locale locale = Locale.ENGLISH;
            value = value.toLowerCase(locale);
            return value;
        }
        return "";
    }

    public static String normalize(String value) {
        value = lowerCase(value);
        value = value.trim();
        return value;
    }

    // Murmur3 32-bit mixing step
    public static int mixHash(int h) {
        int a = h * -862048943;
        int h1 = Integer.rotateLeft(a, 15);
        return h1 * 461845907;
    }
}
