/*
 * Queues report messages in a local LitePal table as Base64 text and hands them to a subclass in
 * batches. saveMessage stores one row, raises storedCount and calls sendPending once the count
 * reaches batchSize. sendPending posts only on a connected, non-mobile network while no earlier
 * post is in flight. It then reads up to batchSize rows, decodes them, records their ids in
 * pendingIds, sets posting and calls sendBatch. The posting flag is not reset anywhere in this
 * class.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;

import com.ralsadex.ff.component.adsdkbi.database.LitePalPostDataEntity;
import com.ralsadex.ff.component.overseabase.base.util.NetworkUtils;
import com.ralsadex.ff.component.overseabase.database.LitePal;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBiReporter implements ReportSink {

    public boolean enabled;
    public final Handler handler;
    public final Context context;
    public final ConfigurableHelper dbHelper;
    /**
     * Number of rows assumed stored, seeded from the table at construction and raised after every
     * save attempt, so it drives the batch threshold.
     */
    public int storedCount;
    public boolean posting;
    /**
     * Latch that limits the backlog notification to once per instance.
     */
    public boolean overflowWarned;
    public final int batchSize;
    /**
     * Ids of the rows in the current batch, in the same order as the messages passed to sendBatch.
     */
    public final ArrayList pendingIds = new ArrayList();

    public AbstractBiReporter(Context context) {
        // Batch size comes from a system property, defaulting to 100.
        String property = CommonUtils3.getSystemProperty("persist.report.adsdkbi");
        int parsed;
        // For example "50" gives 50, while an empty value or "abc" falls back to 100.
        if (!TextUtils.isEmpty(property)) {
            try {
                parsed = Integer.parseInt(property);
            } catch (NumberFormatException e) {
                Logger2.error("Number format error: " + e.getMessage());
                parsed = 100;
            }
        } else {
            parsed = 100;
        }
        batchSize = parsed;
        HandlerThread thread = new HandlerThread("BI_SDK_REPORTER");
        this.context = context;
        dbHelper = new ConfigurableHelper(23);
        // The thread must be started before getLooper is called so the Handler has a live looper
        // to post to.
        thread.start();
        handler = new Handler(thread.getLooper());
        try {
            // Counting existing rows lets messages left from an earlier run count toward the first
            // batch.
            storedCount = ConfigurableHelper.countPendingPosts();
        } catch (Exception e) {
            Logger2.error("getCount error: " + e.getMessage());
            storedCount = 0;
        }
    }

    public final void saveMessage(String message) {
        Logger2.debug("add data to db: " + message);
        try {
            LitePalPostDataEntity entity = new LitePalPostDataEntity();
            byte[] bytes = message.getBytes();
            String encoded = (bytes == null || bytes.length == 0) ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
            entity.setMessage(encoded);
            dbHelper.getClass();
            try {
                entity.save();
            } catch (Exception e) {
                e.printStackTrace();
            }
            storedCount++;
            Logger2.debug("db count after add: " + storedCount);
            // With batchSize 100 and 99 rows stored, this save makes the count 100 and starts a
            // send.
            if (storedCount >= batchSize) {
                sendPending();
            }
        } catch (Exception e) {
            Logger2.error("insert error: " + e.getMessage());
        }
    }

    public final void sendPending() {
        ArrayList pendingIds = this.pendingIds;
        Context context = this.context;
        boolean connected = NetworkUtils.isConnected(context);
        Handler handler = this.handler;
        if (!connected) {
            // Offline, nothing is sent, and once the backlog reaches 2000 rows the notification is
            // posted to the reporter thread.
            if (storedCount >= 2000 && !overflowWarned) {
                overflowWarned = true;
                handler.post(new SwitchRunnable(this, 11));
            }
            return;
        }
        if (NetworkUtils.isMobileData(context)) {
            if (storedCount >= 2000 && !overflowWarned) {
                overflowWarned = true;
                handler.post(new SwitchRunnable(this, 11));
            }
            Logger2.debug("mobile data, skip this post");
            return;
        }
        // Prevents a second batch from being read while the previous one is still being sent.
        if (posting) {
            Logger2.debug("previous post not finish, skip this post");
            return;
        }
        ArrayList list = new ArrayList();
        try {
            // Cleared first so the ids match only the rows read below.
            pendingIds.clear();
            ConfigurableHelper dbHelper = this.dbHelper;
            int batchSize = this.batchSize;
            dbHelper.getClass();
            List<LitePalPostDataEntity> entities = null;
            try {
                entities = LitePal.getInstance().optOperator(Queries.OPERATOR).limit(batchSize).find(LitePalPostDataEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (LitePalPostDataEntity entity : entities) {
                list.add(CommonUtils3.decodeBase64ToString(entity.getMessage()));
                pendingIds.add(entity.getId());
            }
        } catch (Exception e) {
            Logger2.error("getAll error: " + e.getMessage());
        }
        // An empty table leaves posting false, so the next trigger tries again.
        if (!list.isEmpty()) {
            posting = true;
            sendBatch(list);
        }
    }

    public abstract void sendBatch(ArrayList batch);
}
