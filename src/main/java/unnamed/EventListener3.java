package unnamed;

public final class EventListener3 implements ResultCallback {
    public final ItemSetManager host;
    
    public EventListener3(ItemSetManager host) {
        this.host = host;
    }

    @Override
    public final void onResult(Request3 request, MediaTimeline timeline) {
        this.host.session.handler.dispatchEvent(22);
    }
}
