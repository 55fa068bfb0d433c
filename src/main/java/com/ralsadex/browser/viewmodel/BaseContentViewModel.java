package com.ralsadex.browser.viewmodel;

import android.app.Application;
import android.util.Log;
import android.view.View;

import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.common.mvvm.BaseViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import unnamed.ContentDataHelper;
import unnamed.ContentListAdapter;
import unnamed.ContentClickListener;
import unnamed.ContentListCallback;
import unnamed.ContentPostRunnable;
import unnamed.ContentRecyclerView;
import unnamed.ContentTouchInterceptor;
import unnamed.CallbackSubscriber;
import unnamed.ErrorReporter;
import unnamed.ListItemStateBinder;
import unnamed.MultiPurposeTask;
import unnamed.ObservableWrapper2;
import unnamed.PresenterAdapter;
import unnamed.StringUtils2;
import unnamed.d13;
import unnamed.y7;

/**
 * Holds one ContentDataHelper, created lazily by the subclass. Once onDestroy clears it, every
 * accessor below does nothing or returns null or false until initGridView runs again.
 */
public abstract class BaseContentViewModel extends BaseViewModel {
    private ContentDataHelper mContentDataHelper;

    public BaseContentViewModel(Application application) {
        super(application);
    }

    public final void initGridView(
            ContentRecyclerView categoryRecyclerView,
            ContentRecyclerView typeRecyclerView,
            ContentRecyclerView streamRecyclerView,
            ListItemStateBinder categoryBinder,
            ListItemStateBinder typeBinder,
            ListItemStateBinder streamBinder,
            ContentClickListener contentClickListener
    ) {
        // The helper survives repeated initGridView calls. A null binder keeps the adapter from an
        // earlier call rather than clearing it.
        if(mContentDataHelper == null) {
            mContentDataHelper = onCreateContentDataHelper();
        }
        mContentDataHelper.refreshing = false;
        Log.d("ContentDataHelper", "initGridView");
        if (categoryBinder != null) {
            categoryBinder.setOnItemStateChangedListener(contentClickListener);
            mContentDataHelper.categoryAdapter = new ContentListAdapter(categoryBinder);
        }
        if (typeBinder != null) {
            typeBinder.setOnItemStateChangedListener(contentClickListener);
            mContentDataHelper.typeAdapter = new ContentListAdapter(typeBinder);
        }
        if (streamBinder != null) {
            streamBinder.setOnItemStateChangedListener(contentClickListener);
            mContentDataHelper.streamAdapter = new ContentListAdapter(streamBinder);
        }
        // Visibility follows the helper's adapter, not this call's binder, so a list bound earlier
        // stays visible even when its binder is now null.
        if (mContentDataHelper.categoryAdapter != null) {
            mContentDataHelper.categoryBound = true;
            categoryRecyclerView.setAdapter(new PresenterAdapter(mContentDataHelper.categoryAdapter));
            categoryRecyclerView.setVisibility(View.VISIBLE);
            categoryRecyclerView.postDelayed(new ContentPostRunnable(mContentDataHelper, categoryRecyclerView, 0), 0);
        } else {
            categoryRecyclerView.setVisibility(View.GONE);
        }
        if (mContentDataHelper.typeAdapter != null) {
            mContentDataHelper.typeBound = true;
            typeRecyclerView.setAdapter(new PresenterAdapter(mContentDataHelper.typeAdapter));
            typeRecyclerView.setVisibility(View.VISIBLE);
            // Lists that already hold items get staggered delays: category 0 ms, type 350 ms,
            // stream 700 ms. An empty list is posted with no delay.
            typeRecyclerView.postDelayed(new ContentPostRunnable(mContentDataHelper, typeRecyclerView, 1), mContentDataHelper.typeAdapter.items.size() > 0 ? 350 : 0);
        } else {
            typeRecyclerView.setVisibility(View.GONE);
        }
        // The stream view's visibility is never changed here. Without an adapter, nothing is
        // attached to it.
        if (mContentDataHelper.streamAdapter != null) {
            mContentDataHelper.streamBound = true;
            streamRecyclerView.setAdapter(new PresenterAdapter(mContentDataHelper.streamAdapter));
            // With no item animator, notifyItemRangeChanged redraws rows in place instead of
            // animating the change.
            streamRecyclerView.setItemAnimator(null);
            streamRecyclerView.postDelayed(new ContentPostRunnable(mContentDataHelper, streamRecyclerView, 2), mContentDataHelper.streamAdapter.items.size() > 0 ? 700 : 0);
            streamRecyclerView.setOnTouchInterceptListener(new ContentTouchInterceptor(mContentDataHelper, streamRecyclerView, 0));
        }
        // Query the type list in the background and deliver it on the main thread
        Log.d("ContentDataHelper", "queryTypes");
        BaseViewModel viewModel = mContentDataHelper.viewModel;
        Observable observable = new ObservableWrapper2(new MultiPurposeTask(23), 1).d(d13.c).a(y7.a());
        CallbackSubscriber subscriber = new CallbackSubscriber(new ContentListCallback(mContentDataHelper, 0), new ErrorReporter(12));
        observable.b(subscriber);
        // The subscription is registered with the helper's view model, not with this one.
        viewModel.addSubscribe(subscriber);
    }

