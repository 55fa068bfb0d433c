/*
 * Collects the settings for building an alert dialog: title, message, buttons with their click
 * listeners, list source, icon and custom views. It also holds the themed context and the
 * inflater, both fixed at construction. Callers fill the public fields before the dialog is built.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogParams {
    public ListAdapter adapter;
    public boolean checkable;
    public Drawable icon;
    public View customTitleView;
    public View view;
    public CursorSource cursor = null;
    public int checkedItem = -1;
    public CharSequence message = null;
    public CharSequence title = null;
    public CharSequence positiveText = null;
    public DialogInterface.OnClickListener positiveListener = null;
    public CharSequence negativeText = null;
    public DialogInterface.OnClickListener negativeListener = null;
    public DialogInterface.OnClickListener itemClickListener = null;
    public ItemSelectedListener itemSelectedListener = null;
    public String tag = null;
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;

    public AlertDialogParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        // The inflater is looked up once through the themed context's layout_inflater system
        // service.
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }
}
