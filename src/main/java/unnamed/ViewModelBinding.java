/*
 * Data binding shared by three layouts, picked by kind. Its only state is pendingFlags, guarded by
 * this object's lock. invalidateAll sets the flags and requests a rebind, executeBindings clears
 * them, and hasPendingBindings reports whether they are non-zero. setVariable accepts one variable
 * id per kind and type-checks the value without storing it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.download.viewmodel.DownloadManagerViewModel;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;

public final class ViewModelBinding extends ViewDataBinding {
    /**
     * Dirty bits. After bind only bit 1 (value 2) is ever set, and any non-zero value counts as
     * pending.
     */
    public long pendingFlags;
    public final int kind;

    public ViewModelBinding(Object obj, View view, int localFieldCount, int kind) {
        super(obj, view, localFieldCount);
        this.kind = kind;
    }

    /**
     * The binding of activity_download_manager (kind 0), activity_iptv_content_list (1) or
     * activity_settings (2), wired as the module mappers find it: each layout
     * holds a single FragmentContainerView, whose binding tag is cleared once mapBindings has
     * located it. -1L sets all 64 bits, so every binding is dirty before the root is attached and
     * the first refresh runs; attaching the binding to the root comes before invalidateAll, so the
     * refresh runs on a binding already linked to its view.
     */
    public static ViewModelBinding bind(View view, int kind) {
        View containerView = (View) mapBindings(null, view, 1, null, null)[0];
        ViewModelBinding binding = new ViewModelBinding(null, view, 0, kind);
        binding.pendingFlags = -1L;
        containerView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        // Every kind does the same thing: the flags are cleared under the lock and no view is
        // touched.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                synchronized (this) {
                    this.pendingFlags = 0L;
                }
                return;
            }
            synchronized (this) {
                this.pendingFlags = 0L;
            }
            return;
        }
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the same lock as the writes, so a flag set on another thread is
        // seen.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                synchronized (this) {
                    if (this.pendingFlags != 0) {
                        return true;
                    }
                    return false;
                }
            }
            synchronized (this) {
                if (this.pendingFlags != 0) {
                    return true;
                }
                return false;
            }
        }
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                synchronized (this) {
                    // Sets the single dirty bit, replacing any other bits, then asks the framework
                    // to schedule executeBindings.
                    this.pendingFlags = 2L;
                }
                requestRebind();
                return;
            }
            synchronized (this) {
                this.pendingFlags = 2L;
            }
            requestRebind();
            return;
        }
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        int kind = this.kind;
        boolean okFlag = true;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 take variable id 1, and the default kind takes id 2. A matching id
                // returns true even for null, and any other id returns false.
                if (1 == variableId) {
                    // The cast rejects a value of the wrong type.
                    DownloadManagerViewModel downloadManagerViewModel = (DownloadManagerViewModel) obj;
                    break;
                } else {
                    okFlag = false;
                    break;
                }
            case 1:
                if (1 == variableId) {
                    IptvContentViewModel iptvContentViewModel = (IptvContentViewModel) obj;
                    break;
                } else {
                    okFlag = false;
                    break;
                }
            default:
                if (2 == variableId) {
                    SettingsViewModel settingsViewModel = (SettingsViewModel) obj;
                    break;
                } else {
                    okFlag = false;
                    break;
                }
        }
        return okFlag;
    }
}
