/*
 * Shared focus listener whose kind picks one of three behaviors over three untyped slots. Kind 0
 * forwards the change to a list item state binder, together with the holder's view and an extra
 * value. Kind 1 makes a focused season row the selected season: it updates the adapter's selection
 * state and, through the host activity's view model, loads or shows that season's episodes. Any
 * other kind restyles a title, a tag and a cover image to match focus.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;
import com.ralsadex.browser.portal.browse.viewmodel.PlayCapyVideoViewModel;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FocusChangeHandler2 extends Object implements View.OnFocusChangeListener {
   public final int kind;
   public final Object first, second, third;
   public FocusChangeHandler2(Object object1, Object object2, Object object3, int kind) {
      this.kind = kind;
      this.first = object1;
      this.second = object2;
      this.third = object3;
   }
   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (kind) {
         case 0:
            {
               ListItemStateBinder listItemStateBinder = (ListItemStateBinder) first;
               FacetHolder facetHolder = (FacetHolder) second;
               listItemStateBinder.onFocusChange(facetHolder.view, third, hasFocus);
            }
            break;
         case 1:
            {
               SeasonViewHolder2 holder2 = (SeasonViewHolder2) first;
               SeasonAdapter options = (SeasonAdapter) second;
               View view2 = (View) third;
               if (hasFocus) {
                  int position = holder2.getBindingAdapterPosition();
                  // A position of -1 means the holder is no longer bound. Refocusing the row that
                  // is already selected does nothing, so the same season is not reloaded.
                  if (position != -1 && position != options.selectedIndex) {
                     // Only one row stays marked as selected: the previous view is cleared before
                     // the new one is set and stored along with its index.
                     View previous = (View) options.selectedView;
                     if (previous != null) {
                        previous.setSelected(false);
                     }
                     view2.setSelected(true);
                     options.selectedView = view2;
                     options.selectedIndex = position;
                     // getOrNull returns null for a position past the end of the items, so a list
                     // that has shrunk is ignored instead of throwing.
                     SeasonBean season = (SeasonBean) CollectionsKt.getOrNull((List) options.items, position);
                     if (season != null) {
                        SeasonClickCallback callback = options.listener;
                        if (callback != null) {
                           int seasonNo = season.seasonIndex;
                           PlayCapyVideoActivity ref = callback.host;
                           ((PlayCapyVideoViewModel) ref.getViewModel()).setBrowsingSeasonNo(seasonNo);
                           // When loadSeasonEpisodesIfNeeded returns false, the episodes are shown
                           // from the season list the view model already holds.
                           if (!((PlayCapyVideoViewModel) ref.getViewModel()).loadSeasonEpisodesIfNeeded(seasonNo)) {
                              List episodes = null;
                              List seasonList = ((PlayCapyVideoViewModel) ref.getViewModel()).getSeasonList();
                              if (seasonList != null) {
                                 Iterator iterator = seasonList.iterator();
                                 Object found;
                                 // Linear search for the first season whose index equals seasonNo.
                                 // found stays null when the list has no such entry.
                                 do {
                                    if (!iterator.hasNext()) {
                                       found = null;
                                       break;
                                    }

                                    found = iterator.next();
                                 } while (((SeasonBean) found).seasonIndex != seasonNo);

                                 SeasonBean match = (SeasonBean) found;
                                 if (match != null) {
                                    episodes = match.episodeList;
                                 }
                              }

                              EpisodePanelWindow panel = ref.episodePanelWindow;
                              if (panel != null) {
                                 // A missing season or episode list is shown as an empty list
                                 // instead of null, and nothing is shown when there is no panel.
                                 panel.showEpisodes(seasonNo, (List) (episodes == null ? Collections.EMPTY_LIST : episodes));
                              }
                           }
                        }
                     }
                  }
               }
            }
            break;
         default:
            {
               TextView titleTv = (TextView) (first);
               TextView tagTv = (TextView) (second);
               View coverImg = (View) third;
               // Gaining focus turns the title black, switches the tag color and scales the cover
               // up by two percent. Losing focus restores the normal colors and a scale of 1.0.
               if (hasFocus) {
                  titleTv.setTextColor(ColorResolver.getColor(R.color.black));
                  tagTv.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_focus_color));
                  ViewPropertyAnimator scaleAnimator = coverImg.animate();
                  scaleAnimator.scaleX(1.02f);
                  scaleAnimator.scaleY(1.02f);
                  scaleAnimator.start();
               } else {
                  titleTv.setTextColor(ColorResolver.getColor(R.color.element_text_color_normal));
                  tagTv.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_normal_color));
                  ViewPropertyAnimator scaleAnimator = coverImg.animate();
                  scaleAnimator.scaleX(1.0f);
                  scaleAnimator.scaleY(1.0f);
                  scaleAnimator.start();
               }
            }
            break;
      }
   }

}
