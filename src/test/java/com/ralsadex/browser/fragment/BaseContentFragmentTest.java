/*
 * Hosts a BaseContentFragment subclass in a bare activity. Its view model's only non-empty type is
 * the All string, and its text presenter shows each stream as plain text. RxJava's io scheduler is
 * swapped for the trampoline before each test and reset after. The view model's queries therefore
 * finish inside the calls that trigger them, and idling the main looper is enough to see their
 * results.
 */
package com.ralsadex.browser.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.ralsadex.browser.R;
import com.ralsadex.browser.viewmodel.BaseContentViewModel;
import com.ralsadex.uicompat.TCLNavigationItem;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContentDataHelper;
import unnamed.ListItemStateBinder;
import unnamed.TypePresenter;

/**
 * The content list job of BaseContentFragment: the type column fills from the view model, focusing
 * a type loads its streams into the stream grid, and a type with no streams leaves the grid empty,
 * after which focus goes back to the type column.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseContentFragmentTest {

    /** Streams per type: only the first type ("All") has any. */
    public static class ListViewModel extends BaseContentViewModel {
        /**
         * Public and taking the Application: the constructor AndroidViewModelFactory needs in
         * order to create it.
         */
        public ListViewModel(@NonNull Application application) {
            super(application);
        }

        @Override
        public ContentDataHelper onCreateContentDataHelper() {
            // Queries answer with a ready Observable: three names when the type equals the All
            // string, an empty list for every other type, and the page number is ignored.
            return new ContentDataHelper(this) {
                @Override
                public Observable<List> queryStreams(Object type, int page) {
                    List streams = getApplication().getString(R.string.all).equals(type)
                            ? Arrays.asList("first video", "second video", "third video")
                            : Collections.emptyList();
                    return Observable.just(streams);
                }
            };
        }
    }

    /**
     * Stream rows as focusable 60 by 40 text views that show the item's string form.
     */
    static class TextPresenter extends ListItemStateBinder {
        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setFocusable(true);
            view.setLayoutParams(new ViewGroup.LayoutParams(60, 40));
            return new Presenter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
            super.onBindViewHolder(holder, item);
            ((TextView) holder.view).setText(String.valueOf(item));
        }
    }

    public static class ListFragment extends BaseContentFragment {
        @Override
        public BaseContentViewModel initViewModel() {
            // Scoped to this fragment and built by AndroidViewModelFactory from the activity's
            // Application.
            return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(requireActivity().getApplication())).get(ListViewModel.class);
        }

        @Override public String onInitTitle() { return "Downloads"; }
        /**
         * With a null start button text and a null category presenter, the test expects the start
         * button and the category grid to be gone.
         */
        @Override public String onInitStartBtnText() { return null; }
        @Override public Drawable onInitStartBtnDrawableStart() { return null; }
        @Override public String onInitEndBtnText() { return "Delete all"; }
        @Override public Drawable onInitEndBtnDrawableStart() { return null; }
        @Override public ListItemStateBinder onCreateTypePresenter() { return new TypePresenter(); }
        @Override public ListItemStateBinder onCreateCategoryPresenter() { return null; }
        @Override public ListItemStateBinder onCreateStreamPresenter() { return new TextPresenter(); }
        /**
         * Button clicks do nothing; the test checks only lists and focus.
         */
        @Override public void onClickBtnEnd() { }
        @Override public void onClickBtnStart() { }
    }

    @Before
    public void runRequestsInline() {
        // Every io-scheduled task runs inline on the calling thread, so queries finish before the
        // looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Restores all RxJava hooks, so other test classes get the normal schedulers back.
        RxJavaPlugins.reset();
    }

    @Test
    public void focusedTypeShowsItsStreamsAndAnEmptyTypeLeavesTheGridEmpty() {
        // A plain FragmentActivity hosts the fragment in a container with a generated id;
        // commitNow adds it synchronously, and the idle runs the work posted for the first layout.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        ListFragment fragment = new ListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        BaseGridView types = fragment.getView().findViewById(R.id.gridview_type);
        VerticalGridView streams = fragment.getGridViewStream();
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.gridview_category).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.btn_start).getVisibility());
        // The type column holds four entries, the first labelled with the All string.
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.all),
                ((TCLNavigationItem) types.getChildAt(0)).getTextView().getText().toString());

        // Focusing All loads its three streams and lays all three out.
        types.getChildAt(0).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, streams.getAdapter().getItemCount());
        assertEquals(3, streams.getChildCount());
        assertEquals("first video", ((TextView) streams.getChildAt(0)).getText().toString());

        // The last type, at position 3, is selected and then its view is focused, which loads an
        // empty list and clears the grid.
        types.setSelectedPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        types.findViewHolderForAdapterPosition(3).itemView.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, streams.getAdapter().getItemCount());
        assertEquals(0, streams.getChildCount());
        assertTrue(fragment.mViewModel.isStreamEmpty());

        // With focus on the end button and no streams left, checkUpdateFocusAfterDelete reports
        // true and moves focus back into the type column.
        fragment.mBinding.endButton.requestFocus();
        assertTrue(fragment.checkUpdateFocusAfterDelete());
        assertTrue(types.hasFocus());
    }
}
