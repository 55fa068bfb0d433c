/*
 * RecyclerView adapter for search suggestions. Each entry in items is a SearchTipsItemData whose
 * view type picks the row layout: types 1, 2 and 6 use the local-tip layout, type 3 uses the media
 * layout with a poster loaded by Glide, and any other type uses the plain result layout. Binding
 * checks the holder class, fills text from the entry's LocalTipData or MediaPromptVO, and stores
 * that data on the holder. Glide request options are built lazily on first use and shared by every
 * media row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.search.LocalTipData;
import com.ralsadex.browser.model.data.search.MediaPromptVO;
import com.ralsadex.browser.model.data.search.SearchTipsItemData;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchTipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Every element must be a SearchTipsItemData, because getItemViewType and onBindViewHolder cast
    * without checking.
    */
   public ArrayList items;
   public final Lazy<Object> requestOptions;

   public SearchTipsAdapter() {
      this.items = new ArrayList();
      // The lazy value is cast to RequestOptions when used, so this supplier must produce one. It
      // is computed on the first getValue call and then reused.
      ValueSupplier2 supplier = new ValueSupplier2(6);
      this.requestOptions = LazyKt.lazy(supplier);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      return ((SearchTipsItemData)this.items.get(position)).getViewType();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Object item = this.items.get(position);
      // A null entry throws NullPointerException here, before the cast.
      item.getClass();
      SearchTipsItemData data = (SearchTipsItemData)item;
      if(holder instanceof SearchTipViewHolder2) {
         ImageView iconView = ((SearchTipViewHolder2)holder).iconView;
         ((SearchTipViewHolder2)holder).tipType = data.getViewType();
         LocalTipData localTipData = data.getLocalTipData();
         // Without local data the title and URL views keep whatever the recycled holder showed
         // before.
         if(localTipData != null) {
            ((SearchTipViewHolder2)holder).tipData = localTipData;
            ((SearchTipViewHolder2)holder).titleView.setText(localTipData.getTitle());
            ((SearchTipViewHolder2)holder).urlView.setText(localTipData.getUrl());
         }

         // Only types 1, 2 and 6 create this holder in onCreateViewHolder, so each of them gets
         // its own icon here.
         int viewType = data.getViewType();
         if(viewType == 1) {
            iconView.setImageResource(R.drawable.ic_tip_bookmark_normal);
            return;
         }

         if(viewType == 2) {
            iconView.setImageResource(R.drawable.ic_tip_history_normal);
            return;
         }

         if(viewType == 6) {
            iconView.setImageResource(R.drawable.ic_tip_downloader);
            return;
         }
      } else {
         if(holder instanceof MediaHintViewHolder) {
            MediaPromptVO prompt = data.getMediaPromptVO();
            if(prompt != null) {
               ((MediaHintViewHolder)holder).promptData = prompt;
               ((MediaHintViewHolder)holder).nameView.setText(prompt.getKeyWord());
               ((MediaHintViewHolder)holder).typeView.setText(prompt.getZi());
               // Disk caching is turned off, and the placeholder image shows both while loading
               // and when loading fails.
               Glide.with(holder.itemView.getContext()).asBitmap().load(prompt.getPoster()).diskCacheStrategy(DiskCacheStrategy.NONE).apply((RequestOptions)this.requestOptions.getValue()).placeholder(R.drawable.player_place_holder).error(R.drawable.player_place_holder).into(((MediaHintViewHolder)holder).posterView);
            }

            // The colour is set on every bind, even when there is no prompt. The accessibility
            // variant is used while AccessibilityState.enabled is set.
            if(AccessibilityState.enabled) {
               ((MediaHintViewHolder)holder).typeView.setTextColor(ColorResolver.resolve(R.color.talkback_white_90));
               return;
            }

            ((MediaHintViewHolder)holder).typeView.setTextColor(ColorResolver.resolve(R.color.element_text_color_weak));
            return;
         }

         if(holder instanceof SearchTipViewHolder) {
            ((SearchTipViewHolder)holder).promptType = data.getViewType();
            MediaPromptVO prompt = data.getMediaPromptVO();
            if(prompt != null) {
               String keyWord = prompt.getKeyWord();
               // A null keyword throws NullPointerException here, before any replace call runs.
               keyWord.getClass();
               // strip escape characters and bold markup from the suggestion
               String cleaned = keyWord.replace("\\", "").replace("<b>", "").replace("</b>", "");
               // The cleaned keyword is written back into the prompt, so a later bind of the same
               // entry finds nothing left to strip.
               prompt.setKeyWord(cleaned);
               ((SearchTipViewHolder)holder).mediaPrompt = prompt;
               ((SearchTipViewHolder)holder).keywordView.setText(cleaned);
               return;
            }
         }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Example: types 1, 2 and 6 fall through to the local layout, 3 gets the media layout, and 4
      // or any other value gets the result layout.
      if(viewType != 1 && viewType != 2) {
         if(viewType == 3) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View mediaView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_media_tip_item, parent, false);
            return new MediaHintViewHolder(Objects.requireNonNull(mediaView));
         }

         if(viewType != 6) {
            View resultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false);
            return new SearchTipViewHolder(Objects.requireNonNull(resultView));
         }
      }

      View localView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_tip_local_item, parent, false);
      return new SearchTipViewHolder2(Objects.requireNonNull(localView));
   }
}
