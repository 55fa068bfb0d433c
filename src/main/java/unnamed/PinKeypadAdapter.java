/*
 * Backs a 12-key PIN keypad shown in a RecyclerView. The keys are the strings "1" to "9", "10",
 * "0" and "11" in that order. "10" and "11" use the image view type and get icons; every other key
 * shows its own string as text. Each bound cell gets a click listener carrying its key string, and
 * the dialog is kept as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PinKeypadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int imageViewType;
    public final ArrayList items;
    public final PinDialog listener;
    public final int textViewType;

    public PinKeypadAdapter(PinDialog pinDialog) {
        // The two view type ids only need to differ from each other.
        this.imageViewType = 17;
        this.textViewType = 34;
        // The list order fixes the grid: digits 1 to 9 first, then "10", "0" and "11" on the last
        // row.
        this.items = CollectionsKt.arrayListOf(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "0", "11"});
        this.listener = pinDialog;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // For example, position 9 holds "10" and returns 17, and position 10 holds "0" and returns
        // 34.
        return (Intrinsics.areEqual(this.items.get(i), "10") || Intrinsics.areEqual(this.items.get(i), "11")) ? this.imageViewType : this.textViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        View v = holder.itemView;
        String num = (String) this.items.get(i);
        if (holder instanceof PinTextViewHolder) {
            ((PinTextViewHolder) holder).textView.setText(num);
        }
        else if (holder instanceof PinImageViewHolder) {
            // "10" gets the pin-delete icon; any other key in an image holder, which here can only
            // be "11", gets the other icon.
            boolean isPinDelete = Intrinsics.areEqual(num, "10");
            int pinDeleteIcon = R.drawable.ic_pin_delete_selector;
            if (isPinDelete) {
                ((PinImageViewHolder) holder).imageView.setImageResource(pinDeleteIcon);
            }
            else {
                ((PinImageViewHolder) holder).imageView.setImageResource(R.drawable.ic_delete_selector);
            }
        }
        // The listener is replaced on every bind, so a recycled view always carries the key for
        // its current position.
        v.setOnClickListener(new PinKeyClickListener(this, num));
        // The first key requests focus each time it is bound, including after recycling.
        if (i == 0) {
            v.requestFocus();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        int i1 = R.layout.pin_model_img_item;
        int i2 = this.imageViewType;
        boolean b = i == i2;
        Object obj = viewGroup;
        if(b) {
            // The view is inflated without attaching to the parent, because RecyclerView adds it
            // itself; requireNonNull throws if inflation returns null.
            return new PinImageViewHolder(Objects.requireNonNull(LayoutInflater.from(context).inflate(i1, (ViewGroup) obj, false)));
        }
        int i3 = this.textViewType;
        if (i == i3) {
            return new PinTextViewHolder(Objects.requireNonNull(LayoutInflater.from(context).inflate(R.layout.pin_model_item, (ViewGroup) obj, false)));
        }
        // Any unknown view type falls back to the text layout.
        return new PinTextViewHolder(Objects.requireNonNull(LayoutInflater.from(context).inflate(R.layout.pin_model_item, (ViewGroup) obj, false)));
    }
}
