/*
 * RecyclerView adapter for a list of SimilarSites entries. Banner-ad entries use a banner layout
 * (view type 2); every other entry, including null, uses a result row (view type 1). Result rows
 * load a large rounded, center-cropped thumbnail and a small icon through Glide, show the title or
 * fall back to the site address, hide an empty description, and route clicks through
 * ViewClickDispatcher. When a holder is attached, a banner holder hands its container to the
 * navigation listener's banner ad. Each position logs a show event once, tracked in
 * reportedPositions, with an extra event for ads.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.RequestBuilder;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.SimilarSites;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.ff.component.bannerad.BannerAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public final class YmalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final RequestOptions requestOptions;
   /**
    * Raw list of SimilarSites; null entries are tolerated and bind as result rows.
    */
   public ArrayList sites = new ArrayList<>();
   /**
    * Adapter positions already reported to analytics, so a row that scrolls back into view is not
    * logged again.
    */
   public final HashSet reportedPositions = new HashSet<>();
   public boolean bannerAdVisible;
   public NavigationListener navigationListener;
   public OnItemViewClickListener activity;

   public YmalAdapter() {
      // Built once and applied to every thumbnail: center-crop first, then rounded corners with
      // the dimen_12 radius converted to pixels.
      this.requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DimenResolver.pixelSize(R.dimen.dimen_12)));
   }

   @Override
   public final int getItemCount() {
      return this.sites.size();
   }

   @Override
   public final int getItemViewType(int position) {
      SimilarSites site = (SimilarSites) this.sites.get(position);
      // A null entry falls through to type 1.
      if (site != null && site.isBannerAd()) {
         return 2;
      }
      return 1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      View itemView = holder.itemView;
      if (holder instanceof SearchResultViewHolder2) {
         SimilarSites site = (SimilarSites) this.sites.get(position);
         SearchResultViewHolder2 resultHolder = (SearchResultViewHolder2) holder;
         // Ads take the icon URL from the entry and make the iv_recommend_ad view visible; regular
         // sites get an icon URL built from the site address and hide that view.
         if (site != null && site.isAd()) {
            resultHolder.url = site.getIcon();
            resultHolder.thumbnail.setVisibility(View.VISIBLE);
         } else {
            resultHolder.url = DimenUtil.buildIconUrl(AppGlobals.getApplication(), site != null ? site.getSite() : null);
            resultHolder.thumbnail.setVisibility(View.GONE);
         }

         Context context = itemView.getContext();
         // Thumbnail request: sized to dimen_467 by dimen_256 pixels, preferring RGB_565 (2 bytes
         // per pixel instead of 4), and transformed by requestOptions. A missing or failed image
         // shows the player placeholder.
         RequestBuilder builder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
               .asDrawable().override(DimenResolver.pixelSize(R.dimen.dimen_467), DimenResolver.pixelSize(R.dimen.dimen_256)))
               .load(site != null ? site.getThumbnail() : null).format(DecodeFormat.PREFER_RGB_565)).apply(this.requestOptions)
               .placeholder(R.drawable.player_place_holder)).error(R.drawable.player_place_holder);
         TextView descriptionView = resultHolder.title;
         // favicon receives the large thumbnail; the request below loads the icon URL chosen above
         // into arrow at dimen_24 square.
         builder.into(resultHolder.favicon);
         ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable()
               .override(DimenResolver.pixelSize(R.dimen.dimen_24), DimenResolver.pixelSize(R.dimen.dimen_24))).load(resultHolder.url).placeholder(R.drawable.placeholder))
               .error(R.drawable.placeholder)).into(resultHolder.arrow);

         TextView titleView = resultHolder.subtitle;
         // An empty title falls back to the site address in the heading view.
         if (TextUtils.isEmpty(site != null ? site.getTitle() : null)) {
            titleView.setText(site != null ? site.getSite() : null);
         } else {
            titleView.setText(site != null ? site.getTitle() : null);
         }

         // The description view is set to GONE when empty, so no blank line is left in the row.
         if (TextUtils.isEmpty(site != null ? site.getDescription() : null)) {
            descriptionView.setVisibility(View.GONE);
         } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(site != null ? site.getDescription() : null);
         }

         itemView.setOnClickListener(new ViewClickDispatcher(5, this, site));
         return;
      }

      if (holder instanceof BannerAdViewHolder) {
         // Banner rows only get a click listener here; their ad content is attached in
         // onViewAttachedToWindow.
         itemView.setOnClickListener(new BackClickListener(this, 6));
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Type 2 comes from getItemViewType for banner-ad entries; any other type inflates the
      // result row.
      if (viewType == 2) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ymal_banner_ad, parent, false);
         return new BannerAdViewHolder(Objects.requireNonNull(view));
      }

      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.url_recommend_item, parent, false);
      SearchResultViewHolder2 holder = new SearchResultViewHolder2(Objects.requireNonNull(view));
      // Child views are looked up once here and cached on the holder, so binding does not search
      // the view tree.
      holder.thumbnail = (ImageView) view.findViewById(R.id.iv_recommend_ad);
      holder.favicon = (ImageView) view.findViewById(R.id.iv_search_item);
      holder.title = (TextView) view.findViewById(R.id.tv_search_content);
      holder.subtitle = (TextView) view.findViewById(R.id.tv_search_title);
      holder.arrow = (ImageView) view.findViewById(R.id.iv_search_icon);
      return holder;
   }

   @Override
   public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      if (holder instanceof BannerAdViewHolder) {
         NavigationListener listener = this.navigationListener;
         if (listener != null) {
            // The ad is shown on attach, so each time a banner holder re-enters the window,
            // showBannerAd is called again with its container.
            LinearLayout container = ((BannerAdViewHolder) holder).bannerContainer;
            // Assumes the listener is a PelreVioNavigationView. Any other implementation throws
            // ClassCastException here.
            PelreVioNavigationView navigationView = (PelreVioNavigationView) listener;
            Logger2.logDebug("NavigationView: onBannerAdViewVisible: true");
            BannerAd bannerAd = navigationView.bannerAd;
            if (bannerAd != null) {
               // The banner container is handed to the navigation view's banner ad when the holder
               // enters the window.
               bannerAd.showBannerAd(container);
            }
         }
      }

      // A holder that is being removed can report NO_POSITION; returning here avoids indexing
      // sites with -1.
      int position = holder.getAbsoluteAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
         return;
      }
      SimilarSites site = (SimilarSites) this.sites.get(position);
      if (site != null) {
         Integer key = position;
         HashSet reported = this.reportedPositions;
         // Keyed by position, not by site, so a different item shown later at an already reported
         // position is not logged again.
         if (!reported.contains(key)) {
            reported.add(position);
            FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_YMAL_DATA");
            // Ads and banner ads log a second event that carries the entry's ad id under YMALADID.
            if (site.isAd() || site.isBannerAd()) {
               Bundle bundle = new Bundle();
               bundle.putInt("YMALADID", site.getAdId());
               FirebaseAnalyticsHelper.getInstance().logEventWithParams("SHOW_YMAL_AD_POSTER", bundle);
            }
         }
      }

   }
}
