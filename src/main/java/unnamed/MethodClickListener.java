/*
 * Menu item click handler with two behaviours chosen by the constructor. Mode 0, from the
 * no-argument constructor, calls a reflected Method held in target on the receiver held in
 * listener; both are assigned after construction. Mode 1 wraps the item through
 * MenuHost.wrapMenuItem and passes it to another listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MethodClickListener implements MenuItem.OnMenuItemClickListener {

    public final int mode;

    public Object target;
    public Object listener;

    /**
     * Parameter types for a handler method that takes a single MenuItem.
     */
    public static final Class[] MENU_ITEM_PARAM_TYPES = new Class[]{MenuItem.class};

    public MethodClickListener() {
        this.mode = 0;
    }

    public MethodClickListener(MenuHost menu, MenuItem.OnMenuItemClickListener listener) {
        this.mode = 1;
        this.target = menu;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem p1) {
        switch (this.mode) {
            case 0:
                // Reflective handler: target holds the Method, listener its receiver
                Object result = this.listener;
                Method method = (Method)this.target;
                try {
                    // A handler that returns boolean decides the result; one that returns anything
                    // else counts as handled. Any exception from the call is logged and reported
                    // as not handled.
                    if (method.getReturnType() == Boolean.TYPE) {
                        return (boolean)method.invoke(result, p1);
                    }
                    method.invoke(result, p1);
                    return true;
                } catch (Exception e) {
                    ErrorLog.logError(e);
                    return false;
                }
            default: {
                MenuItem.OnMenuItemClickListener l = (MenuItem.OnMenuItemClickListener)this.listener;
                MenuHost menu = (MenuHost)this.target;
                return l.onMenuItemClick(menu.wrapMenuItem(p1));
            }
        }
    }
}
