package unnamed;

public interface ResultObserver {

    void onComplete();

    void onError(Throwable e);

    void onNext(Object value);

    void onSubscribe(UpstreamHandle handle);
}
