/*
 * Keeps the three leanback grids of a content screen (categories, types and streams) in step with
 * one shared ContentDataHelper that the subclass creates. initGridView must run first. It creates
 * the helper once, builds an adapter for each binder it is given and attaches the adapters to the
 * grids. It then starts a background load of the four type labels, which ContentListCallback
 * receives on the main thread. The focus getters and setters, the item checks and the stream add,
 * remove and notify calls all read or change that helper and its stream adapter. Each of them does
 * nothing, or returns null or false, while no helper exists.
 */
package com.ralsadex.browser.viewmodel;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.ralsadex.browser.R;
import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.common.mvvm.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppGlobals;
import unnamed.ContentDataHelper;
import unnamed.ContentClickListener;
import unnamed.ContentListCallback;
import unnamed.ContentPostRunnable;
import unnamed.ContentTouchInterceptor;
import unnamed.ErrorReporter;
import unnamed.ListItemStateBinder;
import unnamed.StringUtils2;

public abstract class BaseContentViewModel extends BaseViewModel {
    /**
     * Created by the first initGridView and kept across later calls, so its adapters and focused
     * items survive a rebuild of the grids. onDestroy sets it back to null.
     */
    private ContentDataHelper mContentDataHelper;

    public BaseContentViewModel(Application application) {
        super(application);
    }

