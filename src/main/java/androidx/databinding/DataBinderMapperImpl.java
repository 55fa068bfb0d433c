/*
 * Builds the merged data-binding mapper once at construction. The library adapters' mapper is
 * added as a ready instance, and each app module's mapper is added by package name.
 */
package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil creates: it merges the library adapters' mapper and the
 * app's mappers. The app module's mapper collects the per-module mappers (portal/home, browse,
 * iptv, ...); each is also named here by package, so the merged mapper loads by reflection, the
 * first time a lookup misses, every module mapper the build holds (a mapper already added is not
 * added twice).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Because these mappers are named by package string, this class holds no compile-time
        // reference to the modules' generated classes.
        addMapper("com.ralsadex.browser");
        addMapper("com.ralsadex.browser.portal.home");
        addMapper("com.ralsadex.browser.portal.browse");
        addMapper("com.ralsadex.browser.download");
        addMapper("com.ralsadex.iptv");
        addMapper("com.ralsadex.common");
    }
}
