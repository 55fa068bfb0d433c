// Members split off from DeferredTask that stay out: the Netflix player's MSL payload callback (the player and
// MslPayloadParser are in no file, and nothing starts the player) and the home-channel request kind, a repeat (its
// HomeChannelCallback is in no file; the built ChannelRepository makes that request itself); nothing creates them.
package unnamed;

import com.pelrevio.drm.netflix.MslPayloadParser;
import com.pelrevio.drm.netflix.NetflixClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ralsadex.browser.model.api.HomeChannelApi;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * One object serves two callbacks: onSuccess forwards a Play Services task result, and subscribe
 * starts an Rx request when kind is 2. The fields are read as different types on each path, so
 * target and extra must match the path used, or the casts throw ClassCastException.
 */
final public class DeferredTaskPendingCases implements OnSuccessListener, ObservableOnSubscribe {

    public final Object target;
    /**
     * In kind 2 these three strings are simply the first three request arguments, in this order.
     */
    public final String url, mimeType, fileName;
    public final Object extra;
    public final int kind;

    public DeferredTaskPendingCases(Object target, String url, String mimeType, String fileName, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.url = url;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.extra = extra;
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value must be a String; it is passed last, after the four stored values.
        MslPayloadParser.MslCallback.deliver((MslPayloadParser.MslCallback) this.target, this.url, this.mimeType, this.fileName, (NetflixClient) this.extra, (String) obj);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {

        switch (kind) {
            case 2:
                ExplorerRequestFactory explorerRequestFactory = (ExplorerRequestFactory) target;
                String str = (String) extra;

                RequestExecutor.execute(new HomeChannelApi(url, mimeType,
                        fileName, str, explorerRequestFactory.isTclBrand).build(), new HomeChannelCallback(emitter));
                break;
            default:
                // Any kind but 2 fails at subscribe time, with the kind as the message.
                throw new IllegalArgumentException(String.valueOf(kind));
        }
    }
}
