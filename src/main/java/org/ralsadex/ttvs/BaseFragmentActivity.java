/*
 * Fragment activity base that finishes itself during creation when the "weather" module is
 * disabled, without logging.
 */
package org.ralsadex.ttvs;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import helper.config.module.ModuleConfig;

public abstract class BaseFragmentActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ModuleConfig.isEnabled("weather")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
