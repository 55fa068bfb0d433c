/*
 * Supplies the selection-marker drawable by loading element_button_select_selector through the
 * application context each time invoke runs; the shared INSTANCE is given to a lazy holder, so the
 * load happens once per holder.
 */
package com.ralsadex.browser.portal.home.fragment;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.ff.component.utils.common.ApplicationUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ButtonSelectorDrawableFactory extends Lambda<Drawable> implements Function0<Drawable> {
    public static final ButtonSelectorDrawableFactory INSTANCE = new ButtonSelectorDrawableFactory();

    public ButtonSelectorDrawableFactory() {
        super(0);
    }

    @Override
    public final Drawable invoke() {
        Application application = ApplicationUtils.getApp();
        int resId = R.drawable.element_button_select_selector;
        return ContextCompat.getDrawable(application, resId);
    }
}
