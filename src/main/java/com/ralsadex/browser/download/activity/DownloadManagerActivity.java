/*
 * Hosts the download manager screen. It gives its base class the layout, the view model and the
 * variable id. Key and back events are offered first to the DownloadContentFragment shown in the
 * nav host. The default handling runs only when that fragment is missing or does not consume the
 * event.
 */
package com.ralsadex.browser.download.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralsadex.browser.R;
import com.ralsadex.browser.download.fragment.DownloadContentFragment;
import com.ralsadex.browser.download.viewmodel.DownloadManagerViewModel;
import com.ralsadex.common.mvvm.MvvmBaseActivity;

import unnamed.ViewModelBinding;

public class DownloadManagerActivity extends MvvmBaseActivity<ViewModelBinding, DownloadManagerViewModel> implements View.OnClickListener{

    /**
     * Returns the fragment currently shown inside the nav host, or null.
     */
    private Fragment getCurrentFragment() {
        // Returns null when no fragment with the nav_host_fragment id is attached, for example
        // before the layout exists.
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            FragmentManager navHostFragmentManager = navHostFragment.getChildFragmentManager();
            // The primary navigation fragment of the host's child manager is the destination on
            // screen, and it can itself be null.
            return navHostFragmentManager.getPrimaryNavigationFragment();
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment currentFragment = getCurrentFragment();
        // instanceof is false for null, so without a current fragment the event goes straight to
        // the superclass.
        if (currentFragment instanceof DownloadContentFragment) {
            // A true result means the fragment handled the key, so the activity's default handling
            // is skipped.
            if (((DownloadContentFragment) currentFragment).onKeyDown(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_download_manager;
    }

    @Override
    public DownloadManagerViewModel initViewModel() {
        // A provider scoped to this activity returns the same view model instance across
        // configuration changes.
        return new ViewModelProvider(this).get(DownloadManagerViewModel.class);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof DownloadContentFragment) {
            // When the fragment returns true, the back press stops here and super.onBackPressed
            // never runs.
            if (((DownloadContentFragment) currentFragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Passes no creation extras to view model factories, in place of the activity's default
        // extras.
        return CreationExtras.Empty.INSTANCE;
    }
}