    public final void initGridView(
            BaseGridView typeRecyclerView,
            BaseGridView categoryRecyclerView,
            BaseGridView streamRecyclerView,
            ListItemStateBinder typeBinder,
            ListItemStateBinder categoryBinder,
            ListItemStateBinder streamBinder,
            ContentClickListener contentClickListener
    ) {
        // A second call reuses the existing helper. If a binder is null on that call, the adapter
        // built on an earlier call is kept and bound again below.
        if(mContentDataHelper == null) {
            mContentDataHelper = onCreateContentDataHelper();
        }
        mContentDataHelper.refreshing = false;
        Log.d("ContentDataHelper", "initGridView");
        if (categoryBinder != null) {
            categoryBinder.setOnItemStateChangedListener(contentClickListener);
            mContentDataHelper.categoryAdapter = new ArrayObjectAdapter(categoryBinder);
        }
        if (typeBinder != null) {
            typeBinder.setOnItemStateChangedListener(contentClickListener);
            mContentDataHelper.typeAdapter = new ArrayObjectAdapter(typeBinder);
        }
        if (streamBinder != null) {
            streamBinder.setOnItemStateChangedListener(contentClickListener);
            mContentDataHelper.streamAdapter = new ArrayObjectAdapter(streamBinder);
        }
        // The grid views are used without null checks, so each must be non-null even when its
        // binder is null. A category or type grid with no adapter is hidden with GONE.
        if (mContentDataHelper.categoryAdapter != null) {
            mContentDataHelper.categoryBound = true;
            categoryRecyclerView.setAdapter(new ItemBridgeAdapter(mContentDataHelper.categoryAdapter));
            categoryRecyclerView.setVisibility(View.VISIBLE);
            categoryRecyclerView.postDelayed(new ContentPostRunnable(mContentDataHelper, categoryRecyclerView, 0), 0);
        } else {
            categoryRecyclerView.setVisibility(View.GONE);
        }
        if (mContentDataHelper.typeAdapter != null) {
            mContentDataHelper.typeBound = true;
            typeRecyclerView.setAdapter(new ItemBridgeAdapter(mContentDataHelper.typeAdapter));
            typeRecyclerView.setVisibility(View.VISIBLE);
            // Delayed 350 ms when the type adapter already holds items, for example when a second
            // call reuses an adapter filled earlier, and 0 ms when it is empty.
            // ContentPostRunnable receives the helper, this grid and the index 1, next to 0 for
            // categories and 2 for streams.
            typeRecyclerView.postDelayed(new ContentPostRunnable(mContentDataHelper, typeRecyclerView, 1), mContentDataHelper.typeAdapter.size() > 0 ? 350 : 0);
        } else {
            typeRecyclerView.setVisibility(View.GONE);
        }
        if (mContentDataHelper.streamAdapter != null) {
            mContentDataHelper.streamBound = true;
            streamRecyclerView.setAdapter(new ItemBridgeAdapter(mContentDataHelper.streamAdapter));
            // With no item animator, the range-changed notifications further down redraw rows
            // without change animations.
            streamRecyclerView.setItemAnimator(null);
            // Staggered after the type grid: 700 ms here against 350 ms there when both adapters
            // already hold items.
            streamRecyclerView.postDelayed(new ContentPostRunnable(mContentDataHelper, streamRecyclerView, 2), mContentDataHelper.streamAdapter.size() > 0 ? 700 : 0);
            streamRecyclerView.setOnTouchInterceptListener(new ContentTouchInterceptor(mContentDataHelper, streamRecyclerView));
        }
        // Query the type list in the background and deliver it on the main thread
        Log.d("ContentDataHelper", "queryTypes");
        // The subscription is registered with the view model that the helper holds, which need not
        // be this instance.
        BaseViewModel viewModel = mContentDataHelper.viewModel;
        // The types, in this fixed order.
        Observable<List> observable = Observable.<List>create(emitter -> {
            ArrayList list = new ArrayList();
            list.add(AppGlobals.getApplication().getString(R.string.all));
            list.add(AppGlobals.getApplication().getString(R.string.completed));
            list.add(AppGlobals.getApplication().getString(R.string.downloading));
            list.add(AppGlobals.getApplication().getString(R.string.failed));
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable subscriber = observable.subscribe(new ContentListCallback(mContentDataHelper, 0), new ErrorReporter(12));
        viewModel.addSubscribe(subscriber);
    }

    /**
     * Called only when no helper exists, that is, on the first initGridView after construction or
     * after onDestroy. The result must be non-null and must carry a handler and a view model,
     * because later calls use both without checks.
     */
    public abstract ContentDataHelper onCreateContentDataHelper();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the helper is dropped, every later call on this model becomes a no-op or returns
        // null or false, until initGridView runs again and creates a new helper.
        mContentDataHelper = null;
    }

    /**
     * Returns whatever updateFocusedCategoryItem last stored, or null when no helper exists.
     */
    public final Object getFocusedCategoryItem() {
        if(mContentDataHelper != null) {
            return mContentDataHelper.focusedCategoryItem;
        }
        return null;
    }

    public final Object getFocusedTypeItem() {
        if(mContentDataHelper != null) {
            return mContentDataHelper.focusedTypeItem;
        }
        return null;
    }

    public final Object getFocusedStreamItem() {
        if(mContentDataHelper != null) {
            return mContentDataHelper.focusedStreamItem;
        }
        return null;
    }

    public final void updateFocusedCategoryItem(Object category) {
        if(mContentDataHelper != null) {
            mContentDataHelper.focusedCategoryItem = category;
        }
    }

    /**
     * Unlike the other focus setters, this one also sends message 1 to the helper's handler, which
     * must be non-null.
     */
    public final void updateFocusedTypeItem(Object type) {
        if(mContentDataHelper != null) {
            mContentDataHelper.focusedTypeItem = type;
            // The handler loads what the newly focused type shows.
            mContentDataHelper.handler.sendEmptyMessage(1);
        }
    }

    public final void updateFocusedStreamItem(Object stream) {
        if(mContentDataHelper != null) {
            mContentDataHelper.focusedStreamItem = stream;
        }
    }

    /**
     * Stream items are recognised by type only: any DownloadItem counts, whether or not the stream
     * adapter holds it.
     */
    public final boolean isStreamItem(Object object) {
        return mContentDataHelper != null && object instanceof DownloadItem;
    }

    /**
     * Redraws one stream row by position. An index outside 0 to size-1 is ignored, so with three
     * items an index of 3 or -1 does nothing.
     */
    public final void notifyStreamAt(int index) {
        if(mContentDataHelper != null) {
            StringUtils2.logDebugInt(index, "notifyStreamAt index: ", "ContentDataHelper");
            ArrayObjectAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null && index >= 0 && streamAdapter.size() > index) {
                streamAdapter.notifyArrayItemRangeChanged(index, 1);
            }
        }
    }

