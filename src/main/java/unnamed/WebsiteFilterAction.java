package unnamed;

import com.ralsadex.browser.model.data.kotlin.WebsiteFilterItem;
import com.ralsadex.browser.portal.home.viewmodel.WebsiteFilterViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.litepal.LitePal;

/**
 * Updates one website filter entry and posts the refreshed list.
 * Action 0 approves, 1 blocks, 2 removes the approval, any other value removes the block.
 */
public final class WebsiteFilterAction extends ek3 implements j71 {
    public final int action;
    public final String $sourceHost;
    public final WebsiteFilterViewModel this$0;

    /**
     * create copies action into each new instance, so the same branch of invokeSuspend runs.
     */
    public WebsiteFilterAction(String sourceHost, WebsiteFilterViewModel websiteFilterViewModel, Continuation continuation, int action) {
        super(2, continuation);
        this.action = action;
        this.$sourceHost = sourceHost;
        this.this$0 = websiteFilterViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any action other than 0 to 2 becomes 3, which invokeSuspend handles in its default
        // branch as before.
        switch (this.action) {
            case 0:
                return new WebsiteFilterAction(this.$sourceHost, this.this$0, continuation, 0);
            case 1:
                return new WebsiteFilterAction(this.$sourceHost, this.this$0, continuation, 1);
            case 2:
                return new WebsiteFilterAction(this.$sourceHost, this.this$0, continuation, 2);
            default:
                return new WebsiteFilterAction(this.$sourceHost, this.this$0, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        ((WebsiteFilterAction) create(obj, continuation)).invokeSuspend(hv3.a);
        return hv3.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.action) {
            case 0: {
                lb5.c(obj);
                ServiceLocator2.getInstance().getUiExecutor();
                // Lookup is by exact webUrl; only the first matching record is changed.
                WebsiteFilterItem websiteFilterItem = LitePal.where("webUrl = ?", this.$sourceHost).findFirst(WebsiteFilterItem.class);
                // A new record is saved only when none exists; an already approved record is not
                // saved again.
                if (websiteFilterItem == null) {
                    WebsiteFilterItem websiteFilterItem2 = new WebsiteFilterItem();
                    websiteFilterItem2.setWebUrl(this.$sourceHost);
                    websiteFilterItem2.setApproved(true);
                    websiteFilterItem2.save();
                } else if (!websiteFilterItem.isApproved()) {
                    websiteFilterItem.setApproved(true);
                    websiteFilterItem.save();
                }
                ServiceLocator2.getInstance().getUiExecutor();
                // A copy of the list is posted, so later changes to the returned list do not reach
                // observers. A null list posts nothing.
                List list = mapWrapAdapter.getApprovedWebsites();
                if (list != null) {
                    this.this$0.getMWebsiteFilterList().postValue(new ArrayList(list));
                }
                return hv3.a;
            }
            case 1: {
                lb5.c(obj);
                ServiceLocator2.getInstance().getUiExecutor();
                WebsiteFilterItem websiteFilterItem = LitePal.where("webUrl =?", this.$sourceHost).findFirst(WebsiteFilterItem.class);
                // The blocked flag is separate from approved, so blocking leaves any approval in
                // place.
                if (websiteFilterItem == null) {
                    WebsiteFilterItem websiteFilterItem2 = new WebsiteFilterItem();
                    websiteFilterItem2.setWebUrl(this.$sourceHost);
                    websiteFilterItem2.setBlocked(true);
                    websiteFilterItem2.save();
                } else if (!websiteFilterItem.isBlocked()) {
                    websiteFilterItem.setBlocked(true);
                    websiteFilterItem.save();
                }
                ServiceLocator2.getInstance().getUiExecutor();
                List list = mapWrapAdapter.getBlockedWebsites();
                if (list != null) {
                    this.this$0.getMWebsiteFilterList().postValue(new ArrayList(list));
                }
                return hv3.a;
            }
            case 2: {
                lb5.c(obj);
                ServiceLocator2.getInstance().getUiExecutor();
                WebsiteFilterItem websiteFilterItem = LitePal.where("webUrl =?", this.$sourceHost).findFirst(WebsiteFilterItem.class);
                // With no record nothing is saved, but the current list is still posted.
                if (websiteFilterItem != null) {
                    websiteFilterItem.setApproved(false);
                    websiteFilterItem.save();
                }
                ServiceLocator2.getInstance().getUiExecutor();
                List list = mapWrapAdapter.getApprovedWebsites();
                if (list != null) {
                    this.this$0.getMWebsiteFilterList().postValue(new ArrayList(list));
                }
                return hv3.a;
            }
            // Covers action 3 and any other value.
            default: {
                lb5.c(obj);
                ServiceLocator2.getInstance().getUiExecutor();
                WebsiteFilterItem websiteFilterItem = LitePal.where("webUrl =?", this.$sourceHost).findFirst(WebsiteFilterItem.class);
                if (websiteFilterItem != null) {
                    websiteFilterItem.setBlocked(false);
                    websiteFilterItem.save();
                }
                ServiceLocator2.getInstance().getUiExecutor();
                List list = mapWrapAdapter.getBlockedWebsites();
                if (list != null) {
                    this.this$0.getMWebsiteFilterList().postValue(new ArrayList(list));
                }
                return hv3.a;
            }
        }
    }
}
