/*
 * Looks up a folder row's four views once when the holder is made, so binding only sets text and
 * visibility. Each field is null if the inflated layout lacks that id. Nothing here sets their
 * contents or chooses which icon is shown.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

/**
 * A folder row of the web bookmark page (book_marks_dir_item): the imported folder's name and
 * date, the arrow shown normally and the delete icon shown in delete mode.
 */
public final class BookmarkFolderViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView dateView;
    public final ImageView operateIcon;
    public final ImageView deleteView;

    public BookmarkFolderViewHolder(View view) {
        super(view);
        this.nameView = (TextView) view.findViewById(R.id.tv_dir_name);
        this.dateView = (TextView) view.findViewById(R.id.tv_dir_date);
        this.operateIcon = (ImageView) view.findViewById(R.id.ic_right);
        this.deleteView = (ImageView) view.findViewById(R.id.item_operate);
    }
}
