/*
 * Wraps another od0: getData returns the source's data, and a wraps the function in a SuspendTask
 * before passing it and the continuation on to the source.
 */
package unnamed;

public final class DelegatingDataSource implements od0 {

    public final od0 source;

    public DelegatingDataSource(od0 source) {
        this.source = source;
    }

    @Override
    public final Object a(j71 function, e70 continuation) {
        SuspendTask delegate = new SuspendTask(function, null, 20);
        return source.a(delegate, continuation);
    }

    @Override
    public final DataHolder getData() {
        return source.getData();
    }
}
