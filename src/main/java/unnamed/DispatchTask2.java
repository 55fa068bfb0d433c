/*
 * Bundles a target object with an integer id so that one Runnable class can carry many unrelated
 * posted actions. When run, it casts the target to the type that id expects and performs a single
 * step, such as quitting a handler thread, resetting a PIN dialog's digit backgrounds or posting
 * more work to a player list. An id with no case does nothing, and a target of the wrong type for
 * its id throws ClassCastException.
 */
package unnamed;

import com.ralsadex.common.databinding.DialogPinModelBinding;
import android.os.HandlerThread;
import android.widget.ScrollView;

import com.pelrevio.ad.event.Events;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;
import com.ralsadex.browser.portal.browse.player.EpisodeSelectionViewTv;
import com.ralsadex.browser.portal.browse.player.SelectionPanelViewTv;
import com.ralsadex.ff.component.imagecore.cache.ImageAdProduceManager;
import com.ralsadex.ff.component.oversea.view.widget.purpose.ExplainView;
import com.ralsadex.ff.component.overseabase.base.util.HandlerThreadImp;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.uicompat.TCLTextView;


import kotlin.jvm.internal.Intrinsics;

/* Runs one of several small tasks on its target, chosen by id. */
public final class DispatchTask2 implements Runnable {
    /**
     * Chooses the case in run, so the target passed in must be of the type that case casts to.
     */
    public final int id;
    public final Object target;

    /* Only the last argument is kept as the target. */
    public DispatchTask2(int id, Object ignored, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (id) {
            case 7:
                Events.requestUrl((Events) target);
                return;
            case 9: {
                ExplainView view = (ExplainView) target;
                ScrollView scrollView = view.introduceScrollView;
                // The Kotlin lateinit check: throwUninitializedPropertyAccessException itself
                // throws, so the throw null after it is never reached.
                if (scrollView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("introduceScrollView");
                    throw null;
                }
                scrollView.requestLayout();
                return;
            }
            case 11: {
                HandlerThreadImp threadImp = (HandlerThreadImp) target;
                // quitSafely lets messages that are already due finish before the looper stops.
                // Any exception, including a NullPointerException when thread was already cleared
                // by an earlier run, is printed, and the field is set to null either way.
                try {
                    threadImp.thread.quitSafely();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                threadImp.thread = null;
                return;
            }
            case 13: {
                ImageAdProduceManager.MaterialProducer producer = (ImageAdProduceManager.MaterialProducer) target;
                // Material is produced only when shouldProduce returns true, and the decision is
                // logged under the BannerAdCacheManager tag in both cases.
                boolean shouldProduce = producer.shouldProduce();
                Logger.d("BannerAdCacheManager", "startCacheProducer, shouldProduce = " + shouldProduce);
                if (shouldProduce) {
                    Logger.d("BannerAdCacheManager", "startCacheProducer, producer is running");
                    producer.produceMaterial();
                }
                return;
            }
            case 20: {
                PinDialog dialog = (PinDialog) target;
                DialogPinModelBinding binding = dialog.binding;
                // The binding is re-read before each digit. A null binding skips the background
                // reset, but resetPinDigits still runs.
                if (binding != null) {
                    ((TCLTextView) binding.pinPassword1).setBackgroundResource(R.drawable.bg_pin_model_password);
                }
                binding = dialog.binding;
                if (binding != null) {
                    ((TCLTextView) binding.pinPassword2).setBackgroundResource(R.drawable.bg_pin_model_password);
                }
                binding = dialog.binding;
                if (binding != null) {
                    ((TCLTextView) binding.pinPassword3).setBackgroundResource(R.drawable.bg_pin_model_password);
                }
                binding = dialog.binding;
                if (binding != null) {
                    ((TCLTextView) binding.pinPassword4).setBackgroundResource(R.drawable.bg_pin_model_password);
                }
                dialog.resetPinDigits();
                return;
            }
            case 6: {
                EpisodeSelectionViewTv selectionView = ((EpisodePanelWindow) target).selectionView;
                // View.post queues EpisodeSelectionRunnable on the episode list's UI-thread queue,
                // so it runs later and not inside this run call.
                selectionView.episodesList.post(new EpisodeSelectionRunnable(selectionView, 0));
                return;
            }
            case 21:
                PlayCapyVideoActivity.onCreateAction((PlayCapyVideoActivity) target);
                return;
            case 24:
                ((HandlerThread) target).quit();
                return;
            case 25: {
                SelectionPanelViewTv selectionPanelViewTv = ((SelectionPanelWindow) target).mSelectionPanelView;
                // As in case 6, the follow-up work is queued on the speed list instead of being
                // run at once.
                selectionPanelViewTv.speedList.post(new FocusOptionsRunnable(selectionPanelViewTv));
                return;
            }
        }
    }

    /**
     * Takes the target first and the id second; both constructors fill the same two fields.
     */
    public DispatchTask2(Object target, int id) {
        this.id = id;
        this.target = target;
    }
}
