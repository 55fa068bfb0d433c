/*
 * View holder for a video-list row that shows either a resolution option or a play-list entry,
 * chosen once by the constructor flag. Focus restyles every text view. The title and resolution
 * text switch to the dark focus colour, while the time, format and type views move between that
 * colour and a weaker one. The check icon and the format and type backgrounds swap drawables, the
 * title is marked selected, and the row is scaled up by 4 percent. Losing focus restores every one
 * of these. The views of both sections are restyled even though only one section is visible.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

public final class VideoResolutionViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {
    public final TextView titleView;
    public final TextView timeView;

    public final TextView videoTypeView;
    public final TextView formatView;

    public final TextView resolutionText;
    public final ImageView resolutionCheck;

    public VideoResolutionViewHolder(View itemView, boolean isShowResolution) {
        super(itemView);
        // Below Android O the row is made focusable here; on O and newer this call is skipped and
        // focusability stays as the layout sets it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            itemView.setFocusable(true);
        }
        titleView = itemView.findViewById(R.id.tv_title);
        timeView = itemView.findViewById(R.id.tv_time);

        videoTypeView = itemView.findViewById(R.id.tv_video_type);
        formatView = itemView.findViewById(R.id.tv_format);

        resolutionText = itemView.findViewById(R.id.exo_resolution_text);
        resolutionCheck = itemView.findViewById(R.id.exo_resolution_check);

        itemView.setOnFocusChangeListener(this);
        // Exactly one of the resolution section and the play-list section is visible.
        if (isShowResolution) {
            itemView.findViewById(R.id.ll_resolution).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.rl_play_list).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.ll_resolution).setVisibility(View.GONE);
            itemView.findViewById(R.id.rl_play_list).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            resolutionText.setTextColor(ColorResolver.resolve(R.color.element_primary_black_90));
            resolutionCheck.setImageResource(R.drawable.ic_selected_focus);

            titleView.setTextColor(ColorResolver.resolve(R.color.element_primary_black_90));
            timeView.setTextColor(ColorResolver.resolve(R.color.element_primary_black_90));

            formatView.setTextColor(ColorResolver.resolve(R.color.element_primary_black_90));
            formatView.setBackgroundResource(R.drawable.web_video_type_focus_style);

            videoTypeView.setTextColor(ColorResolver.resolve(R.color.element_primary_black_90));
            videoTypeView.setBackgroundResource(R.drawable.web_video_type_focus_style);

            // Selecting the title is what lets a TextView run its marquee, if the layout uses
            // marquee ellipsizing.
            titleView.setSelected(true);
            // 1.04 enlarges the row by 4 percent about its pivot; a 500-pixel-wide row draws at
            // 520 pixels.
            itemView.setScaleX(1.04f);
            itemView.setScaleY(1.04f);
        } else {
            resolutionText.setTextColor(ColorResolver.resolve(R.color.element_text_color_normal));
            resolutionCheck.setImageResource(R.drawable.ic_selected_normal);

            titleView.setTextColor(ColorResolver.resolve(R.color.element_text_color_normal));
            // The time, format and type views fall back to the weaker colour, not the normal one
            // used for the title and resolution text.
            timeView.setTextColor(ColorResolver.resolve(R.color.element_text_color_weak));

            formatView.setTextColor(ColorResolver.resolve(R.color.element_text_color_weak));
            formatView.setBackgroundResource(R.drawable.web_video_type_normal_style);

            videoTypeView.setTextColor(ColorResolver.resolve(R.color.element_text_color_weak));
            videoTypeView.setBackgroundResource(R.drawable.web_video_type_normal_style);

            titleView.setSelected(false);
            // Scale returns to exactly 1.0 so the unfocused row draws at its laid-out size.
            itemView.setScaleX(1.0f);
            itemView.setScaleY(1.0f);
        }
    }

}
