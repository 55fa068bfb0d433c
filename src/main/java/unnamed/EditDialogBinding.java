/*
 * Immutable holder of one edit dialog's views, each passed in once to the constructor so callers
 * reach them as fields instead of repeated lookups. The fields are final and public, so a binding
 * always refers to the same views for its whole life; showing a new dialog means building a new
 * binding.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.common.view.SpinnerView;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLEditText;

/**
 * The views of the playback-source edit dialog (dialog_edit_source), looked up once by
 * SourcePreferencesFragment: the buttons, the search path field and its border, the phone-input QR
 * code and its hint, the source icon, the on/off and type spinners, the path tip and the title.
 */
public final class EditDialogBinding {
    public final RelativeLayout root;
    public final TCLButton btnCancel;
    public final TCLButton btnOk;
    public final TCLEditText etSourcePath;
    public final AllCellsGlowLayout etSourcePathBorder;
    public final ImageView imgQrcode;
    public final LinearLayout scanView;
    public final ImageView sourceIcon;
    public final SpinnerView spinnerSourceSwitch;
    public final SpinnerView spinnerSourceType;
    public final TextView tipsPath;
    public final TextView titleText;

    /**
     * Takes every view already found; it looks nothing up and checks nothing for null, so a
     * missing view only shows when that field is used.
     */
    public EditDialogBinding(RelativeLayout root, TCLButton btnCancel, TCLButton btnOk, TCLEditText etSourcePath,
                             AllCellsGlowLayout etSourcePathBorder, ImageView imgQrcode, LinearLayout scanView,
                             ImageView sourceIcon, SpinnerView spinnerSourceSwitch, SpinnerView spinnerSourceType,
                             TextView tipsPath, TextView titleText) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etSourcePath = etSourcePath;
        this.etSourcePathBorder = etSourcePathBorder;
        this.imgQrcode = imgQrcode;
        this.scanView = scanView;
        this.sourceIcon = sourceIcon;
        this.spinnerSourceSwitch = spinnerSourceSwitch;
        this.spinnerSourceType = spinnerSourceType;
        this.tipsPath = tipsPath;
        this.titleText = titleText;
    }
}
