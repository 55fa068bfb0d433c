/*
 * The panel decides what is shown: it assigns items and selectedIndex directly and calls refresh,
 * which rebinds every row. Each bind reads the label according to the option's subclass and marks
 * a row through the TextView's selected state. A click updates selectedIndex before the listener
 * runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.player.SelectionPanelViewTv;

import java.util.Collections;
import java.util.List;

/**
 * The rows of the player's selection panel (written from SelectionPanelViewTv, which sets items
 * and selectedIndex and calls refresh): one text row per option, the selected one marked, and a
 * click selects the row and tells the panel's listener.
 */
public final class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionHolder> {
    public final SelectionPanelViewTv panel;
    public List<? extends PanelOption> items = Collections.emptyList();
    /**
     * -1 marks no row; any index outside items marks nothing either, since no position matches it.
     */
    public int selectedIndex = -1;

    public OptionsAdapter(SelectionPanelViewTv panel) {
        this.panel = panel;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.capy_item_selection_option, parent, false);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        PanelOption option = items.get(position);
        holder.label.setText(labelOf(option));
        holder.label.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind time, so it stays correct
            // after the list shifts. NO_POSITION means the row no longer maps to an item, and the
            // click is ignored.
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            selectedIndex = clicked;
            // Rebinding every row clears the old row's mark while setting the new one, at the cost
            // of a full refresh.
            refresh();
            OptionSelectedListener listener = panel.optionSelectedListener;
            if (listener != null) {
                listener.onOptionSelected(items.get(clicked));
            }
        });
    }

    private static String labelOf(PanelOption option) {
        if (option instanceof SpeedOption) {
            return ((SpeedOption) option).label;
        } else if (option instanceof SubtitleItem) {
            return ((SubtitleItem) option).langLabel;
        }
        // Any option other than a speed or subtitle option is read as a DefinitionItem.
        return ((DefinitionItem) option).definitionLabel;
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public OptionHolder(View itemView) {
            super(itemView);
            // The row layout's root must itself be the TextView, because it is cast directly.
            this.label = (TextView) itemView;
        }
    }
}
