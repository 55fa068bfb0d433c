/*
 * A plain holder of shared menu state with no logic of its own. Every field is public and mutable,
 * starts as null, and is set and cleared by the classes that use it.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * The action menu state that its overflow popups (OverflowMenuPopup) anchor to and clear when
 * they are dismissed: the overflow button and the menu view to anchor to, the callback handed to
 * each popup, the menu, and the popups now open.
 */
public final class ActionMenuController {
    public View overflowButton;
    public Object menuView;
    public MenuPresenter.Callback popupCallback;
    public MenuBuilder menu;
    public OverflowMenuPopup actionButtonPopup;
    public OverflowMenuPopup overflowPopup;
}
