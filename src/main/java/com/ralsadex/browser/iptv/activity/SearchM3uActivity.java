/*
 * Keyword search screen for IPTV entries, built from a text field with a search icon, a search
 * button and a Leanback list. Every non-empty edit of the field stores the keyword, resets the
 * page to 0 and asks the view model for up to 100 results. A click on the search button does the
 * same, but only when the trimmed text is not blank. Results come back through mSearchLiveData to
 * the ChangeListener registered in onCreate, and list selection goes to a SelectedListener. The
 * static accessors at the bottom let other classes read and write the adapter, keyword, handler,
 * page and list position. Focus changes switch the field and button between a dimmer unfocused
 * look and a brighter focused one.
 */
package com.ralsadex.browser.iptv.activity;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.SearchM3uViewModel;
import com.ralsadex.common.mvvm.MvvmBaseActivity;

import unnamed.ChangeListener;
import unnamed.ColorResolver;
import unnamed.DrawableUtils2;
import unnamed.ExecutorConfig;
import unnamed.PlaylistAdapter;
import unnamed.FirebaseAnalyticsHelper;
import unnamed.SearchHandler;
import unnamed.SearchM3uBinding;
import unnamed.SelectedListener;

public class SearchM3uActivity extends MvvmBaseActivity<SearchM3uBinding, SearchM3uViewModel> implements
        View.OnFocusChangeListener,
        TextWatcher,
        View.OnClickListener,
        TextView.OnEditorActionListener {
    /**
     * Page index sent with each search; every new keyword resets it to 0, and setCurrentPage lets
     * outside code move it.
     */
    private int mCurrentPage;
    /**
     * Starts empty and is only ever assigned non-null strings, so getCurrentKeyword never returns
     * null.
     */
    private String mCurrentKeyword = "";
    /**
     * Changed only through setListCurrentPos and read only through getListCurrentPos.
     */
    private int mListCurrentPos;
    /**
     * Page size passed as the limit on every search request.
     */
    private final int mLimit = 100;
    private static final int REFRESH_LIST_UI = 1;
    private InputMethodManager mInputMethodManager;
    private Drawable mDrawable;
    private ArrayObjectAdapter mListAdapter;
    private SearchHandler mHandler;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_m3u_url_keyword;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    private void initObserver() {
        // Bound to this activity's lifecycle, so updates are delivered only while it is started,
        // and the observer is removed on destroy.
        mViewModel.mSearchLiveData.observe(this, new ChangeListener(this, 3));
    }

    private void initView() {
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Loaded once and reused by onFocusChange, which changes only its alpha.
        mDrawable = DrawableUtils2.getDrawable(getApplicationContext(),
                R.drawable.btn_search_normal);
        if (mDrawable != null) {
            // Alpha 100 of 255 is the unfocused look, and onFocusChange raises it to 230. The
            // 45x45 px bounds are required because setCompoundDrawables draws with the bounds
            // already set on the drawable.
            mDrawable.setAlpha(100);
            mDrawable.setBounds(0, 0, 45, 45);
        }
        mBinding.searchField.setCompoundDrawablePadding(20);
        mBinding.searchField.setCompoundDrawables(mDrawable, null, null, null);

        mBinding.searchList.setHasFixedSize(true);
        mBinding.searchList.setItemViewCacheSize(5);
        // ArrayObjectAdapter takes a Leanback Presenter, and ItemBridgeAdapter lets the
        // RecyclerView-based list display those presenter-built rows.
        mListAdapter = new ArrayObjectAdapter(new PlaylistAdapter(1));
        mBinding.searchList.setAdapter(new ItemBridgeAdapter(mListAdapter));
        mBinding.searchList.setOnChildViewHolderSelectedListener(new SelectedListener(this, 9));

        mBinding.searchButton.setOnClickListener(this);
        mBinding.searchButton.setContentDescription(getResources().getString(R.string.portal_browser_channel_search)
                + getResources().getString(R.string.global_button));
        mBinding.editLayout.setOnClickListener(this);

        mBinding.searchField.setOnFocusChangeListener(this);
        mBinding.searchField.addTextChangedListener(this);
        mBinding.searchField.setOnEditorActionListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The drawable is set again after each alpha change so the field redraws with the updated
        // icon.
        if (v.getId() == R.id.searchField || v.getId() == R.id.portal_layout_edit) {
            mBinding.editLayout.focusChange(hasFocus);
            mBinding.editLayout.setSelected(hasFocus);
            if (hasFocus) {
                mDrawable.setAlpha(230);
                mBinding.searchField.setCompoundDrawables(mDrawable, null, null, null);
                mBinding.searchField.setTextColor(
                        ColorResolver.getColor(R.color.element_primary_white_90));
                mBinding.searchField.setHintTextColor(
                        ColorResolver.getColor(R.color.element_primary_white_90));
            } else {
                mDrawable.setAlpha(100);
                mBinding.searchField.setCompoundDrawables(mDrawable, null, null, null);
                mBinding.searchField.setTextColor(
                        ColorResolver.getColor(R.color.element_primary_white_70));
                mBinding.searchField.setHintTextColor(
                        ColorResolver.getColor(R.color.element_primary_white_70));
            }
        } else if (v.getId() == R.id.portal_btn_search) {
            mBinding.searchButton.setImgAlpha(hasFocus ? 0.9f : 0.7f);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, so typing fires one search per keystroke with the untrimmed text.
        // Clearing the field issues no search and keeps the previous keyword.
        if (!TextUtils.isEmpty(s)) {
            if (s.length() > 0) {
                mCurrentKeyword = s.toString();
                mCurrentPage = 0;
                mViewModel.searchIptvByKeyWord(mCurrentKeyword, mLimit, mCurrentPage);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // A click on the surrounding layout moves focus into the field and opens the soft
        // keyboard.
        if (v == mBinding.editLayout) {
            mBinding.searchField.requestFocus();
            mInputMethodManager.showSoftInput(mBinding.searchField, 0);
        } else if (v == mBinding.searchButton) {
            // Unlike typing, the button trims its input: "  abc " searches "abc", and input made
            // only of spaces is ignored.
            String keyword = mBinding.searchField.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                mCurrentKeyword = keyword;
                mCurrentPage = 0;
                mViewModel.searchIptvByKeyWord(mCurrentKeyword, mLimit, mCurrentPage);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built before the observer is registered, so the list adapter exists before
        // any result is delivered.
        initView();
        initObserver();
        mHandler = new SearchHandler(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is logged. Returning false leaves the editor's default
        // handling in place. The search itself already ran in afterTextChanged.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            FirebaseAnalyticsHelper.getInstance().logEvent("search");
        }
        return false;
    }


    /**
     * Static accessors take the activity explicitly and give other classes access to its private
     * state.
     */
    public static ArrayObjectAdapter getListAdapter(SearchM3uActivity act) {
        return act.mListAdapter;
    }

    public static String getCurrentKeyword(SearchM3uActivity act) {
        return act.mCurrentKeyword;
    }

    public static SearchHandler getHandler(SearchM3uActivity act) {
        return act.mHandler;
    }

    public static int getListCurrentPos(SearchM3uActivity act) {
        return act.mListCurrentPos;
    }

    public static void setListCurrentPos(SearchM3uActivity act, int newPos) {
        act.mListCurrentPos = newPos;
    }

    public static int getCurrentPage(SearchM3uActivity act) {
        return act.mCurrentPage;
    }

    public static void setCurrentPage(SearchM3uActivity act, int newPage) {
        act.mCurrentPage = newPage;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras instead of the activity's defaults, so the default view-model
        // factory receives no intent or saved-state arguments.
        return CreationExtras.Empty.INSTANCE;
    }
}
