/*
 * Declares the data-binding holder for portal_home_start_activity: fifteen view fields fixed at
 * construction, with the rebinding logic left to a concrete subclass. Every static entry point
 * leads into ViewDataBinding. The inflate forms end in inflateInternal with this layout id, and
 * the bind forms end in ViewDataBinding.bind with the same id, which picks the concrete class
 * through the data binder mapper. The optional Object argument is passed on as the binding
 * component, and the shorter overloads pass null.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLCheckBox;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.DataBinderMapperHolder;

public abstract class PortalHomeStartActivityBinding extends ViewDataBinding {
  @NonNull
  public final TCLTextView pelreVioConditions;

  @NonNull
  public final TCLTextView pelreVioContentEnd;

  @NonNull
  public final TCLTextView pelreVioContentHead;

  @NonNull
  public final TCLTextView pelreVioContentMiddle;

  @NonNull
  public final TCLTextView pelreVioPrivacy;

  @NonNull
  public final LinearLayout pelreVioTerms;

  @NonNull
  public final TCLCheckBox cbConfirm;

  @NonNull
  public final TCLTextView fireBasePrivacy;

  @NonNull
  public final TCLTextView fireBasePrivacyPart2;

  @NonNull
  public final TCLTextView fireBasePrivacyPart3;

  @NonNull
  public final TCLTextView portalHomeAppName;

  @NonNull
  public final TCLButton portalHomeStartBtnStart;

  @NonNull
  public final ImageView portalHomeStartImgIcon;

  /**
   * This public root field differs from the _root View given to the constructor, but the subclass
   * fills both from the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final VideoView vvSplash;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0.
   */
  public PortalHomeStartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCLTextView pelreVioConditions, TCLTextView pelreVioContentEnd,
      TCLTextView pelreVioContentHead, TCLTextView pelreVioContentMiddle,
      TCLTextView pelreVioPrivacy, LinearLayout pelreVioTerms, TCLCheckBox cbConfirm,
      TCLTextView fireBasePrivacy, TCLTextView fireBasePrivacyPart2,
      TCLTextView fireBasePrivacyPart3, TCLTextView portalHomeAppName,
      TCLButton portalHomeStartBtnStart, ImageView portalHomeStartImgIcon,
      ConstraintLayout root, VideoView vvSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pelreVioConditions = pelreVioConditions;
    this.pelreVioContentEnd = pelreVioContentEnd;
    this.pelreVioContentHead = pelreVioContentHead;
    this.pelreVioContentMiddle = pelreVioContentMiddle;
    this.pelreVioPrivacy = pelreVioPrivacy;
    this.pelreVioTerms = pelreVioTerms;
    this.cbConfirm = cbConfirm;
    this.fireBasePrivacy = fireBasePrivacy;
    this.fireBasePrivacyPart2 = fireBasePrivacyPart2;
    this.fireBasePrivacyPart3 = fireBasePrivacyPart3;
    this.portalHomeAppName = portalHomeAppName;
    this.portalHomeStartBtnStart = portalHomeStartBtnStart;
    this.portalHomeStartImgIcon = portalHomeStartImgIcon;
    this.root = root;
    this.vvSplash = vvSplash;
  }

  @NonNull
  public static PortalHomeStartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    View root = null;

    // root is always null here, so this call reaches the deprecated two-argument inflate with a
    // null binding component.
    return inflate(inflater, root);
  }

  @NonNull
  public static PortalHomeStartActivityBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null binding component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static PortalHomeStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      Object unused) {
    // Inflates with no parent and no attachment; the Object goes to inflateInternal as the binding
    // component.
    return ViewDataBinding.<PortalHomeStartActivityBinding>inflateInternal(inflater, R.layout.portal_home_start_activity, null, false, unused);
  }

  @Deprecated
  @NonNull
  public static PortalHomeStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object unused) {
    // inflateInternal handles inflation, attachment and binding, so this method only supplies the
    // layout id.
    return ViewDataBinding.<PortalHomeStartActivityBinding>inflateInternal(inflater, R.layout.portal_home_start_activity, parent, attachToParent, unused);
  }

  /**
   * Binds a view tree that is already inflated, using a null binding component.
   */
  public static PortalHomeStartActivityBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static PortalHomeStartActivityBinding bind(@NonNull View view, Object unused) {
    // The cast holds only if the mapper returns this class or a subclass for the layout id.
    return (PortalHomeStartActivityBinding)bind(unused, view, R.layout.portal_home_start_activity);
  }
}
