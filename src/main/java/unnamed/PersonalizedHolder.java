/*
 * Binds the row's header switch and keeps its state in switchState, a cached copy of the stored
 * preference. The constructor reads the preference and sets the icon and list visibility. Each
 * click writes the opposite value back, swaps the icon, shows or hides the list and logs an
 * analytics event. recommendList is filled from outside and is used only when a click turns the
 * list on while it has no adapter. Focus on the switch scrolls the enclosing home list, and the
 * switch's spoken description is refreshed after every change.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;
import com.ralsadex.browser.portal.home.view.component.PersonalizedRecyclerView;
import com.ralsadex.common.manager.TvLinearLayoutManager;

import java.util.List;

/**
 * The personalized recommendations row on the home page (layout_personalized_recommend). Its eye
 * button shows or hides the list and stores the choice ("recommend"/"personalize_recommend_switch",
 * "on" unless exactly "off").
 */
public final class PersonalizedHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    public final ImageView switchView;
    public final PersonalizedRecyclerView recyclerView;
    public String switchState;
    public List<PersonalizedRecommendBean> recommendList;

    public PersonalizedHolder(View view) {
        super(view);
        this.switchView = view.findViewById(R.id.btn_recommend_switch);
        this.recyclerView = view.findViewById(R.id.personalized_recommend_list);
        switchView.setOnClickListener(this);
        switchView.setOnFocusChangeListener(this);
        // The preference is read once here, so a value changed elsewhere is not seen until the
        // holder is rebuilt.
        switchState = ConfigManager.getInstance("recommend").preferences.getString("personalize_recommend_switch", "on");
        if ("off".equals(switchState)) {
            // For "off" the list's visibility is left as the layout sets it, and only the icon
            // changes.
            switchView.setImageResource(R.drawable.ic_eye_closed_selector);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        switchView.setTag(R.id.drawer_open_focus_event, true);
        updateSwitchDescription(switchState);
    }

    @Override
    public void onClick(View view) {
        // Any state but "on", null included, counts as off, so a click turns it on.
        if ("on".equals(switchState)) {
            ConfigManager.getInstance("recommend").putString("personalize_recommend_switch", "off");
            switchState = "off";
            switchView.setImageResource(R.drawable.ic_eye_closed_selector);
            // Hidden without dropping its adapter, so showing it again reuses it.
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
            }
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_YMI_OFF");
        } else {
            ConfigManager.getInstance("recommend").putString("personalize_recommend_switch", "on");
            switchState = "on";
            switchView.setImageResource(R.drawable.ic_eye_selector);
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            // Binding skips the list while the switch is off, so it is built here.
            if (recyclerView.getAdapter() == null && recommendList != null && !recommendList.isEmpty()) {
                // The horizontal TV layout manager and fixed size are set only together with the
                // adapter, so a list that already has an adapter keeps its setup.
                LinearLayoutManager manager = new TvLinearLayoutManager(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(new PersonalizedRecommendAdapter(recommendList));
            }
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_YMI_ON");
        }
        updateSwitchDescription(switchState);
        // Lets the accessibility service read the description just changed.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    /**
     * Focus on the switch scrolls the home list to the row above this one (from row 2 on).
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && itemView.getParent() instanceof RecyclerView) {
            RecyclerView parent = (RecyclerView) itemView.getParent();
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // With no layout manager the position stays -1, so no scroll happens.
            int position = layoutManager != null ? layoutManager.getPosition(itemView) : -1;
            // A row at position 3 scrolls to 2, while a row at 0 or 1 causes no scroll.
            if (position > 1) {
                parent.smoothScrollToPosition(position - 1);
            }
        }
    }

    private void updateSwitchDescription(String state) {
        Context context = itemView.getContext();
        // The description names the action, not the state: while on it uses the hide wording and
        // while off the show wording, filled with the row's name string.
        int format = "on".equals(state) ? R.string.talkback_hide : R.string.talkback_show;
        switchView.setContentDescription(String.format(context.getString(format),
                context.getString(R.string.portal_home_personalized_recommend)));
    }
}
