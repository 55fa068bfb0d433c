/*
 * When subscribed, deletes one IptvPlayList row by id through LitePal on the subscribing thread,
 * emits the value LitePal returns once and completes. An exception thrown by the delete reaches
 * subscribers as onError through RxJava's create wrapper.
 */
package unnamed;

import com.ralsadex.browser.model.data.IptvPlayList;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.litepal.LitePal;

/** Deletes the saved playlist with this id and emits how many rows went. */
public final class IdTask implements ObservableOnSubscribe<Object> {
    public final int id;
    public final int type;

    public IdTask(int id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        emitter.onNext(LitePal.delete(IptvPlayList.class, id));
        emitter.onComplete();
    }
}
