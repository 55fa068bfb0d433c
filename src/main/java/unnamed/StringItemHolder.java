/*
 * Stores the listener that the delete click hands this row's text to.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row showing one text entry; its delete click (ViewClickDispatcher case 13) hands the text to
 * the delete listener.
 */
public final class StringItemHolder extends RecyclerView.ViewHolder {
    /**
     * Fixed at construction, so each row keeps the same listener across rebinds.
     */
    public final TextItemDeleteListener deleteListener;

    public StringItemHolder(View itemView, TextItemDeleteListener deleteListener) {
        super(itemView);
        this.deleteListener = deleteListener;
    }
}
