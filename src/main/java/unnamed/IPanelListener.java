/*
 * Callback contract for code that presents an appcompat menu. It is initialized with a Context and
 * a MenuBuilder and bound to a MenuPresenter.Callback. It is told of item expansion and collapse,
 * submenu selection and menu state changes, and is asked to refresh.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface IPanelListener {
    boolean collapseItem(MenuItemImpl menuItem);

    void initialize(Context context, MenuBuilder menu);

    void bindView(MenuPresenter.Callback listener);

    boolean expandItem(MenuItemImpl item);

    void onStateChanged(MenuBuilder menu, boolean visible);

    void refresh();

    boolean onSelect(SubMenuBuilder event);

    boolean isEnabled();
}
