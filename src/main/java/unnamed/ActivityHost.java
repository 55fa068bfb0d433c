/*
 * Contract for a host that keeps handlers keyed by a string, exposes its Activity and starts
 * intents that expect a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    void registerHandler(String str, ActivityHandler activityHandler);
    ActivityHandler findHandler(Class cls, String str);
    Activity getActivity();
    void startActivityForResult(Intent intent, int requestCode);
}
