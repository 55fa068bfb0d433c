/*
 * Keeps one adapter, bound flag and focused item per column, plus the stream page counters.
 * Subclasses supply queryStreams and, when categoryFilter is set, queryCategories. loadStreams
 * runs the query on the io scheduler, delivers results to ContentListCallback on the main thread,
 * and gives the subscription to the view model.
 */
package unnamed;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.ralsadex.common.mvvm.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The data side of a three-column content screen (types, categories, streams): the adapters the
 * columns show, the item focused in each, and the paging of the stream column. A screen's
 * subclass says where its streams (and, with a category filter, its categories) come from.
 * ContentDataHandler decides when they load.
 */
public abstract class ContentDataHelper {
    public final BaseViewModel viewModel;
    public final ContentDataHandler handler;
    public boolean refreshing;
    public ArrayObjectAdapter categoryAdapter;
    public ArrayObjectAdapter typeAdapter;
    public ArrayObjectAdapter streamAdapter;
    public boolean categoryBound;
    public boolean typeBound;
    public boolean streamBound;
    public Object focusedCategoryItem;
    public Object focusedTypeItem;
    public Object focusedStreamItem;
    // Null: a focused type loads its streams directly; otherwise the type's categories load first.
    public Object categoryFilter;
    public Object currentCategory;
    /**
     * The page the next stream request asks for; loadStreams reads it but does not change it.
     */
    public int streamPage;
    // The page of the last stream request: 0 replaces the stream list, a later page appends.
    public int streamLoaded;

    public ContentDataHelper(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        // The handler gets this helper at construction, so the two refer to each other.
        this.handler = new ContentDataHandler(this);
    }

    /** The streams of one type (or category) and page, as one list. */
    public abstract Observable<List> queryStreams(Object category, int page);

    /** The categories of one type; only asked for when categoryFilter is set. */
    public Observable<List> queryCategories(Object type) {
        // An empty Observable completes with no items, so a subclass that does not override this
        // gets no categories.
        return Observable.empty();
    }

    public static void loadStreams(ContentDataHelper helper, Object category) {
        // Recorded before the request so the result can be placed by page: with streamPage 2,
        // streamLoaded becomes 2 and the list is appended to.
        helper.streamLoaded = helper.streamPage;
        Disposable disposable = helper.queryStreams(category, helper.streamPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContentListCallback(helper, 1), new ErrorReporter(13));
        helper.viewModel.addSubscribe(disposable);
    }
}
