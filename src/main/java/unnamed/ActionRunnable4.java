/*
 * Defers one of three item operations on a request until run is called. The kind set at
 * construction picks selectItem, updateItem or removeItem, and each is given the stored argument.
 */
package unnamed;

public final class ActionRunnable4 implements Task3 {
    /**
     * Discriminant
     */
    public final int kind;
    public final Request3 request;

    /**
     * Argument passed to the request
     */
    public final int argument;

    public ActionRunnable4(Request3 request3, int n, int kind) {
        this.kind = kind;
        this.request = request3;
        this.argument = n;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                request.selectItem(argument);
                return;
            case 1:
                request.updateItem(argument);
                return;
            // Any kind other than 0 or 1, including negative values, falls through to removal.
            default:
                request.removeItem(argument);
                return;
        }
    }

}
