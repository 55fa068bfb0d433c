/*
 * ToggleButton that adds support background tinting and compound drawable tinting, both read from
 * the layout attributes with the toggle button default style. Drawable state changes and
 * background changes are forwarded to the helpers so their tints are reapplied.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public final class TintToggleButton extends ToggleButton {
    public final BackgroundTintHelper backgroundHelper;
    public final TextStyleState compoundHelper;

    public TintToggleButton(Context context, AttributeSet attributeSet) {
        // The same style attribute goes to the superclass and both helpers, so all three resolve
        // defaults from one theme entry.
        super(context, attributeSet, android.R.attr.buttonStyleToggle);
        ThemeChecker.checkTheme(getContext(), this);
        BackgroundTintHelper backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundHelper = backgroundTintHelper;
        backgroundTintHelper.loadFromAttributes(attributeSet, android.R.attr.buttonStyleToggle);
        TextStyleState textStyleState = new TextStyleState(this);
        this.compoundHelper = textStyleState;
        textStyleState.loadFromAttributes(attributeSet, android.R.attr.buttonStyleToggle);
    }

    @Override
    public final void drawableStateChanged() {
        // The superclass constructor can call this and the background setters before the helper
        // fields are assigned, which is why each helper access checks for null.
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            // Reapplies tints so colors follow the new checked or pressed state.
            backgroundTintHelper.applySupportBackgroundTint();
        }
        TextStyleState textStyleState = this.compoundHelper;
        if (textStyleState != null) {
            textStyleState.applyCompoundDrawablesTints();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getSupportBackgroundTintList();
        }
        // Null only while the superclass is still constructing, before the helper exists.
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getSupportBackgroundTintMode();
        }
        return null;
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            // Called after super so the helper sees the newly set background.
            backgroundTintHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            // The resource ID reaches the helper only after super has applied it.
            backgroundTintHelper.onSetBackgroundResource(i);
        }
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintMode(mode);
        }
    }
}
