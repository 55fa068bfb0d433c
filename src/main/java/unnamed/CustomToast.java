/*
 * Toast that shows a custom inflated layout in place of the default view. The constructor caps the
 * message width, anchors the toast to the bottom of the screen and routes both setText overloads
 * to its own TextView. show logs the package name when debug logging is enabled for its tag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralsadex.browser.R;

public final class CustomToast extends Toast {

    public final TextView messageView;

    public CustomToast(Context context, CharSequence text, int duration) {
        super(context);
        // Falls back to LayoutInflater.from when the system service lookup returns null.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }
        View viewInflate = layoutInflater.inflate(R.layout.element_layout_toast, null);
        LinearLayout ll_element_toast_root = (LinearLayout) viewInflate.findViewById(R.id.ll_element_toast_root);
        AppCompatImageView iv_element_toast_icon = (AppCompatImageView) viewInflate.findViewById(R.id.iv_element_toast_icon);
        this.messageView = (TextView) viewInflate.findViewById(R.id.tv_element_toast_content);
        this.messageView.setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.element_toast_only_text_max_width));
        // Gravity 80 is BOTTOM. The y offset comes from the theme attribute, or from the fallback
        // dimension if the attribute is not set, minus the root's bottom padding, so the visible
        // box lands at the intended distance. Example: an offset of 48px and padding of 8px gives
        // 40px.
        setGravity(80, 0, AttrUtils.resolveAttrDimension(context, R.attr.element_tcl_toast_gravity_y_offset, context.getResources().getDimensionPixelOffset(R.dimen.element_tcl_toast_gravity_margin_bottom_ui4_and_ui4pro)) - ll_element_toast_root.getPaddingBottom());
        setView(viewInflate);
        // messageView is already assigned at this point, so the overridden setText is safe to call
        // from the constructor.
        setText(text);
        setDuration(duration);
    }

    public static CustomToast createWithResId(Context context, int resId) {
        // Duration 0 is Toast.LENGTH_SHORT.
        return new CustomToast(context, context.getResources().getText(resId), 0);
    }

    @Override
    public final void setText(CharSequence text) {
        this.messageView.setText(text);
    }

    @Override
    public final void show() {
        super.show();
        // Level 3 is DEBUG, so the message is only built when that level is loggable for "uk3".
        if (Log.isLoggable("uk3", 3)) {
            View view = getView();
            Context context = view != null ? view.getContext() : null;
            if (context != null) {
                Log.d("uk3", context.getApplicationInfo().packageName + " is showing toast");
            }
        }
    }

    @Override
    public final void setText(int resId) {
        this.messageView.setText(resId);
    }

}
