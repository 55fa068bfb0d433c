package unnamed;

/**
 * The one-shot UI events a view model sends to its screen: the loading indicator (true shows it,
 * false hides it), info tips and warnings. Each event is created on first use.
 */
public final class UiMessageLiveData {
    public SingleLiveEvent<Boolean> loadingEvent;
    public SingleLiveEvent<Boolean> infoTips;
    public SingleLiveEvent<Boolean> warnEvent;

    public SingleLiveEvent<Boolean> getLoadingEvent() {
        if (loadingEvent == null) {
            loadingEvent = new SingleLiveEvent<>();
        }
        return loadingEvent;
    }
}
