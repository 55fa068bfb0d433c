/*
 * The static getters read flavor_name and flavor_tuid from the application's flavor_key config and
 * return the lazily held ItemMapHolder. Subclasses supply the item count, items by position, and
 * keys.
 */
package unnamed;

public abstract class FlavorHelper {

    public static String getFlavorName() {
        return ConfigManager.get(AppGlobals.getApplication(), "flavor_key").getString("flavor_name");
    }

    public static String getFlavorTuid() {
        return ConfigManager.get(AppGlobals.getApplication(), "flavor_key").getString("flavor_tuid");
    }

    public static ItemMapHolder getFlavorConfig() {
        return (ItemMapHolder) ItemMapHolder.lazyInstance.getValue();
    }

    public abstract int getItemCount();

    public abstract ChannelKey getItemAt(int position);

    public abstract Object getItemKey(int position);

    public abstract Object getKeyOf(ChannelKey item);
}
