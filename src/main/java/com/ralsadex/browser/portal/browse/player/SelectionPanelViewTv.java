/*
 * A TV panel with a title and a vertical list of options, such as playback speeds, subtitles or
 * definitions, backed by an OptionsAdapter. setOptions hands the list to the adapter and finds the
 * first selected entry, falling back to the first entry. It then refreshes the adapter and posts a
 * runnable that gives the list focus. A static table maps language codes to their display names,
 * each in the language's own script.
 */
package com.ralsadex.browser.portal.browse.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.OptionSelectedListener;
import unnamed.OptionsAdapter;
import unnamed.PanelOption;
import unnamed.DefinitionItem;
import unnamed.SpeedOption;
import unnamed.SubtitleItem;
import unnamed.FocusOptionsRunnable;

public final class SelectionPanelViewTv extends ConstraintLayout {

    /**
     * The list most recently passed to setOptions, the same reference the adapter holds in items;
     * it is null before the first call.
     */
    public List options;
    public final RecyclerView speedList;
    /**
     * Created before the layout is inflated, and it receives this panel.
     */
    public final OptionsAdapter optionsAdapter;

    public OptionSelectedListener optionSelectedListener;

    public final TextView titleView;

    public static final Map languageNames;

    public static void focusOptionList(SelectionPanelViewTv selectionPanelViewTv) {
        requestOptionsFocus(selectionPanelViewTv);
    }

    private static final void requestOptionsFocus(SelectionPanelViewTv selectionPanelViewTv) {
        // Focus goes to the RecyclerView itself, which the constructor makes focusable for both
        // key and touch input.
        selectionPanelViewTv.speedList.requestFocus();
    }

    public SelectionPanelViewTv(Context context) {
        this(context, null, 0, 6, null);
    }

    public SelectionPanelViewTv(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SelectionPanelViewTv(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.optionsAdapter = new OptionsAdapter(this);
        LayoutInflater.from(context).inflate(R.layout.capy_view_selection_panel, this, true);
        View findViewById = findViewById(R.id.tv_speed_title);
        this.titleView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.rv_speeds);
        this.speedList = (RecyclerView) findViewById2;
        this.speedList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        this.speedList.setFocusable(true);
        this.speedList.setFocusableInTouchMode(true);
        this.speedList.setAdapter(this.optionsAdapter);
    }

    public final void setOnOptionSelectedListener(OptionSelectedListener listener) {
        this.optionSelectedListener = listener;
    }

    public final void setOptions(List<? extends PanelOption> optionList) {
        // The caller's list is kept by reference in both this field and the adapter.
        this.options = optionList;
        this.optionsAdapter.items = optionList;
        Iterator<? extends PanelOption> iterator = optionList.iterator();
        int i = 0;
        // find the index of the first selected option, -1 if none
        while (true) {
            if (!iterator.hasNext()) {
                // Reached only when no item is selected, which includes an empty list.
                i = -1;
                break;
            }
            PanelOption next = iterator.next();
            // Each item is checked by its concrete type. SpeedOption and SubtitleItem use
            // selected, DefinitionItem uses isSelected, and any other PanelOption type throws
            // NoWhenBranchMatchedException. E.g. an unselected speed followed by a selected one
            // stops with i = 1.
            if (!(next instanceof SpeedOption)) {
                if (next instanceof SubtitleItem) {
                    if (((SubtitleItem) next).selected) {
                        break;
                    }
                } else {
                    if (!(next instanceof DefinitionItem)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (((DefinitionItem) next).isSelected) {
                        break;
                    }
                }
            } else if (((SpeedOption) next).selected) {
                break;
            }
            i++;
        }
        this.optionsAdapter.selectedIndex = i;
        // With no selection a non-empty list highlights index 0, while an empty list keeps -1.
        if (i == -1 && (!optionList.isEmpty())) {
            this.optionsAdapter.selectedIndex = 0;
        }
        this.optionsAdapter.refresh();
        // Focus is requested from a runnable posted to the list, so it runs on the UI thread after
        // this call returns.
        this.speedList.post(new FocusOptionsRunnable(this));
    }

    public final void setTitle(String title) {
        this.titleView.setText(title);
    }

    public SelectionPanelViewTv(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    static {
        // 16 code-to-name pairs; the keys are lowercase, some carry a region suffix after an
        // underscore, and zh_tw and zh_hk share one name.
        Pair<String, String>[] pairArr = new Pair[16];
        pairArr[0] = new Pair("en", "English");
        pairArr[1] = new Pair("zh_cn", "简体中文");
        pairArr[2] = new Pair("zh_tw", "繁體中文");
        pairArr[3] = new Pair("zh_hk", "繁體中文");
        pairArr[4] = new Pair("es", "Español");
        pairArr[5] = new Pair("fr", "Français");
        pairArr[6] = new Pair("fil", "Filipino");
        pairArr[7] = new Pair("pt", "Português");
        pairArr[8] = new Pair("id", "Bahasa Indonesia");
        pairArr[9] = new Pair("ms", "Bahasa Melayu");
        pairArr[10] = new Pair("ru", "Русский");
        pairArr[11] = new Pair("th", "ไทย");
        pairArr[12] = new Pair("tr", "Türkçe");
        pairArr[13] = new Pair("vi", "Tiếng Việt");
        pairArr[14] = new Pair("ar", "العربية");
        pairArr[15] = new Pair("fa", "فارسی");
        languageNames = MapsKt.mapOf(pairArr);
    }
}
