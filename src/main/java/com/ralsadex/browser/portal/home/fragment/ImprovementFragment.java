package com.ralsadex.browser.portal.home.fragment;

import a.a_2;

import a0.o_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.j_2$a;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.browser.portal.home.databinding.FragmentImprovementBinding;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;
import com.ralsadex.browser.webview.BaseWebView;
import com.ralsadex.common.mvvm.BaseMvvmFragment;
import com.ralsadex.ff.component.utils.common.DimenUtils;
import com.ralsadex.ff.component.utils.common.SharedPrefUtils;

import config.AppConfig;

import ge.h_2;
import ge.l_2;
import ge.r_2;

import java.util.ArrayDeque;

import prefs.PreferencesHelper;

import te.i_2;

import webclient.ImprovementWebViewClient;

import webpool.WebViewPool;

/**
 * Shows the improvement page in a pooled WebView and lets the user turn the
 * "fire_base_report_event" preference on or off.
 */
public final class ImprovementFragment extends BaseMvvmFragment<FragmentImprovementBinding, SettingsViewModel> implements View.OnClickListener {
    public static final int $stable = 0;
    /**
     * Created on first use and shared by both buttons, so only one of them shows it at a time.
     */
    public final l_2 drawableLazy = (l_2) h_2.b(ButtonSelectorDrawableFactory.INSTANCE);
    public BaseWebView webView;

