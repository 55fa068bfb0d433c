/*
 * Binds the view_download_tip layout, whose six children are a Lottie animation, two buttons and
 * three text views. Its inflate adds them straight into the supplied parent and then treats that
 * parent as the binding root. bind resolves the children one by one in a fixed order, tracking the
 * id currently sought, and builds the holder only when all are present. Otherwise it reports the
 * first missing child through BindingErrors.fail. Because the parent doubles as root, getRoot
 * returns the caller's own container.
 */
package com.ralsadex.browser.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ViewDownloadTipBinding {
    
    @NonNull
    private final View rootView;
    
    @NonNull
    public final LottieAnimationView lottieView;
    
    @NonNull
    public final TCLButton tipBtnBottom;
    
    @NonNull
    public final TCLButton tipBtnTop;
    
    @NonNull
    public final TCLTextView tipContent;
    
    @NonNull
    public final TCLTextView tipContent2;
    
    @NonNull
    public final TCLTextView tipTitle;
    
    private ViewDownloadTipBinding(@NonNull View rootView, @NonNull LottieAnimationView lottieView,
                                   @NonNull TCLButton tipBtnBottom, @NonNull TCLButton tipBtnTop,
                                   @NonNull TCLTextView tipContent, @NonNull TCLTextView tipContent2,
                                   @NonNull TCLTextView tipTitle) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.tipBtnBottom = tipBtnBottom;
        this.tipBtnTop = tipBtnTop;
        this.tipContent = tipContent;
        this.tipContent2 = tipContent2;
        this.tipTitle = tipTitle;
    }
    
    
    public View getRoot() {
        return rootView;
    }
    
    
    @NonNull
    public static ViewDownloadTipBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // The parent is required because the children are added into it and it becomes the root. A
        // null parent is reported under the message "parent" before any inflation happens.
        if (parent == null) {
            BindingErrors.fail("parent");
            return null;
        }
        // The two-argument LayoutInflater.inflate attaches to a non-null root, so the layout's
        // contents become children of parent.
        inflater.inflate(R.layout.view_download_tip, parent);
        // Binding against parent, not the inflater's return value, makes parent the rootView that
        // getRoot later returns.
        return bind(parent);
    }

    @NonNull
    public static ViewDownloadTipBinding bind(@NonNull View rootView) {
        // Reports the first missing child view by its resource name.
        int id;
        // Before each lookup, id is set to the child being sought, so a null result leaves id
        // naming exactly the missing child. For example, a missing tip_content2 after tip_content
        // was found reports tip_content2.
        missingId: {
            id = R.id.lottie_view;
            LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.find(rootView, R.id.lottie_view);
            if (lottieView != null) {
                id = R.id.tip_btn_bottom;
                TCLButton tipBtnBottom = (TCLButton) ViewFinder.find(rootView, R.id.tip_btn_bottom);
                if (tipBtnBottom != null) {
                    id = R.id.tip_btn_top;
                    TCLButton tipBtnTop = (TCLButton) ViewFinder.find(rootView, R.id.tip_btn_top);
                    if (tipBtnTop != null) {
                        id = R.id.tip_content;
                        TCLTextView tipContent = (TCLTextView) ViewFinder.find(rootView, R.id.tip_content);
                        if (tipContent != null) {
                            id = R.id.tip_content2;
                            TCLTextView tipContent2 = (TCLTextView) ViewFinder.find(rootView, R.id.tip_content2);
                            if (tipContent2 != null) {
                                id = R.id.tip_title;
                                TCLTextView tipTitle = (TCLTextView) ViewFinder.find(rootView, R.id.tip_title);
                                if (tipTitle != null) {
                                    // Reached only when all six children were found. The root is
                                    // kept as a plain View, so any container type works.
                                    return new ViewDownloadTipBinding(rootView, lottieView, tipBtnBottom,
                                            tipBtnTop, tipContent, tipContent2, tipTitle);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        BindingErrors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
