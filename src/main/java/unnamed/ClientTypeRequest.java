/*
 * Runs the ad config request synchronously inside subscribe, so the network call happens on
 * whatever scheduler the subscriber chose. The answer then becomes either one item followed by
 * completion, or a single error.
 */
package unnamed;

import com.ralsadex.browser.model.api.AdConfigListApi;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The ad config request of the launch screen, run when subscribed: emits the config list, or an
 * error carrying the server message when the answer has no data.
 */
public final class ClientTypeRequest implements ObservableOnSubscribe<Object> {
    public final String clientType;
    public final int kind;
    public final ConfigRepository repository;

    public ClientTypeRequest(String clientType, int kind, ConfigRepository repository) {
        this.clientType = clientType;
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // blockingFirst holds the subscribing thread until the API emits; a failed or empty
        // request throws out of subscribe rather than reaching the checks below.
        AdConfigListApi.Entity entity = new AdConfigListApi(clientType).build().blockingFirst();
        if (entity == null || entity.getData() == null) {
            emitter.onError(new Exception(entity == null ? "no answer" : entity.getMsg()));
            return;
        }
        emitter.onNext(entity.getData());
        emitter.onComplete();
    }
}
