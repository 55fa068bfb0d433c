/*
 * Makes SecurityManager's protected getClassContext lookup public.
 */
package unnamed;

public final class CallerClassResolver extends SecurityManager {

    @Override
    public final Class[] getClassContext() {
        return super.getClassContext();
    }
}
