/*
 * Supplies lazily created dependencies: invoke switches on the index and returns the object for
 * that case. Results include the MiddleWareApi service, Glide RequestOptions that centre-crop and
 * round corners, the application context, an IO coroutine scope, coroutine exception handlers, a
 * selector drawable, the device's IPv4 address and several default objects. The instance stores
 * nothing but its index. Each invoke call builds new option objects, scopes and handlers; service
 * and context cases return what their lookups give.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Produces one value chosen by the index fixed at construction; indexes 0 to 28 each have a case
 * (2, 3, 4, 7, 23 and 28, which nothing creates, are in ValueSupplier2PendingCases), and any other index
 * falls to the default user id.
 */
public final class ValueSupplier2 implements Function0<Object> {
    /**
     * Fixed at construction; every invoke call on the same instance takes the same case.
     */
    public final int index;

    /**
     * Returning Unit and doing nothing, this function makes every handler built from it swallow
     * the exceptions it receives. One shared instance serves cases 1, 11 and 26.
     */
    private static final Function2<CoroutineContext, Throwable, Unit> IGNORE_EXCEPTION = (context, throwable) -> Unit.INSTANCE;


    public ValueSupplier2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Cases 0, 5, 8, 13, 20, 21, 24 and 25 all make the same service lookup.
                return (MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class);
            case 1:
                // The search view model's handler: failures of its tip requests are ignored.
                return CoroutineExceptionHandlerKt.CoroutineExceptionHandler(IGNORE_EXCEPTION);
            case 5:
                return (MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class);
            case 6:
                // The corner radius is dimen_4 converted to pixels. The crop is applied before the
                // rounding, so corners are cut from the cropped image.
                RequestOptions RequestOptions = new RequestOptions();
                CenterCrop CenterCrop = new CenterCrop();
                RoundedCorners RoundedCorners = new RoundedCorners(DimenResolver.pixelSize(R.dimen.dimen_4));
                return (RequestOptions) RequestOptions.transform(CenterCrop, RoundedCorners);
            case 8:
                return (MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class);
            case 9:
                return AppGlobals.getApplication().getApplicationContext();
            case 10:
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The scope's whole context is the IO dispatcher, with no Job added.
                return new ContextScope(dispatcher);
            case 11:
                // An exception handler that ignores what it is given.
                return CoroutineExceptionHandlerKt.CoroutineExceptionHandler(IGNORE_EXCEPTION);
            case 12:
                return ContextCompat.getDrawable(AppContext.getApplication(), R.drawable.element_button_select_selector);
            case 13:
                return (MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class);
            case 14:
                return AppGlobals.getApplication().getApplicationContext();
            case 15:
                // First non-loopback IPv4 address of an active interface, or "" if there is none
                String str = "";
                try {
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    LinkedList linkedList = new LinkedList();
                    while (networkInterfaces.hasMoreElements()) {
                        NetworkInterface networkInterface = networkInterfaces.nextElement();
                        if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                linkedList.addFirst(inetAddresses.nextElement());
                            }
                        }
                    }
                    Iterator iterator = linkedList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        InetAddress inetAddress = (InetAddress) iterator.next();
                        if (!inetAddress.isLoopbackAddress()) {
                            String hostAddress = inetAddress.getHostAddress();
                            // A colon marks an IPv6 address, and those are skipped.
                            if (hostAddress.indexOf(':') < 0) {
                                return hostAddress;
                            }
                        }
                    }
                } catch (SocketException e) {
                    // A failure while listing interfaces is only printed, and "" is returned.
                    e.printStackTrace();
                }
                return str;
            case 16:
                // Cases 16 to 19 return a new default instance on each call.
                return new DefaultEntryHolder();
            case 17:
                return new DomainLinkMatcher();
            case 18:
                return new DefaultPlaceholder();
            case 19:
                return new DefaultZeroArgSubclass();
            case 20:
                return (MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class);
            case 21:
                return (MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class);
            case 22:
                RequestOptions RequestOptions2 = new RequestOptions();
                CenterCrop CenterCrop2 = new CenterCrop();
                // Cases 22 and 27 build identical options with a dimen_12 radius, larger than the
                // dimen_4 radius of case 6.
                RoundedCorners RoundedCorners2 = new RoundedCorners(DimenResolver.pixelSize(R.dimen.dimen_12));
                return (RequestOptions) RequestOptions2.transform(CenterCrop2, RoundedCorners2);
            case 24:
                return (MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class);
            case 25:
                return (MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class);
            case 26:
                return CoroutineExceptionHandlerKt.CoroutineExceptionHandler(IGNORE_EXCEPTION);
            case 27:
                RequestOptions RequestOptions3 = new RequestOptions();
                CenterCrop CenterCrop3 = new CenterCrop();
                RoundedCorners RoundedCorners3 = new RoundedCorners(DimenResolver.pixelSize(R.dimen.dimen_12));
                return (RequestOptions) RequestOptions3.transform(CenterCrop3, RoundedCorners3);
            default:
                // The account manager is fetched but not asked: the user id is always "unknown".
                ServiceLocator2.getInstance().getAccountManager();
                return "unknown";
        }
    }
}