    public abstract ContentDataHelper onCreateContentDataHelper();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, initGridView is the only way to get a helper again.
        mContentDataHelper = null;
    }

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

    public final void updateFocusedTypeItem(Object type) {
        if(mContentDataHelper != null) {
            mContentDataHelper.focusedTypeItem = type;
        }
    }

    public final void updateFocusedStreamItem(Object stream) {
        if(mContentDataHelper != null) {
            mContentDataHelper.focusedStreamItem = stream;
        }
    }

    public final boolean isStreamItem(Object object) {
        return mContentDataHelper != null && object instanceof DownloadItem;
    }

    public final void notifyStreamAt(int index) {
        if(mContentDataHelper != null) {
            StringUtils2.logValue(index, "notifyStreamAt index: ", "ContentDataHelper");
            ContentListAdapter streamAdapter = mContentDataHelper.streamAdapter;
            // An out-of-range index is ignored silently. For 3 items, only 0 to 2 are notified.
            if (streamAdapter != null && index >= 0 && streamAdapter.items.size() > index) {
                streamAdapter.notifier.notifyItemRangeChanged(index, 1);
            }
        }
    }

    public final void notifyStreamAll() {
        if(mContentDataHelper != null) {
            ContentListAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null) {
                // On an empty list this notifies a range of length 0.
                streamAdapter.notifier.notifyItemRangeChanged(0, streamAdapter.items.size());
            }
        }
    }

    public final void notifyStreamItem(Object item) {
        if(mContentDataHelper != null) {
            ContentListAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null && item != null) {
                // Lookup uses equals. An absent item gives -1 and nothing is notified.
                int index = streamAdapter.items.indexOf(item);
                StringUtils2.logValue(index, "notifyStreamItem index: ", "ContentDataHelper");
                if (index >= 0) {
                    streamAdapter.notifier.notifyItemRangeChanged(index, 1);
                }
            }
        }
    }

    // The helper treats no item as a category item
    public final boolean isCategoryItem(Object object) {
        return false;
    }

    public final boolean isTypeItem(Object object) {
        return mContentDataHelper != null && object instanceof String;
    }

    public final void addStreamAt(int index, Object stream) {
        if(mContentDataHelper != null) {
            ContentListAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null) {
                // An item already present, matched by equals, is not added twice. The index is not
                // range-checked, so ArrayList.add throws unless 0 <= index <= size; with 3 items,
                // 0 to 3 are accepted.
                int existIndex = streamAdapter.items.indexOf(stream);
                Log.d("ContentDataHelper", "addStreamAt existIndex: " + existIndex + " index: " + index);
                if (existIndex == -1) {
                    streamAdapter.items.add(index, stream);
                    streamAdapter.notifier.notifyItemRangeInserted(index, 1);
                }
            }
        }
    }

    public final void removeStreamAt(int index) {
        if(mContentDataHelper != null) {
            StringUtils2.logValue(index, "removeStreamAt index: ", "ContentDataHelper");
            ContentListAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null && index >= 0 && streamAdapter.items.size() > index) {
                ArrayList items = streamAdapter.items;
                // The guard above makes count exactly 1. For size 5 and index 4, min(1, 1) = 1.
                int count = Math.min(1, items.size() - index);
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        items.remove(index);
                    }
                    streamAdapter.notifier.notifyItemRangeRemoved(index, count);
                }
            }
        }
    }

    public final void removeStreamItem(Object stream) {
        if(mContentDataHelper != null) {
            ContentListAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null && stream != null) {
                int index = streamAdapter.items.indexOf(stream);
                StringUtils2.logValue(index, "removeStreamItem index: ", "ContentDataHelper");
                if (index >= 0) {
                    ArrayList items = streamAdapter.items;
                    // Only the first matching element is removed.
                    int count = Math.min(1, items.size() - index);
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            items.remove(index);
                        }
                        streamAdapter.notifier.notifyItemRangeRemoved(index, count);
                    }
                }
            }
        }
    }

    public final void removeStreamAll() {
        if(mContentDataHelper != null) {
            ContentListAdapter streamAdapter = mContentDataHelper.streamAdapter;
            if (streamAdapter != null) {
                streamAdapter.clear();
            }
        }
    }

    public final boolean isStreamEmpty() {
        // This is false while no helper exists. Otherwise it is true when the stream has no
        // adapter or no items.
        return mContentDataHelper != null
                && (mContentDataHelper.streamAdapter == null || mContentDataHelper.streamAdapter.items.size() == 0);
    }
}
