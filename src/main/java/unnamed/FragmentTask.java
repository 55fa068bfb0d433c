package unnamed;

/** A pending fragment step that TaskRunnable2 (cases 10 and 18) executes when posted. */
public interface FragmentTask {
    void execute();
}
