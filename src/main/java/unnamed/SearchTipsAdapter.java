package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.search.LocalTipData;
import com.ralsadex.browser.model.data.search.MediaPromptVO;
import com.ralsadex.browser.model.data.search.SearchTipsItemData;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The view type of each SearchTipsItemData selects both the holder class and how that holder is
 * filled.
 */
public final class SearchTipsAdapter extends RecyclerAdapter {
   public ArrayList items;
   public final LazyValue requestOptions;

   public SearchTipsAdapter() {
      this.items = new ArrayList();
      // The Glide signature is produced through LazyValue and shared by every poster load, not
      // built once per bind.
      ValueSupplier2 supplier = new ValueSupplier2(6);
      this.requestOptions = new LazyValue(supplier);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // Items must be SearchTipsItemData; any other element throws ClassCastException here and in
      // onBindViewHolder.
      return ((SearchTipsItemData)this.items.get(position)).getViewType();
   }

   @Override
   public final void onBindViewHolder(RecyclerItemHolder holder, int position) {
      Object item = this.items.get(position);
      // Null check: a null item throws NullPointerException before the cast.
      item.getClass();
      SearchTipsItemData data = (SearchTipsItemData)item;
      // The holder classes match the mapping in onCreateViewHolder, so these branches must change
      // together with it.
      if(holder instanceof SearchTipViewHolder2) {
         ImageView iconView = ((SearchTipViewHolder2)holder).iconView;
         ((SearchTipViewHolder2)holder).tipType = data.getViewType();
         LocalTipData localTipData = data.getLocalTipData();
         // Title and URL are only updated when local data is present.
         if(localTipData != null) {
            ((SearchTipViewHolder2)holder).tipData = localTipData;
            ((SearchTipViewHolder2)holder).titleView.setText(localTipData.getTitle());
            ((SearchTipViewHolder2)holder).urlView.setText(localTipData.getUrl());
         }

         // Only types 1, 2 and 6 set an icon; other types leave iconView unchanged.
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
            // The poster is loaded with the shared signature, the player placeholder drawable and
            // a NOT_CACHED policy.
            if(prompt != null) {
               ((MediaHintViewHolder)holder).promptData = prompt;
               ((MediaHintViewHolder)holder).nameView.setText(prompt.getKeyWord());
               ((MediaHintViewHolder)holder).typeView.setText(prompt.getZi());
               ((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.d(holder.itemView.getContext()).b().U(prompt.getPoster()).e(CachePolicy.NOT_CACHED)).K_2((CacheKeySignature)this.requestOptions.getValue()).t(R.drawable.player_place_holder)).h(R.drawable.player_place_holder)).O(((MediaHintViewHolder)holder).posterView).a();
            }

            // The type colour is set even when there is no prompt, and it depends on the
            // accessibility state.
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
               // A null keyword throws NullPointerException here.
               keyWord.getClass();
               // strip escape characters and bold markup from the suggestion
               String cleaned = StringUtils4.replaceAll(StringUtils4.replaceAll(StringUtils4.replaceAll(keyWord, "\\", ""), "<b>", ""), "</b>", "");
               // The cleaned text is written back into the prompt, so later readers see it too.
               // For example, "<b>ne</b>ws" becomes "news".
               prompt.setKeyWord(cleaned);
               ((SearchTipViewHolder)holder).mediaPrompt = prompt;
               ((SearchTipViewHolder)holder).keywordView.setText(cleaned);
               return;
            }
         }
      }

   }

   @Override
   public final RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Types 1, 2 and 6 use the local tip layout, and type 3 uses the media layout. Every other
      // type falls back to the search result layout.
      if(viewType != 1 && viewType != 2) {
         if(viewType == 3) {
            View mediaView = LayoutInflaterHelper.inflate(parent, R.layout.search_media_tip_item, parent, false);
            return new MediaHintViewHolder(Objects.requireNonNull(mediaView));
         }

         if(viewType != 6) {
            View resultView = LayoutInflaterHelper.inflate(parent, R.layout.search_result_item, parent, false);
            return new SearchTipViewHolder(Objects.requireNonNull(resultView));
         }
      }

      View localView = LayoutInflaterHelper.inflate(parent, R.layout.search_tip_local_item, parent, false);
      return new SearchTipViewHolder2(Objects.requireNonNull(localView));
   }
}
