/*
 * Runnable for one lane of a multi-ad request. It makes that lane's request through the manager,
 * then counts down the manager's latch in a finally block, so anything waiting on the latch is
 * released even when the request throws. result is typed by the case: a List for type 2 and a
 * RawDataCallback for type 3.
 */
package unnamed;

import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.imagecore.bean.LaneBannerBean;
import com.ralsadex.ff.component.imagecore.request.ImageAdRequestManager;
import com.ralsadex.ff.component.imagecore.request.ImageAdRequestManagerImpl;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The request of one lane (ad position) of a multi-ad image request, run on the request
 * manager's pool. Case 2 requests and parses the lane's ad into the shared list; case 3 hands the
 * raw response to the RawDataCallback. Either way the manager's latch is counted down once.
 */
public final class LaneBannerTask implements Runnable {
    private final ImageAdRequestManagerImpl manager;
    private final LaneBannerBean lane;
    private final Object result;
    private final int type;

    public LaneBannerTask(ImageAdRequestManagerImpl manager, LaneBannerBean lane, Object result, int type) {
        this.manager = manager;
        this.lane = lane;
        this.result = result;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            // Any type other than 2 or 3 makes no request but still counts down the latch.
            if (type == 2) {
                ImageAdBean bean = manager.requestSingleAdData(lane.getAdUrl(), lane.getBannerRequest(), lane.getAdPosition());
                if (bean != null) {
                    List<ImageAdBean> list = (List<ImageAdBean>) result;
                    // Lanes run at the same time on the pool, so adds to the shared list lock on
                    // the list itself. A null bean adds nothing.
                    synchronized (list) {
                        list.add(bean);
                    }
                }
            } else if (type == 3) {
                manager.requestRawSingleBannerData(lane.getAdUrl(), lane.getBannerRequest(), lane.getAdPosition(),
                        (ImageAdRequestManager.RawDataCallback) result);
            }
        } finally {
            CountDownLatch latch = manager.getLatch();
            // When the manager has no latch, the countdown is skipped.
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
