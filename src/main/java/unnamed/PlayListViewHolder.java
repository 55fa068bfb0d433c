/*
 * Shows one playlist row and reacts to its clicks and focus changes. The constructor looks up five
 * views, requiring each to be present. It then registers this holder as the row's click listener
 * and as the focus listener of the row and the delete button. onClick opens the playlist in item:
 * after a login when the playlist carries login info, otherwise at once. onFocusChange switches
 * colours, icons and scale for whichever of the two views changed focus.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.IptvPlayList;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;

import java.util.Objects;

public final class PlayListViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Set from outside before clicks matter; while it is null a click does nothing.
     */
    public IptvPlayList item;
    public final View iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View deleteButton;
    public final View deleteIcon;

    public PlayListViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.icon_file);
        Objects.requireNonNull(view);
        this.iconView = view;
        View view2 = itemView.findViewById(R.id.iptv_title);
        Objects.requireNonNull(view2);
        this.titleView = (TextView) view2;
        View view3 = itemView.findViewById(R.id.iptv_subtitle);
        Objects.requireNonNull(view3);
        this.subtitleView = (TextView) view3;
        View view4 = itemView.findViewById(R.id.btn_delete);
        Objects.requireNonNull(view4);
        this.deleteButton = view4;
        View view5 = itemView.findViewById(R.id.icon_delete);
        Objects.requireNonNull(view5);
        this.deleteIcon = view5;
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
        // The delete button only gets a focus listener here; its click handling, if any, is set up
        // elsewhere.
        this.deleteButton.setOnFocusChangeListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Objects.requireNonNull(v);
        IptvPlayList playList = this.item;
        if (playList == null) {
            return;
        }
        // The playlist name identifies the playlist to the launcher, and an empty name makes the
        // click do nothing.
        String currentGuid = playList.getPlayListName();
        if (TextUtils.isEmpty(currentGuid)) {
            return;
        }
        Log.d("explorer_oversea", "onClick: *-*-*-*-* " + currentGuid);
        // A playlist with login info logs in through the Xtream API first. Others open at once.
        if (Objects.requireNonNull(this.item).getLoginInfo() != null) {
            LoginInfo loginInfo = (LoginInfo) Objects.requireNonNull(this.item.getLoginInfo());
            // The title, server address, user name and password all go to the login call. A
            // launcher in mode 5 is the callback. The path without login runs a mode 6 launcher
            // directly on the calling thread.
            IptvXtreamApi.getInstance(AppGlobals.getApplication()).login(loginInfo.getTitle(), loginInfo.getServerAddress(),
                    loginInfo.getUsername(), loginInfo.getPassword(), new PlaylistLauncher(currentGuid, 5));
        } else {
            new PlaylistLauncher(currentGuid, 6).run();
        }
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        Objects.requireNonNull(v);
        // Focus events from any view other than the row or the delete button are ignored.
        if (!v.equals(this.itemView)) {
            if (v.equals(this.deleteButton)) {
                if (hasFocus) {
                    // A focused delete button gets the focus icon and grows to 108%; losing focus
                    // restores the normal icon and full scale.
                    this.deleteIcon.setBackgroundResource(R.drawable.ic_delete_focus);
                    ViewPropertyAnimatorCompat animator = ViewCompat.animate(v);
                    animator.scaleX(1.08f);
                    animator.scaleY(1.08f);
                    animator.start();
                    return;
                }
                this.deleteIcon.setBackgroundResource(R.drawable.ic_delete_normal);
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(v);
                animator.scaleX(1.0f);
                animator.scaleY(1.0f);
                animator.start();
                return;
            }
            return;
        }
        View view = this.iconView;
        TextView textView = this.subtitleView;
        TextView textView2 = this.titleView;
        // A focused row colours both texts with the focus colour, swaps the file icon and grows to
        // 104%. On losing focus, title and subtitle go back to two different normal colours.
        if (hasFocus) {
            textView2.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_focus_color));
            textView.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_focus_color));
            view.setBackgroundResource(R.drawable.ic_file_focus);
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(v);
            animator.scaleX(1.04f);
            animator.scaleY(1.04f);
            animator.start();
            return;
        }
        textView2.setTextColor(ColorResolver.getColor(R.color.element_text_color_normal));
        textView.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_normal_color));
        view.setBackgroundResource(R.drawable.ic_file_normal);
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(v);
        animator.scaleX(1.0f);
        animator.scaleY(1.0f);
        animator.start();
    }
}
