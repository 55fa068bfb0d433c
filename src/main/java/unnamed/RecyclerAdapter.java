/*
 * Base adapter for a RecyclerView-style list. Subclasses supply the item count, view-holder
 * creation and binding. The notify methods forward item changes to the ItemChangeObservable.
 * Lifecycle hooks default to no-ops, the view type to 0 and the item id to -1. The payload-taking
 * bind ignores payloads unless it is overridden.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerAdapter {
	public final ItemChangeObservable observable = new ItemChangeObservable(1);
	public boolean hasStableIds = false;
	public final int stateRestorationPolicy;

	public RecyclerAdapter() {
		stateRestorationPolicy = 1;
	}

	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
	}

	public abstract RecyclerItemHolder onCreateViewHolder(ViewGroup viewGroup, int i);

	public abstract void onBindViewHolder(RecyclerItemHolder recyclerItemHolder, int i);

	/**
	 * Payloads are dropped and a full bind is done unless a subclass overrides this.
	 */
	public void onBindViewHolder(RecyclerItemHolder recyclerItemHolder, int i, List list) {
		onBindViewHolder(recyclerItemHolder, i);
	}

	public void onViewRecycled(RecyclerItemHolder recyclerItemHolder) {
	}

	public abstract int getItemCount();

	public int getItemViewType(int i) {
		return 0;
	}

	public long getItemId(int i) {
		return -1;
	}

	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
	}

	public void onFailedToRecycleView(RecyclerItemHolder recyclerItemHolder) {
	}

	public void onViewAttachedToWindow(RecyclerItemHolder recyclerItemHolder) {
	}

	public void onViewDetachedFromWindow(RecyclerItemHolder recyclerItemHolder) {
	}

	/**
	 * Single-item removal is a range of count 1 starting at i.
	 */
	public final void notifyItemRemoved(int i) {
		this.observable.notifyItemRangeRemoved(i, 1);
	}

	public final void notifyDataSetChanged() {
		this.observable.notifyChanged();
	}

	public final void notifyItemRangeChanged(int i, int i2) {
		// Passes a null payload for the whole range.
		this.observable.notifyItemRangeChanged(i, i2, null);
	}

	public final void notifyItemRangeInserted(int i, int i2) {
		this.observable.notifyItemRangeInserted(i, i2);
	}

	public final void notifyItemRangeRemoved(int i, int i2) {
		this.observable.notifyItemRangeRemoved(i, i2);
	}

	public final void notifyItemChanged(int i) {
		// Single-item change is a range of count 1 with a null payload.
		this.observable.notifyItemRangeChanged(i, 1, null);
	}

}
