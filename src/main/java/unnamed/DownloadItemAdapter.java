/*
 * Binds a DownloadItem to a download row in a Leanback list. onBindViewHolder fills in the file
 * name and size. It then uses the item's status code to pick the status animation, progress text,
 * text colour and action-button icon. It attaches a click handler that carries the item, and last
 * it swaps in a delete icon when deleteMode is set. onCreateViewHolder inflates the row layout
 * that DownloadItemViewHolder wraps.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.browser.R;
import com.ralsadex.browser.download.aidl.DownloadItem;

public final class DownloadItemAdapter extends ListItemStateBinder {
    /**
     * When true, each bound row shows the delete icon instead of its status action; rows that are
     * already bound keep their icon until they are bound again.
     */
    public boolean deleteMode;
    /**
     * Used for strings, colours and size formatting, and dereferenced on every bind of a matching
     * row, so it must be set before binding.
     */
    public Context context;

    @Override
    public final void onBindViewHolder(final Presenter.ViewHolder facetHolder, Object obj) {
        final DownloadItem downloadItem;
        super.onBindViewHolder(facetHolder, obj);
        // The superclass binding still runs for other holder or item types; only the row-specific
        // views are left untouched.
        if (!(facetHolder instanceof DownloadItemViewHolder) || !(obj instanceof DownloadItem)) {
            return;
        }
        DownloadItemViewHolder downloadItemViewHolder = (DownloadItemViewHolder) facetHolder;
        LottieAnimationView lottieAnimationView = downloadItemViewHolder.animationView;
        TextView textView = downloadItemViewHolder.statusText;
        ImageView imageView = downloadItemViewHolder.actionButton;
        downloadItemViewHolder.fileNameText.setText(String.format(this.context.getString(R.string.download_item_file), ((DownloadItem) obj).getFileName()));
        // The size falls back from the total to the completed bytes, and to the literal "0KB" when
        // both are zero or negative; for example, a total of 0 with 1536 completed shows 1536
        // bytes, formatted.
        downloadItemViewHolder.fileSizeText.setText(String.format(this.context.getString(R.string.download_item_file_size), ((DownloadItem) obj).getTotalSize() > 0 ? Formatter.formatFileSize(this.context, ((DownloadItem) obj).getTotalSize()) : ((DownloadItem) obj).getCompletedSize() > 0 ? Formatter.formatFileSize(this.context, ((DownloadItem) obj).getCompletedSize()) : "0KB"));
        // Status -1 hides the animation, clears the text and shows the cloud
        // icon. No content description is set in this branch.
        if (((DownloadItem) obj).getDownloadStatus() == -1) {
            lottieAnimationView.setVisibility(View.INVISIBLE);
            textView.setText((CharSequence) null);
            imageView.setImageResource(R.drawable.download_stream_operate_cloud_selector);
        } else if (((DownloadItem) obj).getDownloadStatus() == 5) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.setImageResource(R.drawable.download_tip_completed);
            textView.setText("100%");
            // Fixed ARGB colour literals are used here and in the warning branch, while the
            // progress branches use a colour resource.
            textView.setTextColor(-16711936);
            imageView.setImageResource(R.drawable.download_stream_operate_open_selector);
            imageView.setContentDescription(this.context.getString(R.string.download_operate_open));
        } else if (((DownloadItem) obj).getDownloadStatus() == 4) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.setImageResource(R.drawable.download_status_warning);
            textView.setText("N/A");
            textView.setTextColor(-256);
            imageView.setImageResource(R.drawable.download_stream_operate_reload_selector);
            imageView.setContentDescription(this.context.getString(R.string.portal_home_refresh_data));
        } else {
            String progressText = "N/A";
            // Statuses 3 and 6 hide the animation and get the play icon; any other remaining
            // status shows the downloading animation and the pause icon.
            if (((DownloadItem) obj).getDownloadStatus() != 6 && ((DownloadItem) obj).getDownloadStatus() != 3) {
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.setImageResource(R.drawable.download_status_downloading);
                if (((DownloadItem) obj).getTotalSize() > 0) {
                    // The percentage is truncated toward zero, so 999 of 1000 bytes gives 99.9,
                    // shown as "99%"; when the total is 0 or less the text stays "N/A".
                    progressText = (int) ((((DownloadItem) obj).getCompletedSize() * 100.0f) / ((DownloadItem) obj).getTotalSize()) + "%";
                }
                textView.setText(progressText);
                textView.setTextColor(this.context.getResources().getColor(R.color.element_primary_white_70));
                imageView.setImageResource(R.drawable.download_stream_operate_pause_selector);
                imageView.setContentDescription(this.context.getString(R.string.global_pause));
            } else {
                lottieAnimationView.setVisibility(View.INVISIBLE);
                if (((DownloadItem) obj).getTotalSize() > 0) {
                    progressText = (int) ((((DownloadItem) obj).getCompletedSize() * 100.0f) / ((DownloadItem) obj).getTotalSize()) + "%";
                }
                textView.setText(progressText);
                textView.setTextColor(this.context.getResources().getColor(R.color.element_primary_white_70));
                imageView.setImageResource(R.drawable.download_stream_operate_play_selector);
                imageView.setContentDescription(this.context.getString(R.string.global_start));
            }
        }
        downloadItem = (DownloadItem) obj;
        // Set after the status branches, so every status, including -1, gets the same click
        // handler.
        imageView.setOnClickListener(new BookmarkClickListener(this, facetHolder, downloadItem, 1));
        if (deleteMode) {
            // Applied last, so it overrides whichever icon the status branch chose.
            imageView.setImageResource(R.drawable.base_stream_operate_delete_selector);
            imageView.setContentDescription(context.getString(R.string.portal_home_recycle_btn_delete));
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the list attaches the row view itself.
        return new DownloadItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_stream_item, viewGroup, false));
    }
}
