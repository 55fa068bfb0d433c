/*
 * Shows the IPTV entrance screen with two buttons: one opens AddPlayUrlActivity and the other
 * opens WatchPlayListActivity. onCreate calls super first and then initView, which attaches this
 * activity as the click and focus listener for both buttons. On gaining focus a button is scaled
 * to 1.12 and gets the focused background; on losing focus it returns to 1.0 and the normal
 * background.
 */
package com.ralsadex.browser.iptv.activity;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Bundle;
import android.view.View;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvEntranceViewModel;
import com.ralsadex.common.mvvm.MvvmBaseActivity;

import unnamed.ActivityLauncher;
import unnamed.IptvEntranceBinding;

/**
 * IPTV entrance screen
 */
public class IptvEntranceActivity extends MvvmBaseActivity<IptvEntranceBinding, IptvEntranceViewModel> implements View.OnClickListener, View.OnFocusChangeListener {


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_iptv_entrance;
    }


    @Override
    public int initVariableId() {
        return 1;
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses mBinding, so it runs after super.onCreate.
        initView();
        initData();
    }

    private void initView() {
        mBinding.addIptvButton.setOnClickListener(this);
        mBinding.watchIptvButton.setOnClickListener(this);
        mBinding.addIptvButton.setOnFocusChangeListener(this);
        mBinding.watchIptvButton.setOnFocusChangeListener(this);
    }
    private void initData() {

    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the binding's views; clicks on any other view do
        // nothing.
        if (v == mBinding.addIptvButton){
            ActivityLauncher.start(AddPlayUrlActivity.class);
        }else if (v == mBinding.watchIptvButton){
            ActivityLauncher.start(WatchPlayListActivity.class);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Views other than the two buttons are left unchanged in both branches.
        if (hasFocus){
            if (v == mBinding.addIptvButton){
                mBinding.addIptvButton.setBackgroundResource(R.drawable.portal_iptv_entr_bg_focus);
                mBinding.addIptvButton.setScaleX(1.12f);
                mBinding.addIptvButton.setScaleY(1.12f);
            }else if (v == mBinding.watchIptvButton){
                mBinding.watchIptvButton.setBackgroundResource(R.drawable.portal_iptv_entr_bg_focus);
                mBinding.watchIptvButton.setScaleX(1.12f);
                mBinding.watchIptvButton.setScaleY(1.12f);
            }
        }else {
            if (v == mBinding.addIptvButton){
                mBinding.addIptvButton.setBackgroundResource(R.drawable.portal_iptv_entr_bg_normal);
                mBinding.addIptvButton.setScaleX(1.0f);
                mBinding.addIptvButton.setScaleY(1.0f);
            }else if (v == mBinding.watchIptvButton){
                mBinding.watchIptvButton.setBackgroundResource(R.drawable.portal_iptv_entr_bg_normal);
                mBinding.watchIptvButton.setScaleX(1.0f);
                mBinding.watchIptvButton.setScaleY(1.0f);

            }
        }
    }
}
