/*
 * Declares the abstract data-binding class for the activity_book_marks layout. It keeps final
 * references to the layout's views and to the bound BookMarksViewModel. Its static inflate and
 * bind overloads all funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. Subclasses supply the view references and implement setViewModel; the constructor
 * only stores what it is given.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.iptv.activity.viewmodel.BookMarksViewModel;
import com.ralsadex.iptv.R$layout;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLExceptionView;
import com.ralsadex.uicompat.TCLTextView;

public abstract class ActivityBookMarksBinding extends ViewDataBinding {
    public final ConstraintLayout bookMark;

    public final TCLExceptionView evNoData;

    public final TCLButton portalHomeBtnDelete;

    public final TCLTextView portalHomeIptvTitle;

    public final TCLTextView portalHomeRecycleViewTvTitle;

    public final TCLTextView portalHomeWebTitle;

    public final VerticalGridView vgList;

    /**
     * Written by the subclass's setViewModel and read back through getViewModel; it is null until
     * a view model is set.
     */
    public BookMarksViewModel mViewModel;

    public ActivityBookMarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout bookMark, TCLExceptionView evNoData, TCLButton portalHomeBtnDelete,
            TCLTextView portalHomeIptvTitle, TCLTextView portalHomeRecycleViewTvTitle,
            TCLTextView portalHomeWebTitle, VerticalGridView vgList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookMark = bookMark;
        this.evNoData = evNoData;
        this.portalHomeBtnDelete = portalHomeBtnDelete;
        this.portalHomeIptvTitle = portalHomeIptvTitle;
        this.portalHomeRecycleViewTvTitle = portalHomeRecycleViewTvTitle;
        this.portalHomeWebTitle = portalHomeWebTitle;
        this.vgList = vgList;
    }

    public abstract void setViewModel(BookMarksViewModel viewModel);

    public BookMarksViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes a null binding component; root supplies the layout parameters and attachToRoot
     * decides whether the inflated view is added to it.
     */
    public static ActivityBookMarksBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }


    @Deprecated
    public static ActivityBookMarksBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBookMarksBinding) ViewDataBinding.inflateInternal(inflater, R$layout.activity_book_marks, root,
                attachToRoot, component);
    }

    /**
     * The call inflate(inflater, null) resolves to the deprecated (LayoutInflater, Object)
     * overload, so this inflates with no parent, with attachToRoot false and with no component.
     */
    public static ActivityBookMarksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }


    @Deprecated
    public static ActivityBookMarksBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ActivityBookMarksBinding) ViewDataBinding.inflateInternal(inflater, R$layout.activity_book_marks, null,
                false, component);
    }

    /**
     * Binds a view already inflated from activity_book_marks; the cast in the two-argument
     * overload fails if the returned binding is of another type.
     */
    public static ActivityBookMarksBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityBookMarksBinding bind(View view,
            Object component) {
        return (ActivityBookMarksBinding) ViewDataBinding.bind(component, view, R$layout.activity_book_marks);
    }
}
