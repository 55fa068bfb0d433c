/*
 * Sets up the image and its tint for one ImageView. loadFromAttributes reads the inflation
 * attributes once and may install a drawable and set the view's tint list and mode. applyImageTint
 * tints the current drawable with the tintList field and the view's drawable state, and does
 * nothing while either the drawable or tintList is missing.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewTintHelper {
    public TintData tintList;
    public final ImageView view;

    public ImageViewTintHelper(ImageView imageView) {
        this.view = imageView;
    }

    public final void applyImageTint() {
        ImageView imageView = this.view;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            // Only reads the shared insets constant; the value is not used.
            Rect insets = DrawableUtil.EMPTY_INSETS;
        }
        if (!(drawable == null || this.tintList == null)) {
            // The view's current drawable state is passed so the tint matches that state at the
            // time of the call.
            DrawableTinter.tint(drawable, this.tintList, imageView.getDrawableState());
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        ImageView imageView = this.view;
        Context context = imageView.getContext();
        int[] attrs = fr2.f;
        bs0 styled = bs0.U(context, attributeSet, attrs, i);
        TypedArray typedArray = (TypedArray) styled.c;
        ViewAnimators.saveAttributeData(imageView, imageView.getContext(), attrs, attributeSet, (TypedArray) styled.c, i);
        // The finally block makes styled.W() run even if loading the drawable or parsing the tint
        // throws.
        try {
            Drawable drawable = imageView.getDrawable();
            // Attribute index 1 is read only when the view has no drawable yet, so an image
            // already set takes precedence; -1 marks an absent resource.
            if (drawable == null) {
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = DrawableUtils2.getDrawable(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                // Only reads the shared insets constant; the value is not used.
                Rect insets = DrawableUtil.EMPTY_INSETS;
            }
            // Index 2 supplies the tint list and index 3 the tint mode. Each is applied only when
            // present, so a missing attribute leaves the view's current value.
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(styled.M(2));
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(DrawableUtil.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            styled.W();
        }
    }
}
