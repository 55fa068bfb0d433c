/*
 * Turns the callback-style login into an Observable that emits one item. The four strings are
 * fixed at construction and passed on each subscription, so subscribing again logs in again.
 */
package unnamed;

import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Logs in to an Xtream panel through IptvXtreamApi and emits the accepted login; a refused or
 * failed login is emitted as the error, carrying the API's result code.
 */
public final class XtreamLoginRequest implements ObservableOnSubscribe<Object> {
    public final String host;
    public final String username;
    public final String password;
    public final String title;

    public XtreamLoginRequest(String host, String username, String password, String title) {
        this.host = host;
        this.username = username;
        this.password = password;
        this.title = title;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // The argument order differs from the constructor: title comes first, then host, username
        // and password.
        IptvXtreamApi.getInstance(AppGlobals.getApplication()).login(title, host, username, password, (result, code) -> {
            // Success is judged only by a non-null result. The code appears only in the error
            // message, so code 5, for example, gives "xtream login failed: 5".
            if (result != null) {
                emitter.onNext(result);
                emitter.onComplete();
            } else {
                // When the subscriber has already disposed, the failure is dropped instead of
                // going to RxJava's global handler.
                emitter.tryOnError(new IllegalStateException("xtream login failed: " + code));
            }
        });
    }
}
