/*
 * Answers deliver by running an IptvQueryTask on the shared AppExecutors executor. mode 0 wraps
 * the callback in a MultiTypeHolder and any other value in an OpenHelderWrapper. The two paths
 * also pass code and count to the task in opposite order, and end with 1 and 0 respectively.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutingCallback implements ListLoader {
    public final int mode;

    public ExecutingCallback(IptvRepository service, String url, int code, int count, int mode) {
        this.mode = mode;
        this.service = service;
        this.url = url;
        this.code = code;
        this.count = count;
    }

    public final IptvRepository service;
    public final String url;
    public final int code;
    public final int count;
    @Override
    public final void deliver(DisposableCallbackObserver callback) {
        if (mode == 0) {
            service.getClass();
            AppExecutors executors = AppExecutors.getInstance();
            MultiTypeHolder holder = new MultiTypeHolder(callback, 10);
            executors.getClass();
            // If submitting fails, for example because the executor rejects the task, the
            // exception is only printed and deliver returns normally.
            try {
                ((ExecutorService) executors.executor).execute(new IptvQueryTask(url, count, code, holder, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            service.getClass();
            AppExecutors executors = AppExecutors.getInstance();
            OpenHelderWrapper wrapper = new OpenHelderWrapper(callback, 10);
            executors.getClass();
            try {
                ((ExecutorService) executors.executor).execute(new IptvQueryTask(url, code, count, wrapper, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
