package com.ralsadex.browser.portal.browse.navigator

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * The navigation panel's scan button: an image the panel shows or hides and chains D-pad focus
 * through (scan_button in browse_navigation_view).
 */
class QrCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr)
