/*
 * Shows a ContentListAdapter's items in a recycler, picking a Presenter for each item through the
 * content adapter's presenterSelector. A presenter's view type is its index in presenters, which
 * lets onCreateViewHolder map the type back to the presenter. The holders are
 * DelegatingViewHolders that keep the presenter's FacetHolder and hold the bound item in
 * facetCache. Binding, attach, detach and unbind calls go on to the holder's adapter2, and an
 * AdapterObserver registered on the content adapter carries its changes here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class PresenterAdapter extends RecyclerAdapter {
    public final ArrayList<Presenter> presenters = new ArrayList<>();
    public ContentListAdapter contentAdapter;

    public PresenterAdapter(ContentListAdapter adapter) {
        AdapterObserver observer = new AdapterObserver(this);
        // contentAdapter is still null here, so the early return happens only for a null adapter,
        // and then without notifyDataSetChanged.
        ContentListAdapter current = this.contentAdapter;
        if (adapter == current) {
            return;
        }
        if (current != null) {
            current.observable.unregisterObserver(observer);
        }
        this.contentAdapter = adapter;
        if (adapter == null) {
            notifyDataSetChanged();
            return;
        }
        // Registering before the notify lets later changes to the content list reach this adapter.
        adapter.observable.registerObserver(observer);
        boolean stableIds = this.hasStableIds;
        this.contentAdapter.getClass();
        // Stable ids are switched off; doing so while observers are registered is refused as an
        // illegal state.
        if (stableIds) {
            this.contentAdapter.getClass();
            if (observable.hasObservers()) {
                Failures.stateError("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
                throw null;
            }
            this.hasStableIds = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        ContentListAdapter facetAdapter = this.contentAdapter;
        // A null content adapter counts as zero items.
        if (facetAdapter != null) {
            return facetAdapter.items.size();
        }
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        contentAdapter.getClass();
        // Every position gets id -1.
        return -1L;
    }

    @Override
    public final int getItemViewType(int position) {
        ContentListAdapter adapter = this.contentAdapter;
        Presenter presenter = adapter.presenterSelector.getPresenter(adapter.items.get(position));
        ArrayList<Presenter> presenters = this.presenters;
        // Each distinct presenter gets its own view type index
        int indexOf = presenters.indexOf(presenter);
        // A new presenter is appended, so its type is the last index; with two known presenters, a
        // third gets type 2. indexOf matches by equals.
        if (indexOf < 0) {
            presenters.add(presenter);
            return presenters.indexOf(presenter);
        }
        return indexOf;
    }

    @Override
    public final void onBindViewHolder(RecyclerItemHolder recyclerItemHolder, int position) {
        DelegatingViewHolder delegatingViewHolder = (DelegatingViewHolder) recyclerItemHolder;
        // facetCache holds the bound item until unbind clears it.
        Object item = delegatingViewHolder.facetCache = contentAdapter.items.get(position);
        delegatingViewHolder.adapter2.onBindViewHolder(delegatingViewHolder.holder, item);
    }

    @Override
    public final void onBindViewHolder(RecyclerItemHolder recyclerItemHolder, int i, List payloads) {
        DelegatingViewHolder delegatingViewHolder = (DelegatingViewHolder) recyclerItemHolder;
        Object item = delegatingViewHolder.facetCache = contentAdapter.items.get(i);
        delegatingViewHolder.adapter2.onBindViewHolder(delegatingViewHolder.holder, item, payloads);
    }

    @Override
    public final RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType must be an index handed out by getItemViewType; an unseen one makes
        // ArrayList.get throw IndexOutOfBoundsException.
        Presenter presenter = presenters.get(viewType);
        FacetHolder facetHolder = presenter.onCreateViewHolder(parent);
        View view = facetHolder.view;
        DelegatingViewHolder delegatingViewHolder = new DelegatingViewHolder(presenter, view, facetHolder);
        delegatingViewHolder.holder.view.getOnFocusChangeListener();
        return delegatingViewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerItemHolder recyclerItemHolder) {
        // Recycling takes the same unbind path as a failed recycle.
        onFailedToRecycleView(recyclerItemHolder);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerItemHolder recyclerItemHolder) {
        DelegatingViewHolder delegatingViewHolder = (DelegatingViewHolder) recyclerItemHolder;
        delegatingViewHolder.adapter2.onViewAttachedToWindow(delegatingViewHolder.holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerItemHolder recyclerItemHolder) {
        DelegatingViewHolder delegatingViewHolder = (DelegatingViewHolder) recyclerItemHolder;
        delegatingViewHolder.adapter2.onViewDetachedFromWindow(delegatingViewHolder.holder);
    }

    @Override
    public final void onFailedToRecycleView(RecyclerItemHolder recyclerItemHolder) {
        DelegatingViewHolder delegatingViewHolder = (DelegatingViewHolder) recyclerItemHolder;
        delegatingViewHolder.adapter2.onUnbindViewHolder(delegatingViewHolder.holder);
        delegatingViewHolder.facetCache = null;
    }
}
