/*
 * Thread for font work that drops itself to background priority on the worker thread, then runs
 * the given runnable.
 */
package unnamed;

import android.os.Process;

public final class FontThread extends Thread {

    public final int priority = Process.THREAD_PRIORITY_BACKGROUND;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        super.run();
    }
}
