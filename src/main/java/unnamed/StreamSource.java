package unnamed;

public interface StreamSource extends FusedQueue, Disposable {
}
