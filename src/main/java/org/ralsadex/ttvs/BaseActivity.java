/*
 * Activity base that finishes itself during creation when the module config reports "weather"
 * disabled, logging why under SafeActivity's tag.
 */
package org.ralsadex.ttvs;

import android.os.Bundle;
import android.util.Log;

import com.ralsadex.ttvs.secure.SafeActivity;

import helper.config.module.ModuleConfig;

public abstract class BaseActivity extends SafeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ModuleConfig.isEnabled("weather")) {
            Log.d(SafeActivity.TAG, "module weather is disable, finishActivity!");
            // finish() only requests closing; onCreate still returns normally.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
