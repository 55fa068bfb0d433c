/*
 * Routes one observed value to one of four static handlers on AddPlayUrlActivity, chosen by the
 * type code fixed at construction, so one class serves several observers. Codes 0, 1 and the
 * default expect a Boolean; code 2 expects a List.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.AddPlayUrlActivity;

import java.util.List;

public final class AddPlayUrlObserver implements ChangeObserver {
    public final int type;
    public final AddPlayUrlActivity activity;

    public AddPlayUrlObserver(AddPlayUrlActivity addPlayUrlActivity, int i) {
        this.type = i;
        this.activity = addPlayUrlActivity;
    }

    @Override // unnamed.ChangeObserver
    public final void onChanged(Object obj) {
        // Any code other than 0, 1 or 2 reaches the default branch, so an unexpected code still
        // casts the value to Boolean and calls handleFlagChange.
        int i = this.type;
        AddPlayUrlActivity addPlayUrlActivity = this.activity;
        switch (i) {
            case 0:
                AddPlayUrlActivity.handleLoadingState(addPlayUrlActivity, (Boolean) obj);
                return;
            case 1:
                AddPlayUrlActivity.showWarnToast(addPlayUrlActivity, (Boolean) obj);
                return;
            case 2:
                AddPlayUrlActivity.handleIptvList(addPlayUrlActivity, (List) obj);
                return;
            default:
                AddPlayUrlActivity.handleFlagChange(addPlayUrlActivity, (Boolean) obj);
                return;
        }
    }
}
