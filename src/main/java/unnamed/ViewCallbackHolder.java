package unnamed;

/** A view callback that TaskRunnable2 case 24 dispatches when posted. */
public interface ViewCallbackHolder {
    void dispatch();
}
