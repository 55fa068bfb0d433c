/*
 * Calls the repository's requestSearchEngine synchronously on the subscribing thread with the
 * stored app version, zone, client type and language. It then emits the data and completes, or
 * signals an error.
 */
package unnamed;

import com.ralsadex.browser.model.api.SearchEngineApi;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The search-engine request of the launch screen, run when subscribed: emits the engine, or an
 * error carrying the server message when the answer has none.
 */
public final class SearchEngineRequest implements ObservableOnSubscribe<Object> {
    public final ConfigRepository repository;
    public final String appVersion;
    public final String zone;
    public final String clientType;
    public final String language;
    public final int kind;

    public SearchEngineRequest(ConfigRepository repository, String appVersion, String zone, String clientType,
                               String language, int kind) {
        this.repository = repository;
        this.appVersion = appVersion;
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        SearchEngineApi.Entity entity = repository.requestSearchEngine(appVersion, zone, clientType, language);
        if (entity == null || entity.getData() == null) {
            // No entity gives "no answer"; an entity without data gives its own message, which may
            // itself be null.
            emitter.onError(new Exception(entity == null ? "no answer" : entity.getMsg()));
            return;
        }
        // One item and then completion, so each subscription yields a single engine value.
        emitter.onNext(entity.getData());
        emitter.onComplete();
    }
}
