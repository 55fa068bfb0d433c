/*
 * Adapter over a mutable list of maps that keeps one selected index. A click moves the selection,
 * refreshes the old and new rows, and then reports the new index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.IntConsumer;

/**
 * The language list of the language settings: one row per entry of {@link #languages} (its
 * display text under "name"), the {@link #selected} row marked, and a click handing the row's
 * position to {@link #onItemClick}.
 */
public final class LanguageListAdapter extends RecyclerView.Adapter<LanguageItemHolder> {
    public final int kind;
    public ArrayList<HashMap<String, Object>> languages = new ArrayList<>();
    /**
     * -1 means no row is selected, so no mark shows until a click happens or a caller sets this
     * field.
     */
    public int selected = -1;
    public IntConsumer onItemClick;

    public LanguageListAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public LanguageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.language_switch_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageItemHolder holder, int position) {
        // String.valueOf shows "null" for an entry that has no name key.
        holder.userAgentOption.setText(String.valueOf(languages.get(position).get("name")));
        holder.switchButton.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, so a moved
            // row reports its current index; a row being removed gives NO_POSITION and the click
            // is ignored.
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selected;
            selected = index;
            // Both rows are rebound so the old mark clears and the new one shows. Clicking the row
            // that is already selected rebinds it twice.
            notifyItemChanged(previous);
            notifyItemChanged(index);
            if (onItemClick != null) {
                onItemClick.accept(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
