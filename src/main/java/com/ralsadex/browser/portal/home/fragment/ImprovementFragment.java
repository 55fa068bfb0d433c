/*
 * Runs the improvement settings screen, where a web view taken from a shared pool is placed in
 * flContainer and loads a URL stored in shared preferences. Two buttons switch the report-event
 * setting in the recommend config between on and off. onViewCreated sets up the web view, restores
 * which button carries the marker drawable and focus, wires both buttons to onClick and registers
 * back handling. onClick writes the new choice. onDestroyView returns the web view to the pool, so
 * the next view creation obtains a fresh one.
 */
package com.ralsadex.browser.portal.home.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.navigation.fragment.NavHostFragment;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.browser.portal.home.databinding.FragmentImprovementBinding;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;
import com.ralsadex.browser.webview.BaseWebView;
import com.ralsadex.common.mvvm.BaseMvvmFragment;
import com.ralsadex.ff.component.utils.common.DimenUtils;
import com.ralsadex.ff.component.utils.common.SharedPrefUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import unnamed.AppGlobals;
import unnamed.ConfigManager;

import webclient.ImprovementWebViewClient;

import webpool.WebViewPool;

public final class ImprovementFragment extends BaseMvvmFragment<FragmentImprovementBinding, SettingsViewModel> implements View.OnClickListener {
    public static final int $stable = 0;
    /**
     * Created on first use and kept for the fragment's lifetime; the same Drawable object marks
     * whichever button is selected, so it is moved between buttons rather than copied.
     */
    public final Lazy<Drawable> drawableLazy = LazyKt.lazy(ButtonSelectorDrawableFactory.INSTANCE);
    /**
     * Null until onViewCreated obtains one from the pool, and null again after onDestroyView;
     * every use null-checks it, including right after obtain.
     */
    public BaseWebView webView;

    public final Drawable getButtonSelectorDrawable() {
        return this.drawableLazy.getValue();
    }

    @Override // com.ralsadex.common.mvvm.BaseMvvmFragment
    public final int setLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_improvement;
    }

    @Override // com.ralsadex.common.mvvm.BaseMvvmFragment
    public final int initVariableId() {
        return 1;
    }

    @Override
    public final void onClick(View view) {
        // Clearing the other button's drawables keeps the marker on one button only; this relies
        // on onViewCreated having set the drawable's bounds, since setCompoundDrawables draws
        // using them.
        if (((FragmentImprovementBinding) this.mBinding).buttonOn == view) {
            ((FragmentImprovementBinding) this.mBinding).buttonOn.setCompoundDrawables(getButtonSelectorDrawable(), null, null, null);
            ((FragmentImprovementBinding) this.mBinding).buttonOff.setCompoundDrawables(null, null, null, null);
            // Only the strings on and off are written here, and onViewCreated treats any stored
            // value other than on as off.
            ConfigManager.get(requireContext(), "recommend").putString("fire_base_report_event", "on");
        } else if (((FragmentImprovementBinding) this.mBinding).buttonOff == view) {
            ((FragmentImprovementBinding) this.mBinding).buttonOn.setCompoundDrawables(null, null, null, null);
            ((FragmentImprovementBinding) this.mBinding).buttonOff.setCompoundDrawables(getButtonSelectorDrawable(), null, null, null);
            ConfigManager.get(requireContext(), "recommend").putString("fire_base_report_event", "off");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference before release makes onViewCreated fetch a new web view when the
        // view is recreated.
        this.webView = null;
        WebViewPool.getInstance().release();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.webView == null) {
            BaseWebView pooledWebView = WebViewPool.getInstance().obtain(requireContext());
            this.webView = pooledWebView;
            if (pooledWebView != null) {
                pooledWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            WebView layoutTarget = this.webView;
            if (layoutTarget != null) {
                layoutTarget.setLayoutParams(layoutParams);
            }
            WebView parentTarget = this.webView;
            ViewParent parent = parentTarget != null ? parentTarget.getParent() : null;
            // A pooled view may still be attached elsewhere, and adding a view that already has a
            // parent throws, so it is detached first.
            if (parent != null) {
                ((ViewGroup) parent).removeView(this.webView);
            }
            ((FragmentImprovementBinding) this.mBinding).flContainer.addView(this.webView);
        }
        WebView clientTarget = this.webView;
        if (clientTarget != null) {
            // The client is set on every view creation, even when the web view was kept, so it
            // always refers to this fragment.
            clientTarget.setWebViewClient(new ImprovementWebViewClient(this));
        }
        String improvementUrl = SharedPrefUtils.getInstance(AppGlobals.preferenceName).getString("user_experience_improvement_url");
        // A null or empty stored URL skips loading entirely.
        if (!(improvementUrl == null || improvementUrl.length() == 0)) {
            WebView loadTarget = this.webView;
            if (loadTarget != null) {
                loadTarget.loadUrl(improvementUrl);
            }
        }
        ((FragmentImprovementBinding) this.mBinding).loadingView.setVisibility(View.VISIBLE);
        // setCompoundDrawables uses the drawable's own bounds, so they are fixed here to a
        // dimen_42 square before any button shows it.
        Drawable buttonSelectorDrawable = getButtonSelectorDrawable();
        if (buttonSelectorDrawable != null) {
            int size = DimenUtils.getDimensionPixelSize(R.dimen.dimen_42);
            buttonSelectorDrawable.setBounds(0, 0, size, size);
        }
        // A missing or unrecognized stored value falls to the else branch, so off is the default
        // selection and receives focus.
        if ("on".equals(ConfigManager.get(requireContext(), "recommend").getString("fire_base_report_event"))) {
            ((FragmentImprovementBinding) this.mBinding).buttonOn.requestFocus();
            ((FragmentImprovementBinding) this.mBinding).buttonOn.setCompoundDrawables(getButtonSelectorDrawable(), null, null, null);
        } else {
            ((FragmentImprovementBinding) this.mBinding).buttonOff.requestFocus();
            ((FragmentImprovementBinding) this.mBinding).buttonOff.setCompoundDrawables(getButtonSelectorDrawable(), null, null, null);
        }
        ((FragmentImprovementBinding) this.mBinding).buttonOn.setOnClickListener(this);
        ((FragmentImprovementBinding) this.mBinding).buttonOff.setOnClickListener(this);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();

        // Back order: go back in the page history if possible. Otherwise move focus to the on
        // button. Leave the screen (navigate up) only when that button already has focus.
        // Registered against the view lifecycle owner, so each onViewCreated adds its handler for
        // that view's lifetime.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, callback -> {
            WebView currentWebView = ImprovementFragment.this.webView;
            if (currentWebView != null && currentWebView.canGoBack()) {
                currentWebView.goBack();
            } else if (!((FragmentImprovementBinding) ImprovementFragment.this.mBinding).buttonOn.hasFocus()) {
                ((FragmentImprovementBinding) ImprovementFragment.this.mBinding).buttonOn.requestFocus();
            } else {
                NavHostFragment.findNavController(ImprovementFragment.this).navigateUp();
            }
            return Unit.INSTANCE;
        });
    }
}
