package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil creates: it merges the library adapters' mapper and the
 * app module's mapper, which collects the per-module mappers (portal/home, browse, iptv, ...).
 * The app module's mapper is named by package, so the merged mapper loads it by reflection the
 * first time a lookup misses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.ralsadex.browser");
    }
}
