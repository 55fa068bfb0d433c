/*
 * Check box that makes itself clickable and focusable, whatever its attributes or style specify.
 */
package com.ralsadex.browser.portal.browse.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

public class CustomCheckBox extends AppCompatCheckBox {
    public CustomCheckBox(@NonNull Context context) {
        // Chains to the three-argument constructor with no attributes and the default check box
        // style attribute.
        this(context, null);
    }

    public CustomCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Supplies the AppCompat check box style attribute so styling matches the stock check box.
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }


    public CustomCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super so these values override any from XML attributes or the style.
        setClickable(true);
        setFocusable(true);
    }
}
