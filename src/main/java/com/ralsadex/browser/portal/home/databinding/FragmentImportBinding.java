/*
 * Declares the data-binding holder for the fragment_import layout, exposing etShareCode, its
 * container layoutEdit, btnImport, editTip and the faqPart, question and answer texts, plus a
 * bindable ShareCodeViewModel slot. The public constructor takes the views in a fixed order that a
 * subclass must match. Non-deprecated factories read DataBinderMapperHolder.mapper, then call the
 * deprecated overloads with a null component. Those overloads hand the layout id to
 * ViewDataBinding for inflation or binding and cast the result.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLEditText;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentImportBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnImport;

  @NonNull
  public final TextView editTip;

  @NonNull
  public final TCLEditText etShareCode;

  @NonNull
  public final TextView faqPart;

  @NonNull
  public final TextView firstAnswer;

  @NonNull
  public final TextView firstQuestion;

  @NonNull
  public final AllCellsGlowLayout layoutEdit;

  @NonNull
  public final TextView secondAnswer;

  @NonNull
  public final TextView secondQuestion;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected ShareCodeViewModel mViewModel;

  /**
   * Parameter order is alphabetical by field name (btnImport, editTip, etShareCode and so on); the
   * subclass must pass views in exactly this sequence.
   */
  public FragmentImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnImport, TextView editTip, TCLEditText etShareCode, TextView faqPart,
      TextView firstAnswer, TextView firstQuestion, AllCellsGlowLayout layoutEdit,
      TextView secondAnswer, TextView secondQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImport = btnImport;
    this.editTip = editTip;
    this.etShareCode = etShareCode;
    this.faqPart = faqPart;
    this.firstAnswer = firstAnswer;
    this.firstQuestion = firstQuestion;
    this.layoutEdit = layoutEdit;
    this.secondAnswer = secondAnswer;
    this.secondQuestion = secondQuestion;
  }

  /**
   * Implemented by the subclass, which decides whether assigning the model updates any view.
   */
  public abstract void setViewModel(@Nullable ShareCodeViewModel viewModel);

  @Nullable
  public ShareCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates with a null component; the deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Same as above with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_import through the data binding library, which returns the concrete
    // binding for that layout id.
    return ViewDataBinding.<FragmentImportBinding>inflateInternal(inflater, R.layout.fragment_import, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImportBinding>inflateInternal(inflater, R.layout.fragment_import, null, false, component);
  }

  /**
   * For a view already inflated from fragment_import; binds with a null component.
   */
  public static FragmentImportBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentImportBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the layout id; the result is cast to this abstract type.
    return (FragmentImportBinding)bind(component, view, R.layout.fragment_import);
  }
}
