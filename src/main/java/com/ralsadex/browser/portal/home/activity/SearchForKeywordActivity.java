/*
 * Runs the keyword search screen: text typed in the field goes to SearchForKeywordViewModel for
 * tips, which come back through LiveData into tipsAdapter. Enter, the centre key, the search
 * button and the keyboard's search action all end in search(), which passes the trimmed keyword
 * and inputSource to the view model. The static key handlers get the activity as an argument, so
 * they reach its private fields directly. The down key shows the clear bubble, and
 * positionBubbleAfterLayout places it only after a post, once it has a width. Choosing an engine
 * writes its name to preferences and to SearchEngineManager, then shows the mark again.
 */
package com.ralsadex.browser.portal.home.activity;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsadex.browser.R;
import com.ralsadex.browser.bean.SearchEngineConfig;
import com.ralsadex.browser.portal.home.databinding.DialogSearchEngineSwitchBinding;
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel;
import com.ralsadex.common.mvvm.MvvmBaseActivity;
import com.ralsadex.voice.VoiceSearchHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigManager;
import unnamed.KeyListenerAdapter;
import unnamed.MultiTypeAdapter;
import unnamed.OnItemClickListener;
import unnamed.SearchEngineManager;
import unnamed.SearchTipsAdapter;

/**
 * Written from its callers: the search screen that the home page's search bar (extra "normal"),
 * SearchField and the voice button (extra "VoiceSearchHelper") open. It hosts
 * SearchForKeywordViewModel: typing asks it for keyword tips (shown in rv_search_tips, a click opens
 * one), Enter or the search button searches the typed keyword (the view model opens the browse
 * page with the answer). The voice button, or the extra "VoiceSearchHelper" (10099) the home page's
 * voice button sends, starts a voice search through VoiceSearchHelper (it asks for the microphone
 * with request 10066). The engine mark opens the engine list; the chosen engine searches from then
 * on. KeyListenerAdapter and MultiTaskRunnable3 (kind 3) call its static key and bubble handlers.
 */
public class SearchForKeywordActivity extends MvvmBaseActivity<ViewDataBinding, SearchForKeywordViewModel> {
    /** The "normal" extra the search bar passes; its value is the input source of the tips and reports. */
    private int inputSource;

    private EditText searchField;

    private View clearView;

    /**
     * Created along with the activity, so showTips can replace its items whenever a tips list
     * arrives; onCreate attaches it to rv_search_tips.
     */
    private final SearchTipsAdapter tipsAdapter = new SearchTipsAdapter();

    private VoiceSearchHelper voiceSearchHelper;

