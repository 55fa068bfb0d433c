/*
 * Holds one shared instance and a mutable link to another holder.
 */
package unnamed;

public final class SelfLinkedHolder {

    public static final SelfLinkedHolder INSTANCE = new SelfLinkedHolder();

    public SelfLinkedHolder next;
}
