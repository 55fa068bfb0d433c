/*
 * A dialog docked to the end edge that lists agent names: a fixed first entry, then the sorted
 * keys of the provider's two maps, then Custom with a text field. A row's switch is on when its
 * name equals the provider's default option. A tap calls pick, which stores the choice, redraws
 * the list, has the activity apply it and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.databinding.DialogUserAgentListBinding;
import com.ralsadex.browser.portal.browse.databinding.UaEditItemBinding;
import com.ralsadex.browser.portal.browse.databinding.UaSwitchListItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The browser page's user agent list (the navigation panel's UA button): the app's own agent, the
 * ones UserAgentProvider knows and a custom one typed in. The switched-on row is the stored
 * choice (user_agent_setting/default_user_agent, custom_user_agent); a pick stores it and the
 * page reloads under it. Written from its bindings and UserAgentProvider.
 */
public final class UserAgentDialog extends Dialog {
    /**
     * Serves both as the option label and as the marker for the editable row; pick and both
     * adapter checks compare against it.
     */
    public static final String CUSTOM = "Custom";

    public final BrowsePageActivity activity;
    public final List<String> options = new ArrayList<>();
    public DialogUserAgentListBinding binding;

    public UserAgentDialog(BrowsePageActivity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        UserAgentProvider provider = UserAgentProvider.getInstance();
        options.add("PelreVio");
        // TreeSet both sorts the names and drops a name that appears in both maps.
        TreeSet<String> known = new TreeSet<>(provider.uaStrings.keySet());
        known.addAll(provider.presetUserAgents.keySet());
        // The fixed first entry is removed from the sorted set so it is listed only once.
        known.remove("PelreVio");
        options.addAll(known);
        options.add(CUSTOM);
        binding = DialogUserAgentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.END);
        binding.uaSwitchRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        binding.uaSwitchRecyclerview.setAdapter(new OptionAdapter());
    }

    /** Stores the picked agent (a custom one only with its text) and reloads the page under it. */
    public void pick(String option, String customText) {
        ConfigManager settings = ConfigManager.get(activity, "user_agent_setting");
        if (CUSTOM.equals(option)) {
            // An empty custom text returns before anything is stored, so the previous choice stays
            // and the dialog stays open.
            if (TextUtils.isEmpty(customText)) {
                return;
            }
            settings.putString("custom_user_agent", customText);
        }
        // For Custom, the stored option is the label itself, and the agent text is kept under its
        // own key.
        settings.putString("default_user_agent", option);
        // Redraws the rows so their switches are recomputed from getDefaultUserAgentOption.
        binding.uaSwitchRecyclerview.getAdapter().notifyDataSetChanged();
        activity.applyUserAgent();
        dismiss();
    }

    final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return CUSTOM.equals(options.get(position)) ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = viewType == 1
                    ? UaEditItemBinding.inflate(getLayoutInflater(), parent, false).getRoot()
                    : UaSwitchListItemBinding.inflate(getLayoutInflater(), parent, false).getRoot();
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String option = options.get(position);
            UaEditItemBinding edit = CUSTOM.equals(option) ? UaEditItemBinding.bind(holder.itemView) : null;
            // The Custom row's switch and label sit inside the edit layout's nested item, so both
            // row kinds are filled through the same binding type.
            UaSwitchListItemBinding item = edit != null ? edit.layoutUaCustomItem : UaSwitchListItemBinding.bind(holder.itemView);
            item.userAgentOption.setText(option);
            item.userAgentSwitch.setChecked(option.equals(UserAgentProvider.getInstance().getDefaultUserAgentOption()));
            if (edit != null) {
                edit.uaEditText.setText(ConfigManager.get(activity, "user_agent_setting").getString("custom_user_agent"));
            }
            // For the Custom row the text is read at click time, not at bind time; other rows pass
            // null, which pick ignores for them.
            item.getRoot().setOnClickListener(v -> pick(option, edit != null ? edit.uaEditText.getText().toString() : null));
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
