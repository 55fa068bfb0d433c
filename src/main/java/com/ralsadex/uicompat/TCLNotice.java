/*
 * Hosts a notice whose content and buttons are handled by a NoticeDelegate chosen at construction
 * from a style attribute. Every public setter and getter forwards to that single delegate, so
 * which calls have a visible effect depends on the chosen style. The delegate is created before
 * the typed array is recycled, because it reads its own attributes from that array in
 * initAttributes.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.DefaultNoticeCallback;
import unnamed.DefaultNoticeDelegate;
import unnamed.ImageNoticeDelegate;
import unnamed.NoticeDelegate;
import unnamed.SimpleNoticeDelegate;
import unnamed.StandardNoticeDelegate;
import unnamed.StyleableAttributes;

public class TCLNotice extends RelativeLayout {

    /**
     * Assigned exactly once in the constructor; every branch of the switch sets it, so it is never
     * left unassigned.
     */
    public final NoticeDelegate noticeDelegate;

    public TCLNotice(Context context) {
        this(context, null);
    }

    public TCLNotice(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.NOTICE);
        // Index 11 of StyleableAttributes.NOTICE. When the attribute is unset, the value 6 falls
        // through to the default branch.
        int noticeStyle = typedArray.getInt(11, 6);

        // Pick the layout delegate for the configured notice style
        switch (noticeStyle) {
            // Styles 0, 1 and 2 all use StandardNoticeDelegate, with third arguments 2, 1 and 0
            // respectively. Styles 4 and 5 do the same with ImageNoticeDelegate, using 1 and 0.
            case 0: {
                noticeDelegate = new StandardNoticeDelegate(this, this, 2);
                break;
            }
            case 1: {
                noticeDelegate = new StandardNoticeDelegate(this, this, 1);
                break;
            }
            case 2: {
                noticeDelegate = new StandardNoticeDelegate(this, this, 0);
                break;
            }
            case 3: {
                noticeDelegate = new SimpleNoticeDelegate(this);
                break;
            }
            case 4: {
                noticeDelegate = new ImageNoticeDelegate(this, this, 1);
                break;
            }
            case 5: {
                noticeDelegate = new ImageNoticeDelegate(this, this, 0);
                break;
            }
            // Handles 6 and any other value. The callback is built after the delegate because it
            // takes the delegate as an argument.
            default: {
                DefaultNoticeDelegate defaultDelegate = new DefaultNoticeDelegate(this);
                defaultDelegate.callback = new DefaultNoticeCallback(this, defaultDelegate, null);
                noticeDelegate = defaultDelegate;
                break;
            }
        }
        // Must run before recycle, because the delegate reads from this same typed array.
        noticeDelegate.initAttributes(typedArray);
        typedArray.recycle();
    }

    public void setTitle(CharSequence title) {
        noticeDelegate.setTitle(title);
    }

    public void setContent(CharSequence content) {
        noticeDelegate.setContent(content);
    }

    public void setAdditionInfo(CharSequence additionInfo) {
        noticeDelegate.setAdditionInfo(additionInfo);
    }

    public void setHighlightInfo(CharSequence highlightInfo) {
        noticeDelegate.setHighlightInfo(highlightInfo);
    }

    public void setIcon(Drawable drawable) {
        noticeDelegate.setIcon(drawable);
    }

    public void setImage(Drawable drawable) {
        noticeDelegate.setImage(drawable);
    }

    public void setPositiveIcon(Drawable drawable) {
        noticeDelegate.setPositiveIcon(drawable);
    }

    public void setNegativeIcon(Drawable drawable) {
        noticeDelegate.setNegativeIcon(drawable);
    }

    public ImageView getIconView() {
        return noticeDelegate.getIcon();
    }

    public ImageView getImageView() {
        return noticeDelegate.getImage();
    }

    public void setIcon(int drawableId) {
        // Loads the drawable through this view's resources without a theme. An unknown id throws
        // Resources.NotFoundException.
        Drawable drawable = getResources().getDrawable(drawableId);
        noticeDelegate.setIcon(drawable);
    }

    public void setImage(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        noticeDelegate.setImage(drawable);
    }

    public void setPositiveIcon(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        noticeDelegate.setPositiveIcon(drawable);
    }

    public void setNegativeIcon(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        noticeDelegate.setNegativeIcon(drawable);
    }

    public View getPositiveButton() {
        return noticeDelegate.getPositiveButton();
    }

    public View getNegativeButton() {
        return noticeDelegate.getNegativeButton();
    }

    public void setPositiveButtonOnClickListener(OnClickListener listener) {
        noticeDelegate.setPositiveButtonOnClickListener(listener);
    }

    public void setNegativeButtonOnClickListener(OnClickListener listener) {
        noticeDelegate.setNegativeButtonOnClickListener(listener);
    }
}