    /**
     * Redraws every stream row. With an empty adapter the range is 0 to 0 and nothing changes.
     */
    public final void notifyStreamAll() {
        if(mContentDataHelper != null) {
            ArrayObjectAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null) {
                streamAdapter.notifyArrayItemRangeChanged(0, streamAdapter.size());
            }
        }
    }

    /**
     * indexOf matches the first equal element. An absent item gives -1 and is skipped.
     */
    public final void notifyStreamItem(Object item) {
        if(mContentDataHelper != null) {
            ArrayObjectAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null && item != null) {
                int index = streamAdapter.indexOf(item);
                StringUtils2.logDebugInt(index, "notifyStreamItem index: ", "ContentDataHelper");
                if (index >= 0) {
                    streamAdapter.notifyArrayItemRangeChanged(index, 1);
                }
            }
        }
    }

    // The helper treats no item as a category item
    public final boolean isCategoryItem(Object object) {
        return false;
    }

    /**
     * Type items are recognised by type only, as Strings, the element type of the list built in
     * initGridView.
     */
    public final boolean isTypeItem(Object object) {
        return mContentDataHelper != null && object instanceof String;
    }

    /**
     * Adds the item only when no equal item is present, so a repeated add leaves the first copy in
     * place. The index is not range-checked: it must lie between 0 and the current size (0 to 3
     * with three items), or the adapter's list throws.
     */
    public final void addStreamAt(int index, Object stream) {
        if(mContentDataHelper != null) {
            ArrayObjectAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null) {
                int existIndex = streamAdapter.indexOf(stream);
                Log.d("ContentDataHelper", "addStreamAt existIndex: " + existIndex + " index: " + index);
                if (existIndex == -1) {
                    streamAdapter.add(index, stream);
                }
            }
        }
    }

    /**
     * Uses the same bounds as notifyStreamAt, so an out-of-range index is ignored.
     */
    public final void removeStreamAt(int index) {
        if(mContentDataHelper != null) {
            StringUtils2.logDebugInt(index, "removeStreamAt index: ", "ContentDataHelper");
            ArrayObjectAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null && index >= 0 && streamAdapter.size() > index) {
                // The guard above makes the count exactly 1.
                streamAdapter.removeItems(index, 1);
            }
        }
    }

    /**
     * Removes only the first equal item; any other equal entries stay.
     */
    public final void removeStreamItem(Object stream) {
        if(mContentDataHelper != null) {
            ArrayObjectAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null && stream != null) {
                int index = streamAdapter.indexOf(stream);
                StringUtils2.logDebugInt(index, "removeStreamItem index: ", "ContentDataHelper");
                if (index >= 0) {
                    streamAdapter.removeItems(index, 1);
                }
            }
        }
    }

    /**
     * Empties the stream list but keeps the adapter, so isStreamEmpty then returns true.
     */
    public final void removeStreamAll() {
        if(mContentDataHelper != null) {
            ArrayObjectAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null) {
                streamAdapter.clear();
            }
        }
    }

    /**
     * Returns true when the stream adapter is missing or has no items. Returns false when there is
     * no helper at all, so a destroyed model does not report itself as empty.
     */
    public final boolean isStreamEmpty() {
        return mContentDataHelper != null
                && (mContentDataHelper.streamAdapter == null || mContentDataHelper.streamAdapter.size() == 0);
    }
}
