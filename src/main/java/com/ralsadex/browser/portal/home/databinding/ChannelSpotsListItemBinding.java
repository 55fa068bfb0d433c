/*
 * Binds a list item layout whose root is an AllCellsGlowLayout holding an image and two text
 * views. Both inflate overloads end in bind, which finds the three children by id in order and
 * builds the binding only when all are present. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

public final class ChannelSpotsListItemBinding implements ViewBinding {
  /**
   * Typed as the glow layout, so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final ImageView channelSpotsItemItemImg;

  @NonNull
  public final TCLTextView channelSpotsItemText;

  @NonNull
  public final TCLTextView channelSpotsItemTime;

  private ChannelSpotsListItemBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull ImageView channelSpotsItemItemImg, @NonNull TCLTextView channelSpotsItemText,
      @NonNull TCLTextView channelSpotsItemTime) {
    this.rootView = rootView;
    this.channelSpotsItemItemImg = channelSpotsItemItemImg;
    this.channelSpotsItemText = channelSpotsItemText;
    this.channelSpotsItemTime = channelSpotsItemTime;
  }

  @Override
  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSpotsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSpotsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attaching off, the inflater resolves the item's layout parameters against
    // that parent but leaves adding the view to the caller.
    View root = inflater.inflate(R.layout.channel_spots_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSpotsListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in {@code id}.
    int id;
    // Order is image, text, time; an item missing only its time view fails on the third lookup
    // after the first two succeed.
    missingId: {
      id = R.id.channel_spots_item_item_img;
      ImageView channelSpotsItemItemImg = rootView.findViewById(id);
      if (channelSpotsItemItemImg == null) {
        break missingId;
      }

      id = R.id.channel_spots_item_text;
      TCLTextView channelSpotsItemText = rootView.findViewById(id);
      if (channelSpotsItemText == null) {
        break missingId;
      }

      id = R.id.channel_spots_item_time;
      TCLTextView channelSpotsItemTime = rootView.findViewById(id);
      if (channelSpotsItemTime == null) {
        break missingId;
      }

      // The root must be an AllCellsGlowLayout; any other root throws ClassCastException here even
      // when all ids were found.
      return new ChannelSpotsListItemBinding((AllCellsGlowLayout) rootView,
          channelSpotsItemItemImg, channelSpotsItemText, channelSpotsItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
