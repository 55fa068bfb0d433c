/*
 * Wraps a view and lets callers attach and look up facet objects keyed by their class. The map is
 * created on the first setFacet, so getFacet returns null until then; as a ConcurrentHashMap it
 * rejects null keys and values.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.FacetProvider;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FacetHolder implements FacetProvider {
    public final View view;
    private Map<Class<?>, Object> mFacets;

    public FacetHolder(View view) {
        this.view = view;
    }

    @Override
    public final Object getFacet(Class<?> cls) {
        Map<Class<?>, Object> map = this.mFacets;
        if (map == null) {
            return null;
        }
        return map.get(cls);
    }

    public final void setFacet(Class<?> cls, Object obj) {
        if (this.mFacets == null) {
            this.mFacets = new ConcurrentHashMap<>();
        }
        this.mFacets.put(cls, obj);
    }
}
