/*
 * Concrete RunHolder that only wraps the given WidgetRun and adds no behavior.
 */
package unnamed;

public final class BaseRequestHolder extends RunHolder {

    public BaseRequestHolder(WidgetRun run) {
        super(run);
    }


}
