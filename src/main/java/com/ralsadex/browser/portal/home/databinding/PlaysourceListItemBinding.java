/*
 * Holds typed references to the views of the playsource_list_item layout, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * Bind looks up seven child ids in a fixed order and builds the holder only when all of them are
 * found. The root must be a RelativeLayout and each child must match its field's type, or a cast
 * throws ClassCastException. All fields are final, so a holder always points at the views it was
 * built with.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class PlaysourceListItemBinding {
  /**
   * Kept private; callers reach it through getRoot or getRootLayout, which both return this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View endBgView;

  /**
   * Typed as the glow layout class, so the view under item_source_layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AllCellsGlowLayout itemSourceLayout;

  @NonNull
  public final ImageView sourceItemIcon;

  @NonNull
  public final ImageView sourceItemOperateEnd;

  @NonNull
  public final ImageView sourceItemOperateStart;

  /**
   * Held as a plain View, so any widget type under source_item_switch passes bind without a cast.
   */
  @NonNull
  public final View sourceItemSwitch;

  @NonNull
  public final TextView sourceItemTitle;

  private PlaysourceListItemBinding(@NonNull RelativeLayout rootView, @NonNull View endBgView,
      @NonNull AllCellsGlowLayout itemSourceLayout, @NonNull ImageView sourceItemIcon,
      @NonNull ImageView sourceItemOperateEnd, @NonNull ImageView sourceItemOperateStart,
      @NonNull View sourceItemSwitch, @NonNull TextView sourceItemTitle) {
    this.rootView = rootView;
    this.endBgView = endBgView;
    this.itemSourceLayout = itemSourceLayout;
    this.sourceItemIcon = sourceItemIcon;
    this.sourceItemOperateEnd = sourceItemOperateEnd;
    this.sourceItemOperateStart = sourceItemOperateStart;
    this.sourceItemSwitch = sourceItemSwitch;
    this.sourceItemTitle = sourceItemTitle;
  }

  /**
   * Returns the same object as getRootLayout, widened to View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PlaysourceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaysourceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and attaching is done below by addView, so parent
    // only supplies layout params here; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.playsource_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static PlaysourceListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order only decides which id is reported when several views are missing;
      // endBgView is checked first.
      id = R.id.endBgView;
      View endBgView = ViewFinder.findChildViewById(rootView, id);
      if (endBgView == null) {
        break missingId;
      }

      id = R.id.item_source_layout;
      AllCellsGlowLayout itemSourceLayout = (AllCellsGlowLayout) ViewFinder.findChildViewById(rootView, id);
      if (itemSourceLayout == null) {
        break missingId;
      }

      id = R.id.source_item_icon;
      ImageView sourceItemIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (sourceItemIcon == null) {
        break missingId;
      }

      id = R.id.source_item_operate_end;
      ImageView sourceItemOperateEnd = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (sourceItemOperateEnd == null) {
        break missingId;
      }

      id = R.id.source_item_operate_start;
      ImageView sourceItemOperateStart = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (sourceItemOperateStart == null) {
        break missingId;
      }

      id = R.id.source_item_switch;
      View sourceItemSwitch = ViewFinder.findChildViewById(rootView, id);
      if (sourceItemSwitch == null) {
        break missingId;
      }

      id = R.id.source_item_title;
      TextView sourceItemTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (sourceItemTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new PlaysourceListItemBinding((RelativeLayout) rootView, endBgView, itemSourceLayout,
          sourceItemIcon, sourceItemOperateEnd, sourceItemOperateStart, sourceItemSwitch,
          sourceItemTitle);
    }
    // id still holds the last id tried, which is the first missing one, and getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
