/*
 * Binds the page's recommended videos to cards in the web player. Each bind sets the title, wires
 * the remove and report buttons, and tracks focus inside the card in recInnerFocus. It loads the
 * og:image or shows the fallback. loadUrlSet reads the removed or reported URLs from preferences
 * as a set the caller may change.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.EmptySignature;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.web.RecommendPlayerBean;
import com.ralsadex.ff.component.utils.common.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * The web player's list of recommended videos of the page (WebStyledPlayerControlView.recommendAdapter):
 * one card a RecommendPlayerBean, its remove and report buttons handed to listener. Written from its
 * callers.
 */
public final class PlayerRecommendAdapter extends RecyclerView.Adapter<PlayerRecommendViewHolder> {
    /**
     * Holds RecommendPlayerBean items; onBindViewHolder casts each one, so any other type throws
     * there.
     */
    public List items = new ArrayList<>();
    public RecommendItemListener listener;
    // True while a card's arrow or buttons hold focus (dispatchKeyEvent then leaves keys to them); blockRecommendAt clears it.
    public boolean recInnerFocus;
    public String pageUrl;
    public String pageTitle;
    // The next page of recommendations (ActionDispatcher case 8): its batch, its load in progress and its subscription.
    public String currentBatch;
    public boolean isLoading;
    public CallbackSubscriber subscription;

    public PlayerRecommendAdapter(LifecycleOwner lifecycleOwner) {
    }

    /** The URLs the user removed or reported (WebStyledPlayerControlView.blockRecommendAt stores them). */
    public static HashSet loadUrlSet() {
        // Reads from the "recommend_string_set" preferences store, under the key
        // "player_rec_black_urls".
        SharedPreferences preferences = ConfigManager.get(Utils.getApp(), "recommend_string_set").preferences;
        Set<String> set = preferences.getStringSet("player_rec_black_urls", null);
        // A missing set gives a new empty set. A stored one is copied, because Android forbids
        // changing the set getStringSet returns.
        return set == null ? new HashSet<String>() : new HashSet<>(set);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PlayerRecommendViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.player_recommend_item, viewGroup, false);
        return new PlayerRecommendViewHolder(Objects.requireNonNull(view));
    }

    @Override
    public void onBindViewHolder(PlayerRecommendViewHolder holder, int position) {
        // A null item still binds: the title becomes null and the fallback is shown.
        RecommendPlayerBean bean = (RecommendPlayerBean) items.get(position);
        holder.player = bean;
        holder.contentText.setText(bean != null ? bean.getTitle() : null);
        // The listeners are set anew on each bind, so a recycled holder acts on its current card.
        // Kind 0 goes to the remove button and kind 1 to the report button.
        holder.removeButton.setOnClickListener(new ItemClickListener2(holder, this, 0));
        holder.complaintButton.setOnClickListener(new ItemClickListener2(holder, this, 1));
        // Focus on the card's arrow or buttons is inner focus: the control view then leaves the keys to them.
        View.OnFocusChangeListener innerFocus = (view, hasFocus) -> recInnerFocus = holder.arrowIcon.hasFocus()
                || holder.removeButton.hasFocus() || holder.complaintButton.hasFocus();
        holder.arrowIcon.setOnFocusChangeListener(innerFocus);
        holder.removeButton.setOnFocusChangeListener(innerFocus);
        holder.complaintButton.setOnFocusChangeListener(innerFocus);
        String image = bean != null ? bean.getImage() : null;
        // A page without an og:image shows its title over the site thumbnail instead.
        holder.showFallback(TextUtils.isEmpty(image), EmptySignature.obtain());
        if (!TextUtils.isEmpty(image)) {
            // The placeholder shows while loading and also on a failed load, so a bad image URL
            // never leaves the card blank.
            Glide.with(holder.itemImage.getContext()).load(image).placeholder(R.drawable.small_player_placeholder)
                    .error(R.drawable.small_player_placeholder).into(holder.itemImage);
        } else {
            // Clearing the drawable keeps a recycled holder from showing the previous card's
            // picture.
            holder.itemImage.setImageDrawable(null);
        }
    }
}
