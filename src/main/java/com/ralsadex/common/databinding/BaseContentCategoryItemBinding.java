/*
 * View binding for a layout whose root view is itself the TCLNavigationItem, so getRoot and
 * categoryItemTitle refer to the same object. The inflate overloads inflate without attaching, add
 * the view to the parent themselves only when asked, and then bind wraps the result.
 */
package com.ralsadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLNavigationItem;

import unnamed.BindingErrors;

public final class BaseContentCategoryItemBinding {
    private final TCLNavigationItem rootView;
    public final TCLNavigationItem categoryItemTitle;

    private BaseContentCategoryItemBinding(TCLNavigationItem rootView,
                                           TCLNavigationItem categoryItemTitle) {
        this.rootView = rootView;
        this.categoryItemTitle = categoryItemTitle;
    }

    public TCLNavigationItem getRoot() {
        return rootView;
    }

    public static BaseContentCategoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseContentCategoryItemBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters here; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.base_content_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BaseContentCategoryItemBinding bind(View rootView) {
        // A null view goes to the binding error helper; the return below is reached only if that
        // helper returns.
        if (rootView == null) {
            BindingErrors.throwNullPointer("rootView");
            return null;
        }

        // A root of any other type fails here with ClassCastException.
        TCLNavigationItem categoryItemTitle = (TCLNavigationItem) rootView;

        return new BaseContentCategoryItemBinding((TCLNavigationItem) rootView, categoryItemTitle);
    }
}
