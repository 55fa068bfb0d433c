/*
 * Pairs an item view with the presenter that made it, and passes every facet lookup on to the
 * FacetHolder it was given.
 */
package unnamed;

import android.view.View;

public final class DelegatingViewHolder extends RecyclerItemHolder implements FacetProvider {
    
     public final Presenter adapter2;
    
     public final FacetHolder holder;
    
     public Object facetCache;
    
     public DelegatingViewHolder(Presenter adapter, View view, FacetHolder holder) {
        super(view);
        this.adapter2 = adapter;
        this.holder = holder;
    }
    
     @Override
     public final Object getFacet(Class klass) {
        // Nothing is cached here, so each call goes straight to the holder.
        return this.holder.getFacet(klass);
    }
}
