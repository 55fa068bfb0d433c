/*
 * Binds the download_stream_item row layout, a RelativeLayout holding three custom text views, a
 * plain icon view, an operate image and a Lottie status animation. inflate creates the row and
 * always defers to bind, which resolves each child in a fixed order and builds the immutable
 * holder only when all six are found. On the first child that cannot be found, bind reports that
 * child's resource name through BindingErrors.fail. getRoot and getRootLayout return the same
 * root, typed as View and as RelativeLayout.
 */
package com.ralsadex.browser.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DownloadStreamItemBinding {
    
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final TCLTextView itemContent;
    
    @NonNull
    public final View itemIcon;
    
    @NonNull
    public final ImageView itemOperate;
    
    @NonNull
    public final LottieAnimationView itemStatus;
    
    @NonNull
    public final TCLTextView itemStatusText;
    
    @NonNull
    public final TCLTextView itemTitle;
    
    private DownloadStreamItemBinding(@NonNull RelativeLayout rootView, @NonNull TCLTextView itemContent,
                                      @NonNull View itemIcon, @NonNull ImageView itemOperate,
                                      @NonNull LottieAnimationView itemStatus,
                                      @NonNull TCLTextView itemStatusText, @NonNull TCLTextView itemTitle) {
        this.rootView = rootView;
        this.itemContent = itemContent;
        this.itemIcon = itemIcon;
        this.itemOperate = itemOperate;
        this.itemStatus = itemStatus;
        this.itemStatusText = itemStatusText;
        this.itemTitle = itemTitle;
    }
    
    
    /**
     * Delegates so both accessors return the same instance, which the constructor set.
     */
    public View getRoot() {
        return getRootLayout();
    }
    
    
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }
    
    
    @NonNull
    public static DownloadStreamItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DownloadStreamItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params sized for it. Attaching is
        // deferred to the next step, so inflate never attaches here.
        View root = inflater.inflate(R.layout.download_stream_item, parent, false);
        if (attachToParent) {
            // Adding manually makes the attach explicit, and bind still receives the inflated row
            // rather than the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadStreamItemBinding bind(@NonNull View rootView) {
        // Reports the first missing child view by its resource name.
        int id;
        // Before each lookup, id is set to the child about to be searched. When a lookup returns
        // null, control falls through to the break with id still naming that child. For example,
        // if item_content and item_icon are found but item_operate is absent, id holds
        // R.id.item_operate when the error is raised.
        missingId: {
            id = R.id.item_content;
            TCLTextView itemContent = (TCLTextView) ViewFinder.find(rootView, R.id.item_content);
            if (itemContent != null) {
                id = R.id.item_icon;
                View itemIcon = ViewFinder.find(rootView, R.id.item_icon);
                if (itemIcon != null) {
                    id = R.id.item_operate;
                    ImageView itemOperate = (ImageView) ViewFinder.find(rootView, R.id.item_operate);
                    if (itemOperate != null) {
                        id = R.id.item_status;
                        LottieAnimationView itemStatus = (LottieAnimationView) ViewFinder.find(rootView, R.id.item_status);
                        if (itemStatus != null) {
                            id = R.id.item_status_text;
                            TCLTextView itemStatusText = (TCLTextView) ViewFinder.find(rootView, R.id.item_status_text);
                            if (itemStatusText != null) {
                                id = R.id.item_title;
                                TCLTextView itemTitle = (TCLTextView) ViewFinder.find(rootView, R.id.item_title);
                                if (itemTitle != null) {
                                    // Reached only when all six lookups succeed. The root is cast
                                    // to RelativeLayout, so it must be the layout's own root view.
                                    return new DownloadStreamItemBinding((RelativeLayout) rootView, itemContent,
                                            itemIcon, itemOperate, itemStatus, itemStatusText, itemTitle);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName converts the numeric id into its full package, type and entry name for
        // the message.
        BindingErrors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
