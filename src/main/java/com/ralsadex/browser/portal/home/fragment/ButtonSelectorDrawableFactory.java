package com.ralsadex.browser.portal.home.fragment;

import android.app.Application;
import android.graphics.drawable.Drawable;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.ff.component.utils.common.ApplicationUtils;

import se.a_2;

import te.i_2;

/**
 * Singleton factory for the button check mark. It loads from the application context, so the
 * drawable holds no activity.
 */
public final class ButtonSelectorDrawableFactory extends i_2<Drawable> implements a_2<Drawable> {
    public static final ButtonSelectorDrawableFactory INSTANCE = new ButtonSelectorDrawableFactory();

    public ButtonSelectorDrawableFactory() {
        super(0);
    }

    @Override // se.a_2
    public final Drawable invoke() {
        Application application = ApplicationUtils.getApp();
        int resId = R.drawable.element_button_select_selector;
        // Reads a static field so the drawable helper class is initialized first.
        Object ignored = b0.a_2.a;
        return b0.a_2.c_2.b(application, resId);
    }
}
