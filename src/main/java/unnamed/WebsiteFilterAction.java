/*
 * Kotlin coroutine body, with one class serving four database actions on the row whose webUrl is
 * sourceHost. invoke builds a fresh copy through create and runs invokeSuspend on it directly with
 * Unit, so when started that way the LitePal reads and writes happen on the calling thread without
 * suspending. Each action changes at most the first matching row, then reloads every row with the
 * affected flag set and posts a copy of that list to the view model's mWebsiteFilterList.
 */
package unnamed;

import com.ralsadex.browser.model.data.kotlin.WebsiteFilterItem;
import com.ralsadex.browser.portal.home.viewmodel.WebsiteFilterViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.litepal.LitePal;

/**
 * Updates one website filter entry and posts the refreshed list.
 * Action 0 approves, 1 blocks, 2 removes the approval, any other value removes the block.
 */
public final class WebsiteFilterAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int action;
    public final String $sourceHost;
    public final WebsiteFilterViewModel this$0;

    public WebsiteFilterAction(String sourceHost, WebsiteFilterViewModel websiteFilterViewModel, Continuation continuation, int action) {
        super(2, continuation);
        this.action = action;
        this.$sourceHost = sourceHost;
        this.this$0 = websiteFilterViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Values other than 0, 1 and 2 become 3; invokeSuspend handles all of them in its default
        // branch, as an unblock.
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
        // create ignores obj, so only the continuation is carried into the new instance.
        Continuation continuation = (Continuation) obj2;
        ((WebsiteFilterAction) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.action) {
            case 0: {
                // Rethrows if the resumed value is a failure; with the Unit passed from invoke it
                // simply continues.
                ResultKt.throwOnFailure(obj);
                WebsiteFilterItem websiteFilterItem = LitePal.where("webUrl = ?", this.$sourceHost).findFirst(WebsiteFilterItem.class);
                // A missing row is created already approved; an existing one is saved only when
                // its flag actually changes, yet the list is reloaded and posted either way.
                if (websiteFilterItem == null) {
                    WebsiteFilterItem websiteFilterItem2 = new WebsiteFilterItem();
                    websiteFilterItem2.setWebUrl(this.$sourceHost);
                    websiteFilterItem2.setApproved(true);
                    websiteFilterItem2.save();
                } else if (!websiteFilterItem.isApproved()) {
                    // Approving leaves isBlocked untouched, so an existing row can end up both
                    // approved and blocked.
                    websiteFilterItem.setApproved(true);
                    websiteFilterItem.save();
                }
                // Matches rows whose isApproved column holds 1; copying into a new ArrayList keeps
                // the posted list apart from the query result.
                List list = LitePal.where("isApproved =?", "1").find(WebsiteFilterItem.class);
                if (list != null) {
                    this.this$0.getMWebsiteFilterList().postValue(new ArrayList(list));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                WebsiteFilterItem websiteFilterItem = LitePal.where("webUrl =?", this.$sourceHost).findFirst(WebsiteFilterItem.class);
                if (websiteFilterItem == null) {
                    WebsiteFilterItem websiteFilterItem2 = new WebsiteFilterItem();
                    websiteFilterItem2.setWebUrl(this.$sourceHost);
                    websiteFilterItem2.setBlocked(true);
                    websiteFilterItem2.save();
                } else if (!websiteFilterItem.isBlocked()) {
                    websiteFilterItem.setBlocked(true);
                    websiteFilterItem.save();
                }
                // Same flow as approving but on isBlocked, so the posted list holds blocked rows
                // rather than approved ones.
                List list = LitePal.where("isBlocked =?", "1").find(WebsiteFilterItem.class);
                if (list != null) {
                    this.this$0.getMWebsiteFilterList().postValue(new ArrayList(list));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                WebsiteFilterItem websiteFilterItem = LitePal.where("webUrl =?", this.$sourceHost).findFirst(WebsiteFilterItem.class);
                // With no row for the host nothing is written, but the approved list is still
                // reloaded and posted.
                if (websiteFilterItem != null) {
                    websiteFilterItem.setApproved(false);
                    websiteFilterItem.save();
                }
                List list = LitePal.where("isApproved =?", "1").find(WebsiteFilterItem.class);
                if (list != null) {
                    this.this$0.getMWebsiteFilterList().postValue(new ArrayList(list));
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                WebsiteFilterItem websiteFilterItem = LitePal.where("webUrl =?", this.$sourceHost).findFirst(WebsiteFilterItem.class);
                if (websiteFilterItem != null) {
                    // Unblocking mirrors removing an approval: only an existing row changes, and
                    // the blocked list is posted afterwards.
                    websiteFilterItem.setBlocked(false);
                    websiteFilterItem.save();
                }
                List list = LitePal.where("isBlocked =?", "1").find(WebsiteFilterItem.class);
                if (list != null) {
                    this.this$0.getMWebsiteFilterList().postValue(new ArrayList(list));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
