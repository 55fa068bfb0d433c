package unnamed;

import com.ralsadex.ff.component.core.http.api.ApiSubscriber;
import com.ralsadex.ff.component.core.http.core.localserver.observable.ObservableFactory;
import com.ralsadex.ff.component.core.http.core.utils.CallUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;

public abstract class RequestHeaderAppender {
    /**
     * Subscribes a request built by a BaseApiRequest the way CallUtils does it for BaseApi: the
     * DNS headers go on the Retrofit call, a cached request reads the disk copy before the
     * network, results come on the main thread unless the request says otherwise.
     */
    public static ApiSubscriber subscribeWithHeaders(Flowable flowable, ApiSubscriber observer) {
        BaseApiRequest apiRequest = (BaseApiRequest) ThreadLocalHolder.current.get();
        ThreadLocalHolder.current.remove();

        if (apiRequest != null) {
            // Dig the original Retrofit call out of the flowable chain
            Call call = CallUtils.findFlowableCall(flowable);

            HashMap headers = new HashMap();
            if (apiRequest.enableTCLDns()) {
                headers.put("tcl-dns-enabled", "1");
                headers.put("tcl-dns-sync-request", !apiRequest.tclDnsSyncRequest() ? "0" : "1");
                headers.put("tcl-dns-continue-default-request", !apiRequest.enableTCLDnsDefaultRequest() ? "0" : "1");
            }
            Logger2.log("tcl dns headers: " + headers);
            if (!headers.isEmpty()) {
                CallUtils.appendHeaders(call, headers);
            }

            if (apiRequest.useCache()) {
                Type type = null;
                Type superType = observer.getClass().getGenericSuperclass();
                if (superType instanceof ParameterizedType) {
                    type = ((ParameterizedType) superType).getActualTypeArguments()[0];
                }
                if (type != null && call != null) {
                    flowable = Flowable.concat(
                            ObservableFactory.createDiskObservable(call, type).toFlowable(BackpressureStrategy.BUFFER),
                            ObservableFactory.createNetWorkObservable(call).toFlowable(BackpressureStrategy.BUFFER));
                }
            }
        }

        if (apiRequest == null || apiRequest.observeOnMainThread()) {
            flowable = flowable.observeOn(AndroidSchedulers.mainThread());
        }
        // Errors reach the observer; the extra error hook does nothing.
        flowable.subscribeOn(CallUtils.createScheduler())
                .doOnError(error -> { })
                .subscribe(observer);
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
