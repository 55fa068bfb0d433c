/*
 * A search bar inflated from one layout, made of a text field, a cast button and a glowing edit
 * container. Results leave the view only through SearchCallback. The keyboard's search action logs
 * the text, clears the field and passes the text to onSearch. A cast click first starts casting
 * with the client type and zone from MiddleWareApi, then calls onCastClick. Focus on the field
 * drives the container's glow and its selected state. The view expects a callback to be registered
 * through setSearchableCallBack.
 */
package com.ralsadex.browser.portal.home.view.component;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.common.core.support.SupportUtils;
import app.main.browser.portal.home.view.component.CastButtonFocusListener;
import app.main.browser.portal.home.view.component.EditLayoutClickListener;
import app.main.browser.portal.home.view.component.EditLayoutFocusListener;
import app.main.browser.portal.home.view.component.SearchKeyListener;
import unnamed.ServiceLocator3;
import app.shared.base.common.tools.util.CommonUtils;

import com.ralsadex.browser.middleware.MiddleWareApi;
import com.ralsadex.browser.portal.home.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

public class RecommendSearchView extends FrameLayout implements TextView.OnEditorActionListener {

    public final MiddleWareApi middleWareApi = ServiceLocator3.get(MiddleWareApi.class);

    public EditText searchEditText;
    public IconButton castButton;
    public AllCellsGlowLayout editLayout;

    public View.OnClickListener clickListener;

    public SearchCallback searchCallback;

    public interface SearchCallback {
        void onSearch(String text);

        void onCastClick();
    }

    public RecommendSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This lets child views draw outside their own bounds instead of being clipped by this
        // frame.
        this.setClipChildren(false);
        LayoutInflater.from(context).inflate(R.layout.portal_serach_view, this);
        castButton = findViewById(R.id.portal_btn_cast);
        searchEditText = (EditText) findViewById(R.id.portal_et_search);
        editLayout = findViewById(R.id.portal_layout_edit);
        castButton.setOnFocusChangeListener(new CastButtonFocusListener(this));
        clickListener = v -> {
            if (v.getId() == R.id.portal_btn_cast) {
                // While no callback is registered, the whole cast action is skipped, including
                // CommonUtils.handleCast.
                if (searchCallback != null) {
                    CommonUtils.handleCast(GlobalContext.getAppContext(), middleWareApi.getClientType(), middleWareApi.getZone());
                    searchCallback.onCastClick();
                }
            }
        };
        castButton.setOnClickListener(clickListener);
        editLayout = findViewById(R.id.portal_layout_edit);
        editLayout.setOnFocusChangeListener(new EditLayoutFocusListener(this));
        editLayout.setOnClickListener(new EditLayoutClickListener(this));

        searchEditText.setOnFocusChangeListener((view, isFocus) -> {
            editLayout.glowController.onFocusChanged(isFocus);
            editLayout.setSelected(isFocus);
            // Only losing focus resets the hint colour; gaining focus leaves the current colour as
            // it is.
            if (!isFocus) {
                searchEditText.setHintTextColor(CommonUtils.getColor(R.color.element_primary_white_30));
            }
        });
        castButton.setOnClickListener(clickListener);
        searchEditText.setOnEditorActionListener(this);
        // In right-to-left layouts, the typed text is forced to right-to-left direction too.
        if (getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            searchEditText.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
        searchEditText.setOnKeyListener(new SearchKeyListener(this));
    }

    public boolean layoutFlag;

    /**
     * The flag is stored only after the full constructor chain has run, so it is false throughout
     * inflation and listener setup.
     */
    public RecommendSearchView(Context context, boolean layoutFlag) {
        this(context, null);
        this.layoutFlag = layoutFlag;
    }

    public void setEditTextHint(String hint) {
        searchEditText.setHint(hint);
    }


    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The method returns true for every action, so other actions such as done or next are
        // consumed as well, and the default editor behaviour never runs for them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchContent = textView.getText().toString();
            SupportUtils.logWithPrefix("Search Content: ", searchContent, 3, "explorer_oversea");
            // The text is read before the field is cleared, so the callback still receives what
            // was typed.
            searchEditText.setText("");
            searchCallback.onSearch(searchContent);
        }
        return true;
    }

    public void setSearchableCallBack(SearchCallback searchableCallBack) {
        this.searchCallback = searchableCallBack;
    }
}
