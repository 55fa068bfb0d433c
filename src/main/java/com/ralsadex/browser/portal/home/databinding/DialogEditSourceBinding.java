/*
 * Binds the source-editing dialog layout, which has twelve required child views: two buttons, a
 * path input with its bordering glow layout, a code image, a scan area, two spinners and three
 * other views. inflate loads R.layout.dialog_edit_source and delegates to bind. bind resolves the
 * children one by one with ViewFinder.findView and casts each to the type its field declares. The
 * first null result ends the search, and that view's resource name is reported. A binding is built
 * only when all twelve lookups succeed.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.common.view.SpinnerView;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLEditText;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogEditSourceBinding {
    /**
     * Cast from the inflated root in bind, so the layout's top element must be a RelativeLayout.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final TCLButton btnCancel;

    @NonNull
    public final TCLButton btnOk;

    @NonNull
    public final TCLEditText etSourcePath;

    /**
     * Kept separate from etSourcePath. It is a distinct view with its own ID, so the input and its
     * border are reached independently.
     */
    @NonNull
    public final AllCellsGlowLayout etSourcePathBorder;

    @NonNull
    public final ImageView imgQrcode;

    @NonNull
    public final LinearLayout scanView;

    @NonNull
    public final ConstraintLayout sourceEditDialog;

    @NonNull
    public final ImageView sourceIcon;

    /**
     * spinnerSourceSwitch and spinnerSourceType share the SpinnerView type but come from different
     * IDs, spinner_source_switch and spinner_source_type. Swapping the IDs in bind would silently
     * swap the fields.
     */
    @NonNull
    public final SpinnerView spinnerSourceSwitch;

    @NonNull
    public final SpinnerView spinnerSourceType;

    @NonNull
    public final TextView tipsPath;

    @NonNull
    public final TextView titleText;

    private DialogEditSourceBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TCLButton btnCancel,
                                    @NonNull TCLButton btnOk,
                                    @NonNull TCLEditText etSourcePath,
                                    @NonNull AllCellsGlowLayout etSourcePathBorder,
                                    @NonNull ImageView imgQrcode,
                                    @NonNull LinearLayout scanView,
                                    @NonNull ConstraintLayout sourceEditDialog,
                                    @NonNull ImageView sourceIcon,
                                    @NonNull SpinnerView spinnerSourceSwitch,
                                    @NonNull SpinnerView spinnerSourceType,
                                    @NonNull TextView tipsPath,
                                    @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etSourcePath = etSourcePath;
        this.etSourcePathBorder = etSourcePathBorder;
        this.imgQrcode = imgQrcode;
        this.scanView = scanView;
        this.sourceEditDialog = sourceEditDialog;
        this.sourceIcon = sourceIcon;
        this.spinnerSourceSwitch = spinnerSourceSwitch;
        this.spinnerSourceType = spinnerSourceType;
        this.tipsPath = tipsPath;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree. Nothing is added to any parent, so the caller must place
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled after inflation rather than passed to the inflater. That way
        // the returned root is the layout's own top view, which bind requires, instead of the
        // parent.
        View root = inflater.inflate(R.layout.dialog_edit_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEditSourceBinding bind(@NonNull View rootView) {
        // Holds the ID currently being resolved, so the error path after the block can tell which
        // view was missing.
        int id;
        // Each break exits this block at the first missing view, and the lookups after it never
        // run. For example, if scan_view is absent, the lookups from source_edit_dialog through
        // title_text are skipped and scan_view is reported.
        missingId: {
            id = R.id.btn_cancel;
            TCLButton btnCancel = (TCLButton) ViewFinder.findView(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TCLButton btnOk = (TCLButton) ViewFinder.findView(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.et_source_path;
            // The cast requires the view under et_source_path to be a TCLEditText. A plain
            // EditText in the layout would throw ClassCastException here instead of being reported
            // as missing.
            TCLEditText etSourcePath = (TCLEditText) ViewFinder.findView(rootView, id);
            if (etSourcePath == null) {
                break missingId;
            }

            id = R.id.et_source_path_border;
            AllCellsGlowLayout etSourcePathBorder = (AllCellsGlowLayout) ViewFinder.findView(rootView, id);
            if (etSourcePathBorder == null) {
                break missingId;
            }

            id = R.id.img_qrcode;
            ImageView imgQrcode = (ImageView) ViewFinder.findView(rootView, id);
            if (imgQrcode == null) {
                break missingId;
            }

            id = R.id.scan_view;
            LinearLayout scanView = (LinearLayout) ViewFinder.findView(rootView, id);
            if (scanView == null) {
                break missingId;
            }

            id = R.id.source_edit_dialog;
            ConstraintLayout sourceEditDialog = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (sourceEditDialog == null) {
                break missingId;
            }

            id = R.id.source_icon;
            ImageView sourceIcon = (ImageView) ViewFinder.findView(rootView, id);
            if (sourceIcon == null) {
                break missingId;
            }

            id = R.id.spinner_source_switch;
            SpinnerView spinnerSourceSwitch = (SpinnerView) ViewFinder.findView(rootView, id);
            if (spinnerSourceSwitch == null) {
                break missingId;
            }

            id = R.id.spinner_source_type;
            SpinnerView spinnerSourceType = (SpinnerView) ViewFinder.findView(rootView, id);
            if (spinnerSourceType == null) {
                break missingId;
            }

            id = R.id.tips_path;
            TextView tipsPath = (TextView) ViewFinder.findView(rootView, id);
            if (tipsPath == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The constructor's argument order must match its parameter list. Several arguments
            // share a type, so a misordered pair such as tipsPath and titleText would compile but
            // bind the wrong views.
            return new DialogEditSourceBinding((RelativeLayout) rootView, btnCancel, btnOk,
                    etSourcePath, etSourcePathBorder, imgQrcode, scanView, sourceEditDialog,
                    sourceIcon, spinnerSourceSwitch, spinnerSourceType, tipsPath, titleText);
        }
        // Turns the numeric id kept from the failed step into its resource name, such as the entry
        // name of tips_path, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
        // If BindingErrors.missingView returns, the result is null, so callers of bind cannot
        // assume a binding without that check.
        return null;
    }
}