    private ImageView engineView;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_for_keyword;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any listener is set, because both tips requests and searches pass it along;
        // a missing extra gives 0.
        inputSource = getIntent().getIntExtra("normal", 0);
        searchField = findViewById(R.id.search_field);
        clearView = findViewById(R.id.ll_clear_view);
        View searchButton = findViewById(R.id.btn_search);
        RecyclerView tipsView = findViewById(R.id.rv_search_tips);
        tipsView.setLayoutManager(new LinearLayoutManager(this));
        tipsView.setAdapter(tipsAdapter);
        // The cast is needed because the LiveData's element type is not fixed here; each new list
        // replaces all of the adapter's items through showTips.
        mViewModel.getSearchKeywordTipsLiveData().observe(this, tips -> showTips((List<?>) tips));
        // The field and the search button each get their own KeyListenerAdapter, told apart by 0
        // and 1.
        searchField.setOnKeyListener(new KeyListenerAdapter(this, 0));
        searchButton.setOnKeyListener(new KeyListenerAdapter(this, 1));
        searchButton.setOnClickListener(v -> search());
        // Emptying the field also fires afterTextChanged, which clears the tips; focus returns to
        // the field, where the down key can open the bubble again.
        findViewById(R.id.btn_clear).setOnClickListener(v -> {
            searchField.setText("");
            clearView.setVisibility(View.GONE);
            searchField.requestFocus();
        });
        // The on-screen keyboard's search action (no key event). A key's Enter, which the field also
        // reports here as it goes down, searches once through handleSearchFieldKey as it comes up.
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && event == null) {
                search();
                return true;
            }
            // Other actions return false and are left to the field, including the Enter key event
            // that handleSearchFieldKey acts on when the key comes up.
            return false;
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that a field holding only spaces counts as empty and clears the tips
                // instead of asking for them.
                String key = s.toString().trim();
                if (!key.isEmpty()) {
                    // Every edit asks again, so typing three letters makes three requests; the
                    // results arrive through the LiveData observed above.
                    mViewModel.getSearchKeywordTips(SearchForKeywordActivity.this, key, inputSource);
                } else {
                    showTips(new ArrayList<>());
                }
            }
        });
        engineView = findViewById(R.id.iv_search_engine);
        showEngine();
        engineView.setOnClickListener(v -> showEngineList());
        voiceSearchHelper = new VoiceSearchHelper(this, this);
        findViewById(R.id.btn_voice_search).setOnClickListener(v -> voiceSearchHelper.startVoiceSearch());
        // Counted each time onCreate runs, before any search is made.
        mViewModel.recordSearchCount(this);
        searchField.requestFocus();
        // Checked after the helper exists and the field has focus, so a voice start sent from the
        // home page finds the screen ready.
        if (getIntent().getIntExtra("VoiceSearchHelper", 0) == 10099) {
            voiceSearchHelper.startVoiceSearch();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 10066 starts the voice search; a denial, or an empty result
        // from an interrupted request, does nothing.
        if (requestCode == 10066 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            voiceSearchHelper.startVoiceSearch();
        }
    }

    /** The mark of the engine a search opens in; a server (CMS) engine's comes from its URL. */
    private void showEngine() {
        SearchEngineConfig engine = SearchEngineManager.getInstance().getActiveConfig();
        // With no active engine the mark keeps whatever image it already had.
        if (engine == null) {
            return;
        }
        // A CMS engine's mark is loaded from its icon URL through Glide; any other engine uses a
        // drawable bundled with the app.
        if (engine.isCmsConfig()) {
            Glide.with(this).load(engine.getIconUrl()).into(engineView);
        } else {
            engineView.setImageResource(engine.getResId());
        }
    }

    /**
     * The engine list of the view model. The chosen engine is stored under search_engine_setting;
     * the server engine is stored as the zone's default name, the choice it stands for.
     */
    private void showEngineList() {
        Dialog dialog = new Dialog(this);
        DialogSearchEngineSwitchBinding binding = DialogSearchEngineSwitchBinding.inflate(getLayoutInflater());
        MultiTypeAdapter adapter = new MultiTypeAdapter(2);
        // The list is read from the view model each time the dialog opens.
        adapter.items = mViewModel.getSearchEngineList();
        adapter.host = (OnItemClickListener) item -> {
            SearchEngineConfig engine = (SearchEngineConfig) item;
            SearchEngineManager manager = SearchEngineManager.getInstance();
            String name = engine.isCmsConfig() ? manager.getDefaultEngineName() : engine.getName();
            ConfigManager.get(this, "sp_search").putString("search_engine_setting", name);
            // The name is set on the manager and its active config is cleared, so the next
            // showEngine reads the active config again after the choice.
            manager.selectedEngineName = name;
            manager.activeConfig = null;
            showEngine();
            dialog.dismiss();
        };
        binding.rvSearchEngine.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchEngine.setAdapter(adapter);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    private void showTips(List<?> tips) {
        // The adapter gets its own copy of the list, so later changes to the list it was given do
        // not reach it; notifyDataSetChanged redraws every row.
        tipsAdapter.items = new ArrayList<>(tips);
        tipsAdapter.notifyDataSetChanged();
    }

    /** Searches the typed keyword; an empty field searches nothing. */
    private void search() {
        String keyword = searchField.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        mViewModel.searchByKeyword(this, keyword, inputSource);
    }

    /**
     * The search field's keys: Enter or the centre key searches; the down key with text in the
     * field shows the clear bubble below its end. Other keys are left to the field.
     */
    public static boolean handleSearchFieldKey(SearchForKeywordActivity activity, View view, int keyCode, KeyEvent event) {
        // Only key-up acts, so one press searches once; key-down is left to the field.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            activity.search();
            return true;
        }
        // length() counts untrimmed text, so a field holding only spaces still shows the bubble.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && activity.searchField.length() > 0) {
            View arrow = activity.findViewById(R.id.view_clear_arrow);
            activity.clearView.setVisibility(View.VISIBLE);
            // Placed once the bubble has been measured.
            activity.clearView.post(() -> positionBubbleAfterLayout(activity, activity.searchField, activity.clearView, arrow));
        }
        // The down key also returns false, so focus still moves on as usual after the bubble is
        // shown.
        return false;
    }

    /** The button row's keys: the up key takes the focus back to the search field. */
    public static boolean handleButtonRowKey(SearchForKeywordActivity activity, View view, int keyCode, KeyEvent event) {
        // Unlike the field's handler, this one acts on key-down, and returns whether the field
        // took the focus.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return activity.searchField.requestFocus();
        }
        return false;
    }

    /**
     * Puts the bubble just below the edit text, its arrow under the edit text's right end (its
     * left end in right-to-left layouts).
     */
    public static void positionBubbleAfterLayout(SearchForKeywordActivity activity, EditText editText, View bubble, View arrow) {
        int[] field = new int[2];
        // Fills x and then y of the field's top-left corner.
        editText.getLocationInWindow(field);
        boolean rtl = editText.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // With the field at x=100 and 400 wide, the end is 500 in left-to-right layouts and 100 in
        // right-to-left ones.
        int end = rtl ? field[0] : field[0] + editText.getWidth();
        // The bubble's top meets the field's bottom: a field at y=80 that is 60 high puts the
        // bubble at y=140.
        bubble.setY(field[1] + editText.getHeight());
        // With end 500 and a bubble 300 wide, the bubble starts at 200 so that its right edge
        // lines up with the field's.
        bubble.setX(rtl ? end : end - bubble.getWidth());
        // The arrow is placed inside the bubble: a bubble 300 wide and an arrow 20 wide put the
        // arrow at 280, or at 0 in right-to-left layouts.
        arrow.setX(rtl ? 0 : bubble.getWidth() - arrow.getWidth());
    }
}
