package unnamed;

import com.ralsadex.ff.component.imagecore.callback.AdLoadCallback;
import com.ralsadex.ff.component.imagecore.errorcode.AdErrorCode;
import com.ralsadex.ff.component.overseabase.base.thread.ThreadLatch;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One runnable for several posted jobs, picked by the case number:
 * 15 runs an OkHttp call on the ad executor and hands the response (null on failure) to the
 * waiting ThreadLatch (HttpRequester.executeCall); 16 and 17 deliver an image-ad load result to its
 * callback on the main looper (16: failed with an AdErrorCode, 17: succeeded with the data).
 */
public final class AdLoadResultRunnable implements Runnable {
    private final int type;
    private final Object target;
    private final Object arg1;
    private final Object arg2;

    public AdLoadResultRunnable(int type, Object target, Object arg1) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = null;
    }

    public AdLoadResultRunnable(Object target, Object arg1, Object arg2, int type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (type) {
            case 15: {
                ThreadLatch<Response> latch = (ThreadLatch<Response>) arg2;
                Response response = null;
                try {
                    response = ((Call) arg1).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                latch.complete(response);
                break;
            }
            case 16:
                if (target != null) {
                    ((AdLoadCallback<Object>) target).onFailed((AdErrorCode) arg1);
                }
                break;
            case 17:
                if (target != null) {
                    ((AdLoadCallback<Object>) target).onSuccess(arg1);
                }
                break;
            default:
                break;
        }
    }
}
