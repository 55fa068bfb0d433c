/*
 * getLoadingEvent makes the loading event on its first call and returns that same instance
 * afterwards, so every observer and sender share it.
 */
package unnamed;

/**
 * The one-shot UI events a view model sends to its screen: the loading indicator (true shows it,
 * false hides it) and info tips (a refused input, which the screen warns of). Each event is created
 * on first use.
 */
public final class UiMessageLiveData {
    public SingleLiveEvent<Boolean> loadingEvent;
    public SingleLiveEvent<Boolean> infoTips;

    public SingleLiveEvent<Boolean> getLoadingEvent() {
        if (loadingEvent == null) {
            loadingEvent = new SingleLiveEvent<>();
        }
        return loadingEvent;
    }
}