    public final Drawable getButtonSelectorDrawable() {
        return (Drawable) this.drawableLazy.getValue();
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
        // Compares by identity, so only the two buttons react. The check mark moves to the clicked
        // button and the choice is stored as "on" or "off".
        if (((FragmentImprovementBinding) this.mBinding).buttonOn == view) {
            ((FragmentImprovementBinding) this.mBinding).buttonOn.setCompoundDrawables(getButtonSelectorDrawable(), null, null, null);
            ((FragmentImprovementBinding) this.mBinding).buttonOff.setCompoundDrawables(null, null, null, null);
            // onViewCreated reads this value again. Any value other than "on", including none,
            // shows off as selected.
            PreferencesHelper.get(X(), "recommend").putString("fire_base_report_event", "on");
        } else if (((FragmentImprovementBinding) this.mBinding).buttonOff == view) {
            ((FragmentImprovementBinding) this.mBinding).buttonOn.setCompoundDrawables(null, null, null, null);
            ((FragmentImprovementBinding) this.mBinding).buttonOff.setCompoundDrawables(getButtonSelectorDrawable(), null, null, null);
            PreferencesHelper.get(X(), "recommend").putString("fire_base_report_event", "off");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the field matters because onViewCreated only obtains a pooled view when it is
        // null. A recreated view therefore gets a fresh WebView after the pool release below.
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
            BaseWebView pooledWebView = WebViewPool.getInstance().obtain(X());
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
            // A pooled view may still sit in an earlier parent. Adding a view that already has a
            // parent throws, so it is detached first.
            if (parent != null) {
                ((ViewGroup) parent).removeView(this.webView);
            }
            ((FragmentImprovementBinding) this.mBinding).flContainer.addView(this.webView);
        }
        WebView clientTarget = this.webView;
        if (clientTarget != null) {
            // Set on every call, so the client always refers to this fragment instance.
            clientTarget.setWebViewClient(new ImprovementWebViewClient(this));
        }
        String improvementUrl = SharedPrefUtils.getInstance(AppConfig.PREFS_NAME).getString("user_experience_improvement_url");
        // A missing or empty URL loads nothing, but the loading view is still shown.
        if (!(improvementUrl == null || improvementUrl.length() == 0)) {
            WebView loadTarget = this.webView;
            if (loadTarget != null) {
                loadTarget.loadUrl(improvementUrl);
            }
        }
        ((FragmentImprovementBinding) this.mBinding).loadingView.setVisibility(View.VISIBLE);
        Drawable buttonSelectorDrawable = getButtonSelectorDrawable();
        if (buttonSelectorDrawable != null) {
            // setCompoundDrawables draws nothing without bounds. The bounds are set here to a
            // dimen_42 square before any button uses the drawable.
            int size = DimenUtils.getDimensionPixelSize(R.dimen.dimen_42);
            buttonSelectorDrawable.setBounds(0, 0, size, size);
        }
        // An unset preference counts as off. The stored choice decides which button gets focus and
        // the check mark.
        if ("on".equals(PreferencesHelper.get(X(), "recommend").getString("fire_base_report_event"))) {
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
        // button. Leave the screen only when that button already has focus.
        final class BackPressedHandler extends i_2 implements se.l_2 {
            @Override
            public Object invoke(Object object) {
                invoke((OnBackPressedCallback) object);
                return r_2.a;
            }

            public final void invoke(OnBackPressedCallback callback) {
                WebView currentWebView = ImprovementFragment.this.webView;
                if (!(currentWebView != null && currentWebView.canGoBack())) {
                    if (!((FragmentImprovementBinding) ImprovementFragment.this.mBinding).buttonOn.hasFocus()) {
                        ((FragmentImprovementBinding) ImprovementFragment.this.mBinding).buttonOn.requestFocus();
                    } else {
                        NavController navController = a_2.M(ImprovementFragment.this);
                        // Popping the only entry would leave nothing to show, so this case
                        // rebuilds the task instead.
                        if (navController.getDestinationCountOnBackStack() == 1) {
                            // Only one entry: restart the task from the first parent graph whose start is not this destination.
                            NavDestination currentDestination = navController.getCurrentDestination();
                            int destinationId = currentDestination.mId;
                            // destinationId tracks the child just left, so a graph whose start is
                            // that child is skipped. If every ancestor starts there, the loop ends
                            // and the back press does nothing.
                            for (NavGraph parentGraph = currentDestination.mParent; parentGraph != null; parentGraph = parentGraph.mParent) {
                                if (parentGraph.mStartDestId != destinationId) {
                                    Bundle args = new Bundle();
                                    Activity activity = navController.mActivity;
                                    // The launch intent is forwarded only when it carries data,
                                    // together with any arguments from a matching deep link.
                                    if (activity != null && activity.getIntent() != null && navController.mActivity.getIntent().getData() != null) {
                                        args.putParcelable("android-support-nav:controller:deepLinkIntent", navController.mActivity.getIntent());
                                        NavDestination.DeepLinkMatch match = navController.mGraph.matchDeepLink(new NavDeepLinkRequest(navController.mActivity.getIntent()));
                                        if (match != null) {
                                            args.putAll(match.mDestination.addInDefaultArgs(match.mMatchingArgs));
                                        }
                                    }
                                    Context context = navController.mContext;
                                    Intent intent;
                                    // From an Activity context the same activity class is
                                    // relaunched. Otherwise the package launch intent is used, or
                                    // an empty intent if there is none.
                                    if (context instanceof Activity) {
                                        intent = new Intent(context, context.getClass());
                                    } else {
                                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                                        if (intent == null) {
                                            intent = new Intent();
                                        }
                                    }
                                    // NEW_TASK together with CLEAR_TASK replaces the current task
                                    // with the rebuilt stack.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    NavGraph graph = navController.mGraph;
                                    if (graph == null) {
                                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                                    }
                                    int parentId = parentGraph.mId;
                                    ArrayDeque<NavDestination> deque = new ArrayDeque<>();
                                    deque.add(graph);
                                    NavDestination target = null;
                                    // Breadth-first search of the whole graph for the parent's id,
                                    // stopping at the first match.
                                    while (!deque.isEmpty() && target == null) {
                                        NavDestination candidate = deque.poll();
                                        if (candidate.mId == parentId) {
                                            target = candidate;
                                            continue;
                                        }
                                        if (candidate instanceof NavGraph) {
                                            NavGraph childGraph = (NavGraph) candidate;
                                            j_2$a children = new j_2$a(childGraph);
                                            while (children.hasNext()) {
                                                deque.add((NavDestination) children.next());
                                            }
                                        }
                                    }
                                    // A parent id that is not in the graph throws rather than
                                    // building a deep link to nothing.
                                    if (target == null) {
                                        String displayName = NavDestination.getDisplayName(context, parentId);
                                        throw new IllegalArgumentException("Navigation destination " + displayName
                                                + " cannot be found in the navigation graph " + graph);
                                    }
                                    intent.putExtra("android-support-nav:controller:deepLinkIds", target.buildDeepLinkIds());
                                    intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
                                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                                    }
                                    o_2 taskStackBuilder = new o_2(context);
                                    taskStackBuilder.a(new Intent(intent));
                                    // Every intent in the built stack carries the full deep link
                                    // intent, not only the last one.
                                    for (int i = 0; i < taskStackBuilder.a.size(); i++) {
                                        taskStackBuilder.a.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                                    }
                                    taskStackBuilder.c();
                                    Activity hostActivity = navController.mActivity;
                                    if (hostActivity != null) {
                                        hostActivity.finish();
                                    }
                                    return;
                                }
                                destinationId = parentGraph.mId;
                            }
                            // No ancestor qualified, so the back press is consumed and nothing
                            // happens.
                            return;
                        }
                        // More than one destination on the stack: pop just this one.
                        navController.popBackStack();
                    }
                    return;
                }
                WebView backWebView = ImprovementFragment.this.webView;
                if (backWebView != null) {
                    backWebView.goBack();
                }
            }

            public BackPressedHandler() {
                super(1);
            }
        }
        // Registered against the view lifecycle owner, so each onViewCreated adds its handler for
        // that view's lifetime.
        OnBackPressedDispatcherKt.b(onBackPressedDispatcher, getViewLifecycleOwner(), new BackPressedHandler());
    }
}
