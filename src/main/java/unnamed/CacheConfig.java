package unnamed;

import com.ralsadex.browser.download.fragment.DownloadContentFragment;
import com.ralsadex.browser.download.viewmodel.DownloadManagerViewModel;

/**
 * The confirm button of the download screen's delete-all dialog: every download is deleted (a
 * null item stands for all of them) and delete mode ends.
 */
public final class CacheConfig implements PermissionRequestListener {
    private final DownloadContentFragment fragment;

    public CacheConfig(DownloadContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        ((DownloadManagerViewModel) fragment.mViewModel).deleteStream(fragment.requireContext(), null);
        DownloadContentFragment.exitDeleteMode(fragment);
    }
}
