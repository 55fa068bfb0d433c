/*
 * Contract for a view that holds and exposes one ActionMenuItem.
 */
package unnamed;

public interface MenuItemView {
   ActionMenuItem getItemData();

   void setItemData(ActionMenuItem item);
}
