/*
 * When subscribed, hands the whole channel list to IptvRepository.insertM3uList on the subscribing
 * thread, emits its return value once and completes.
 */
package unnamed;

import com.ralsadex.browser.model.data.M3uBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/** Stores a fetched playlist's channels through the repository and emits whether that worked. */
public final class InsertM3uListTask implements ObservableOnSubscribe<Object> {
    public final int type;
    public final IptvRepository repository;
    public final List<M3uBean> list;

    public InsertM3uListTask(int type, IptvRepository repository, List<M3uBean> list) {
        this.type = type;
        this.repository = repository;
        this.list = list;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // In RxJava 2, a null return here would turn onNext into an onError with
        // NullPointerException.
        emitter.onNext(repository.insertM3uList(list));
        emitter.onComplete();
    }
}
