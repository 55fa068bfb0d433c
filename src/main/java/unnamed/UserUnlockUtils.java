/*
 * Static helpers with three separate jobs: dropping SQLite triggers whose names start with
 * room_fts_content_sync_, checking whether a collection is ordered by a given comparator, and
 * running a Callable once the device user is unlocked. Unlock state is cached in the volatile
 * userUnlocked flag, which stays true once set. submitWhenUnlocked either runs the task at once or
 * registers for the USER_UNLOCKED broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.UserManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UserUnlockUtils {

    public static UserManager userManager;
    public static volatile boolean userUnlocked;

    public static void dropFtsSyncTriggers(SqlDatabase database) {
        // All trigger names are collected and the cursor closed before any DROP runs, so the
        // schema is not changed while its rows are being read.
        ArrayList<String> arrayList = new ArrayList();
        SqliteDbAdapter sqliteDbAdapter = (SqliteDbAdapter) database;
        Cursor queryRaw = sqliteDbAdapter.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (queryRaw.moveToNext()) {
                arrayList.add(queryRaw.getString(0));
            }
        } finally {
            queryRaw.close();
        }
        for (String str : arrayList) {
            if (str.startsWith("room_fts_content_sync_")) {
                sqliteDbAdapter.execute("DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    public static boolean isSameComparator(Comparator comparator, Collection collection) {
        // Both arguments must be non-null; getClass throws NullPointerException otherwise.
        comparator.getClass();
        collection.getClass();
        Comparator other;
        if (collection instanceof SortedSet) {
            other = ((SortedSet) collection).comparator();
            // A SortedSet with no comparator sorts naturally, so it is compared as
            // NaturalOrdering.INSTANCE.
            if (other == null) {
                other = NaturalOrdering.INSTANCE;
            }
        } else {
            if (!(collection instanceof FieldSet)) {
                // Any collection that is neither a SortedSet nor a FieldSet has no known order, so
                // the answer is false.
                return false;
            }
            other = ((FieldSet) collection).comparator;
        }
        return comparator.equals(other);
    }

    public static BaseFuture submitWhenUnlocked(Context context, Callable callable, Executor executor) {
        final DefaultProvider2 defaultProvider = new DefaultProvider2(callable);
        // Already unlocked: the task runs on the executor and its TaskFuture is returned directly.
        if (isUserUnlocked(context)) {
            TaskFuture taskFuture = new TaskFuture();
            taskFuture.task = new FutureTaskBody(taskFuture, defaultProvider);
            executor.execute(taskFuture);
            return taskFuture;
        }
        final PendingFuture pendingFuture = new PendingFuture();
        // The flag is shared with the receiver; compareAndSet(false, true) on it claims the right
        // to start the task.
        final AtomicBoolean atomicBoolean = new AtomicBoolean();
        final UnlockReceiver unlockReceiver = new UnlockReceiver(atomicBoolean, context, pendingFuture, defaultProvider, executor);
        context.registerReceiver(unlockReceiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
        // The user may have unlocked between the first check and registering the receiver
        if (!isUserUnlocked(context) || !atomicBoolean.compareAndSet(false, true)) {
            // Still locked, or the flag was already claimed: a listener, run directly when the
            // pending future completes, is given the flag, context and receiver.
            pendingFuture.addListener(new ConsumeTask(pendingFuture, atomicBoolean, context, unlockReceiver, 6, false), DirectExecutor.INSTANCE);
            return pendingFuture;
        } else {
            try {
                // The re-check won, so the receiver is no longer needed; unregisterReceiver throws
                // IllegalArgumentException for a receiver not registered, and that is only logged.
                context.unregisterReceiver(unlockReceiver);
            } catch (IllegalArgumentException e) {
                Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }
            TaskFuture taskFuture2 = new TaskFuture();
            taskFuture2.task = new FutureTaskBody(taskFuture2, defaultProvider);
            executor.execute(taskFuture2);
            // The caller keeps the pending future, which now follows the running task.
            pendingFuture.setFuture(taskFuture2);
            return pendingFuture;
        }
    }

    public static boolean isUserUnlocked(Context context) {
        // Fast path reads the volatile flag without locking; the flag is checked again under the
        // class lock.
        if (userUnlocked) {
            return true;
        }
        synchronized (UserUnlockUtils.class) {
            if (!userUnlocked) {
                int i = 1;
                boolean z;
                // Up to two attempts, since UserManager may throw NullPointerException
                while (true) {
                    z = false;
                    if (i <= 2) {
                        if (userManager == null) {
                            userManager = (UserManager) context.getSystemService(UserManager.class);
                        }
                        UserManager userManager2 = userManager;
                        if (userManager2 == null) {
                            // A missing UserManager is treated as unlocked.
                            z = true;
                            break;
                        }
                        try {
                            // A user who is unlocked, or whose profile is not running, counts as
                            // unlocked.
                            if (userManager2.isUserUnlocked() || !userManager2.isUserRunning(android.os.Process.myUserHandle())) {
                                z = true;
                            }
                        } catch (NullPointerException e) {
                            Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                            userManager = null;
                            i++;
                            continue;
                        }
                    }
                    if (z) {
                        // On success the cached UserManager is released.
                        userManager = null;
                    }
                    break;
                }
                // Only true is cached. If both attempts throw, i reaches 3, z stays false, and
                // false is returned, so the next call checks again.
                if (z) {
                    userUnlocked = true;
                }
                return z;
            }
        }
        // Reached when another thread set the flag while this one waited for the lock.
        return true;
    }

}
