/*
 * Adds only a public, mutable name field to the base category; nothing in this class sets or reads
 * it.
 */
package unnamed;

import com.ralsadex.uniplayer_iptv.xtream.bean.BaseAbstractCategory;

/**
 * The "all channels" entry at the head of the category list; its label is set from resources by
 * the list screen, and it loads the streams of every category.
 */
public class AllCategory extends BaseAbstractCategory {
    public String name;
}
