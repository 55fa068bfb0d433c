/*
 * Runs one of many small UI and library tasks, chosen by taskId, against the object passed as
 * target. Each case casts target to the type it expects, so the id and the target's runtime type
 * must agree, or a ClassCastException is thrown. The cases cover a Room invalidation check, a
 * reference-queue drain, an auto-scroll frame, date picker column limits, fragment and dialog
 * steps, a drawer peek, an animator reversal, ARouter interceptor setup, Lottie result delivery,
 * search bar focus and a refresh layout's load-more. Every Throwable leaves run unchanged through
 * rethrow.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.picker.DatePicker;
import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralsadex.ff.component.nonlinear.PasterController;
import com.ralsadex.ff.component.nonlinear.player.VideoProgress;
import com.ralsadex.ff.component.nonlinear.player.VideoStateProvider;
import com.ralsadex.ff.component.oversea.view.widget.border.FocusContainer;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabase.base.util.FileUtils;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabase.base.util.MainHandler;
import com.ralsadex.ff.component.overseabase.debugutils.AdOverseasDebugUtils;
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher;
import com.ralsadex.ff.component.overseabasebusiness.ConfigInitObserver;
import com.ralsadex.ff.component.overseabasebusiness.bean.AdSystemConfig;
import com.ralsadex.ff.component.overseabasebusiness.bean.ConfigData;
import com.ralsadex.ff.component.overseabasebusiness.bi.BiReportUtil;
import com.ralsadex.ff.component.overseabasebusiness.constant.ServerApi;
import com.ralsadex.ff.component.overseahttp.http.HttpRequester;
import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

/**
 * Library-internal cases split off from TaskRunnable2 (Room, Glide, androidx core/appcompat/
 * activity/fragment/drawerlayout/recyclerview/leanback, ARouter, Lottie and SmartRefreshLayout
 * copies); the app builds against the real libraries, so this copy stays out.
 */
public final class TaskRunnable2LibraryCases implements Runnable {
  /**
   * Selects the switch case in run. Any id with no case of its own, such as 2, 3 or 5, falls
   * through to the default SmartRefreshLayout branch.
   */
  public final int taskId;

  /**
   * The object the chosen case works on. Its runtime type must be the one that case casts to.
   */
  public final Object target;

  public TaskRunnable2LibraryCases(final Object target, final int taskId) {
    this.taskId = taskId;
    this.target = target;
  }

  @Override public final void run() {
    // The outer catch passes every Throwable to rethrow, which throws it without wrapping, so
    // checked exceptions escape a Runnable without being declared.
    try {
      switch (taskId) {
        // Room invalidation step. With the close lock held, it reads which tables the modification
        // log flags and resets those flags. After unlocking, it turns to the observer map only if
        // some table changed.
        case 0: {
          final Lock _closeLock = ((DatabaseHolder)target).database.getCloseLock();
          // Stays null when reading the log fails with one of the caught exceptions, which skips
          // the observer step below.
          Set<Integer> _tablesToSync = null;
          // The close lock is held while the log is read so the database cannot be closed
          // underneath. The finally block releases it on every path, including the early returns.
          _closeLock.lock();
          try {
            if (!(((DatabaseHolder)target).ensureInitialized())) {
              return;
            }
            // compareAndSet clears the flag atomically, so concurrent refresh requests cause only
            // one check. A request made after this point sets the flag again for the next run.
            if (!(((DatabaseHolder)target).pendingRefresh.compareAndSet(true, false))) {
              return;
            }
            // The pending flag was already cleared above, so skipping here during an open
            // transaction sets no flag again. The check then waits for the next refresh request.
            if (((DatabaseHolder)target).database.inTransaction()) {
              return;
            }
            // In write-ahead-log mode, the read of the log table and the reset done by
            // collectInvalidatedTableIds run inside one transaction, so they commit together.
            if (((DatabaseHolder)target).database.mWriteAheadLoggingEnabled) {
              final SqliteDbAdapter _db = (SqliteDbAdapter) ((DatabaseFactory) ((OpenHelderWrapper) ((DatabaseHolder)target).database.getOpenHelper()).delegate).openDatabase();
              _db.database.beginTransaction();
              try {
                _tablesToSync = collectInvalidatedTableIds();
                _db.database.setTransactionSuccessful();
              }
              finally {
                _db.database.endTransaction();
              }
            }
            else {
              _tablesToSync = collectInvalidatedTableIds();
            }
          }
          catch (final IllegalStateException ex) {
            // Both failures are logged and swallowed. _tablesToSync stays null, and run ends
            // normally once the lock is released.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
          }
          catch (final SQLiteException ex_1) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex_1);
          }
          finally {
            _closeLock.unlock();
          }
          // The result is read only after the close lock is released, so observer work never runs
          // while the lock is held. A null or empty set skips this step.
          if (_tablesToSync != null && !_tablesToSync.isEmpty()) {
            // The map is iterated under its own monitor, so registrations made from other threads
            // cannot interleave with the walk.
            synchronized(((DatabaseHolder)target).observerMap) {
              final EntryIterator _entries = (EntryIterator) ((DatabaseHolder)target).observerMap.iterator();
              if (_entries.hasNext()) {
                ((ObserverEntry) ((Map.Entry) _entries.next()).getValue()).getClass();
                // any registered observer ends in a NullPointerException here
                throw null;
              }
            }
          }
          return;
        }
        case 1: {
          // Runs until interrupted. It blocks on the reference queue and hands each cleared
          // reference to removeEntry.
          while (true) {
            try {
              ((ServiceDispatcher)target).removeEntry((ResourceWeakReference) ((ReferenceQueue)((ServiceDispatcher)target).third).remove());
            } catch (final InterruptedException interrupted) {Thread.currentThread().interrupt();
              // The interrupt flag is set again before returning, so code further up this thread
              // can still see that it was interrupted.
              return;
            }
          }
          
        }
        // One frame of list auto-scroll. The distance moved is the time elapsed since the last
        // frame times a ramp-shaped speed, and the list view is scrolled directly by that amount.
        case 4: {
          // The view that receives the cancel event and reposts this runnable. The list that
          // actually scrolls is the separate listView field.
          final ScrollView2 _touchTarget = ((ScrollSession)target).touchTarget;
          final ScrollState _scrollState = ((ScrollSession)target).scrollState;
          // While animating, each run scrolls once and reposts itself for the next animation
          // frame. Leaving this branch ends the loop.
          if (((ScrollSession)target).animating) {
            // A reset restarts the ramp from now with no stop time set.
            if (((ScrollSession)target).needsReset) {
              ((ScrollSession)target).needsReset = false;
              // deltaTime is set equal to startTime, so the first frame after a reset measures its
              // elapsed time from the reset itself.
              _scrollState.startTime = AnimationUtils.currentAnimationTimeMillis();
              // A stop time of -1 makes the time test below false until stopTime is set to a
              // positive value.
              _scrollState.stopTime = -1L;
              _scrollState.deltaTime = _scrollState.startTime;
              _scrollState.stopValue = 0.5F;
            }
            // Stops once the ramp-down after stopTime has fully elapsed, or as soon as
            // shouldAnimate() is false.
            if (_scrollState.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > _scrollState.stopTime + _scrollState.rampDownDuration || !((ScrollSession)target).shouldAnimate()) {
              ((ScrollSession)target).animating = false;
            } else {
              // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once, so the view drops any
              // gesture in progress before the scroll is driven from code.
              if (((ScrollSession)target).needsCancel) {
                ((ScrollSession)target).needsCancel = false;
                final long _uptime = SystemClock.uptimeMillis();
                final MotionEvent _en = MotionEvent.obtain(_uptime, _uptime, 3, 0.0F, 0.0F, 0);
                _touchTarget.onTouchEvent(_en);
                _en.recycle();
              }
              // A zero deltaTime means the ramp was never started. The call is reported instead of
              // scrolling, and nothing is reposted.
              if (_scrollState.deltaTime != 0L) {
                // This is the same animation clock the reset used, so elapsed times and ramp
                // values are measured against one time base.
                final long _ctm = AnimationUtils.currentAnimationTimeMillis();
                // valueAt gives the ramp value c for this moment, which feeds the speed formula
                // below.
                final float _cta = _scrollState.valueAt(_ctm);
                final long _dtm = _ctm - _scrollState.deltaTime;
                // deltaTime moves to this frame's time, so the next frame counts only the time
                // since now.
                _scrollState.deltaTime = _ctm;
                // 4c - 4c² is 4c(1 - c): zero at c = 0 and c = 1, peaking at 1 when c = 0.5. For
                // example, 16 ms elapsed, c = 0.5 and targetVelocityY 0.5 scroll by 8. The int
                // cast truncates toward zero, so a sub-unit delta scrolls nothing.
                final int _dy = (int)(_dtm * (_cta * 4.0F + -4.0F * _cta * _cta) * _scrollState.targetVelocityY);
                ((ScrollSession)target).listView.scrollListBy(_dy);
                final WeakHashMap cache = ViewAnimatorFactory.animatorMap;
                _touchTarget.postOnAnimation(this);
              }
              else {
                NoSuchElementReporter.report("Cannot compute scroll delta before calling start()");
              }
            }
          }
          return;
        }
        case 6: {
          try {
            androidx.activity.a.access$001(((androidx.fragment.app.l)target));
          }
          catch (final IllegalStateException _e) {
            // Only the "after onSaveInstanceState" state error is swallowed. Any other
            // IllegalStateException still propagates.
            if (!TextUtils.equals(_e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
              // TextUtils.equals compares exactly, so an IllegalStateException with a null
              // message, or with any other wording, is rethrown here.
              throw _e;
            }
          }
          return;
        }
        case 7: {
          // Both flags start true, because the first column visited has no earlier column that
          // could loosen its limits.
          boolean _isFirst = true;
          boolean _isLast = true;
          // Column indices taken from K, J and L. Going from i = 2 down to 0, each index is paired
          // with field DatePicker.S[i].
          final int[] _roles = new int[]{((DatePicker)target).K, ((DatePicker)target).J, ((DatePicker)target).L};
          // Columns are visited from the last role to the first. A negative index skips that role
          // entirely.
          for (int _i_1=2;_i_1 >= 0;_i_1--) {
            final int _index = _roles[_i_1];
            if (_index < 0) {
              continue;
            }
            final int _field = DatePicker.S[_i_1];
            final DatePickerField _column = (((DatePicker)target).c == null ? null : (DatePickerField)((DatePicker)target).c.get(_index));
            boolean _columnChanged = false;
            if (_isFirst) {
              // While _isFirst holds, the minimum comes from O. For example, the column at i = 2
              // always takes it, since nothing has been visited before it.
              final int _min = ((DatePicker)target).O.get(_field);
              if (_min != _column.minValue) {
                _column.minValue = _min;
                _columnChanged = true;
              }
            } else {
              // Once an earlier column's Q value differs from O, this column gets Q's actual
              // minimum for the field instead of O's value.
              final int _min_1 = ((DatePicker)target).Q.getActualMinimum(_field);
              if (_min_1 != _column.minValue) {
                _column.minValue = _min_1;
                _columnChanged = true;
              }
            }
            if (_isLast) {
              final int _max = ((DatePicker)target).P.get(_field);
              if (_max != _column.maxValue) {
                _column.maxValue = _max;
                _columnChanged = true;
              }
            } else {
              final int _max_1 = ((DatePicker)target).Q.getActualMaximum(_field);
              if (_max_1 != _column.maxValue) {
                _column.maxValue = _max_1;
                _columnChanged = true;
              }
            }
            // _isFirst and _isLast stay true only while every column visited so far equals its
            // lower or upper limit value. Once one differs, the later columns take the full actual
            // range of their field.
            _isFirst &= ((DatePicker)target).Q.get(_field) == ((DatePicker)target).O.get(_field);
            _isLast &= ((DatePicker)target).Q.get(_field) == ((DatePicker)target).P.get(_field);
            // Only a column whose minValue or maxValue actually changed is passed to a, together
            // with its index. Unchanged columns are left alone.
            if (_columnChanged) {
              ((DatePicker)target).a(_roles[_i_1], _column);
            }
            final int _index_1 = _roles[_i_1];
            final int _value = ((DatePicker)target).Q.get(_field);
            final DatePickerField _column_1 = ((DatePickerField)((DatePicker)target).c.get(_index_1));
            // The value is compared after the limits are set, so the selected position below is
            // worked out against the new minValue.
            if (_column_1.currentValue != _value) {
              _column_1.currentValue = _value;
              // A null view from b only skips the reselection. The stored currentValue has already
              // been updated.
              final VerticalGridView _view = ((VerticalGridView)((DatePicker)target).b.get(_index_1));
              if (_view != null) {
                // The selected position is counted from minValue. For example, minValue 1 and
                // value 15 select position 14.
                _view.setSelectedPosition(_value - ((DatePickerField)((DatePicker)target).c.get(_index_1)).minValue);
              }
            }
          }
          return;
        }
        case 9: {
          // 4 is View.INVISIBLE.
          FragmentTransitionUtil.setViewsVisibility(4, (ArrayList<View>)target);
          return;
        }
        case 10: {
          ((FragmentTask)target).execute();
          return;
        }
        case 11: {
          final androidx.fragment.app.DialogFragment _dialogFragment = (androidx.fragment.app.DialogFragment)target;
          if (_dialogFragment.getDialog() != null) {
            _dialogFragment.onDismiss(_dialogFragment.getDialog());
          }
          return;
        }
        case 14: {
          final DrawerLayout _view_1 = ((DrawerTask)target).drawerLayout;
          // The drag helper's edge size is reused as the peek distance, meaning how much of the
          // drawer stays visible.
          final int _peekDistance = ((DrawerTask)target).dragHelper.edgeSize;
          // Gravity 3 is LEFT and 5 is RIGHT.
          final boolean _hasShadow = ((DrawerTask)target).gravity == 3;
          final View _toCapture;
          final int _offset;
          if (_hasShadow) {
            // If e returns null, the whole slide is skipped. The offset then uses a width of 0.
            _toCapture = _view_1.e(3);
            // A left drawer peeks at -width + edgeSize. For example, width 300 and edgeSize 20
            // give -280, leaving 20 visible. A right drawer peeks at parent width minus edgeSize.
            _offset = (_toCapture != null ? -_toCapture.getWidth() : 0) + _peekDistance;
          } else {
            _toCapture = _view_1.e(5);
            _offset = _view_1.getWidth() - _peekDistance;
          }
          if (_toCapture != null) {
            // The drawer slides only when it is hidden further than the peek position. One already
            // at or past it is left alone.
            if (_hasShadow && _toCapture.getLeft() < _offset || !_hasShadow && _toCapture.getLeft() > _offset) {
              if (_view_1.g(_toCapture) == 0) {
                final FlexLayoutParams _lp_1 = (FlexLayoutParams) _toCapture.getLayoutParams();
                ((DrawerTask)target).dragHelper.slideViewTo(_toCapture, _offset, _toCapture.getTop());
                _lp_1.expanded = true;
                _view_1.invalidate();
                final View _capturedView = _view_1.e(((DrawerTask)target).gravity == 3 ? 5 : 3);
                if (_capturedView != null) {
                  _view_1.c(_capturedView);
                }
                // G is set true once the cancel has been sent. Later runs skip the broadcast for
                // as long as G stays true.
                if (!_view_1.G) {
                  final long _now = SystemClock.uptimeMillis();
                  // Action 3 is ACTION_CANCEL, sent to every child so none keeps acting on a
                  // gesture that began before the drawer moved.
                  final MotionEvent _cancelEvent = MotionEvent.obtain(_now, _now, 3, 0.0F, 0.0F, 0);
                  // The child count is read once before the loop starts. Every child then gets the
                  // same event object.
                  for (int _childCount = _view_1.getChildCount(), _i_2=0;_i_2 < _childCount;++_i_2) {
                    _view_1.getChildAt(_i_2).dispatchTouchEvent(_cancelEvent);
                  }
                  // The obtained event is recycled only after every child has had it, which
                  // returns it to MotionEvent's pool.
                  _cancelEvent.recycle();
                  _view_1.G = true;
                }
              }
            }
          }
          return;
        }
        case 15: {
          ((ScrollView2)target).pendingRunnable = null;
          ((ScrollView2)target).drawableStateChanged();
          return;
        }
        case 16: {
          final AnimatorHolder _holder = ((AnimatorHolder)target);
          final ValueAnimator _animator1 = _holder.animator;
          final int _state1 = _holder.animationState;
          // Only states 1 and 2 are reversed, and state 1 cancels the running animation first. The
          // getAnimatedValue cast needs an animator built with float values.
          if (_state1 != 1) {
            if (_state1 != 2) {
              return;
            }
          }
          else {
            // cancel stops the animation where it stands, and the value it reached is read below
            // as the starting point of the reversal.
            _animator1.cancel();
          }
          // State 3 marks the reversal as under way. A second run finds neither 1 nor 2 and
          // returns at once.
          _holder.animationState = 3;
          // Animates from the current value down to 0 over 500 ms, so the reversal starts where
          // the animation stands.
          _animator1.setFloatValues(((Float)_animator1.getAnimatedValue()).floatValue(), 0.0F);
          _animator1.setDuration(500L);
          // start plays from the new first value toward 0 over the new 500 ms duration.
          _animator1.start();
          return;
        }
        case 18: {
          ((androidx.fragment.app.e)target).d();
          return;
        }
        case 19: {
          ((androidx.fragment.app.p)target).s(true);
          return;
        }
        case 20: {
          ((DeferredTaskHost)target).runDeferred();
          return;
        }
        case 21: {
          // The static index of interceptor classes. Each run of this case builds every listed
          // class again and adds the instances to interceptors.
          final ProviderMap _providers = ArouterRegistry.interceptorsIndex;
          if (_providers != null && !_providers.isEmpty()) {
            // Each interceptor class is built through its public no-arg constructor and
            // initialised with the context. One failure aborts the whole init with a
            // HandlerException naming the class.
            for (Object _item : _providers.entrySet()) {
              final Class _interceptor = (Class) ((Map.Entry) _item).getValue();
              try {
                // getConstructor finds only a public no-argument constructor. A class without one
                // throws NoSuchMethodException, which the catch below turns into a
                // HandlerException.
                final IInterceptor _iInstance = (IInterceptor)_interceptor.getConstructor().newInstance();
                _iInstance.init(((Context)target));
                ArouterRegistry.interceptors.add(_iInstance);
              }
              catch (final Exception _ex) {
                // Interceptors added before the failing one stay in the list, and
                // interceptorHasInit stays false. Only the cause's message text is kept; the
                // exception object itself is not attached.
                throw new HandlerException(("ARouter::ARouter init interceptor error! name = ["+_interceptor.getName()+"], reason = ["+_ex.getMessage()+"]"));
              }
            }
            // The flag is set and waiters on the lock are woken only after every interceptor is
            // added. A null or empty index leaves both untouched.
            InterceptorServiceImpl.interceptorHasInit = true;
            VideoConverter.logger.info("ARouter::", "ARouter interceptors init over.");
            synchronized(InterceptorServiceImpl.interceptorInitLock) {
              // notifyAll needs the lock's monitor held, or it throws
              // IllegalMonitorStateException. That is why the call sits inside this synchronized
              // block.
              InterceptorServiceImpl.interceptorInitLock.notifyAll();
            }
          }
          return;
        }
        case 24: {
          ((ViewCallbackHolder)target).dispatch();
          return;
        }
        case 25: {
          // The result is read once into a local, so the null check and the delivery both use the
          // same object.
          final AsyncResult _result = ((AsyncResultTask)target).result;
          // Without a result there is nothing to deliver, and this run ends without calling any
          // listener.
          if (_result == null) {
            return;
          }
          final Object _value_1 = _result.value;
          if (_value_1 != null) {
            // Listeners run while the task's monitor is held. Another thread that synchronizes on
            // the task, for example to add a listener, waits until delivery ends.
            synchronized(((AsyncResultTask)target)) {
              // Listeners are copied before iterating, so a listener that adds or removes
              // listeners does not disturb the loop. A non-null value counts as success. Otherwise
              // the result's exception goes to the failure listeners.
              for (ResultListener _l_1 : new ArrayList<ResultListener>(((AsyncResultTask)target).successListeners)) {
                _l_1.onResult(_value_1);
              }
            };
          }
          else {
            final Throwable _error = _result.exception;
            synchronized(((AsyncResultTask)target)) {
              ArrayList<ResultListener> _copy = new ArrayList<ResultListener>(((AsyncResultTask)target).failureListeners);
              // With no failure listener, the error is only logged, never thrown.
              if (_copy.isEmpty()) {
                ErrorLogger5.warn("Lottie encountered an error but no failure listener was added:", _error);
              } else {
                for (ResultListener _callback : _copy) {
                  // Every failure listener receives the same Throwable, in the order the copy
                  // holds them.
                  _callback.onResult(_error);
                }
              }
            };
          }
          return;
        }
        case 28: {
          final SearchBar _view_2 = ((SearchBar)((SearchBarHolder)target).view);
          _view_2.z = true;
          _view_2.b.requestFocus();
          return;
        }
        // Reached by every taskId without a case of its own, so such an id needs a
        // SmartRefreshLayout as its target.
        default: {
          final SmartRefreshLayout _layout = ((SmartRefreshLayout)target);
          if (_layout.q0 != null) {
            _layout.q0.onLoadMore(_layout);
          } else {
            final DelayedTask2 _task_2 = new DelayedTask2(0, _layout, false);
            // postDelayed returns at once, so this branch never blocks run. DelayedTask2 executes
            // 2000 ms later on L0's thread.
            _layout.L0.postDelayed(_task_2, 2000);
          }
          return;
        }
      }
    } catch (final Throwable thrown) {throw rethrow(thrown);}
  }

  /**
   * At the call site T is inferred as RuntimeException, so the compiler sees an unchecked throw
   * while x is thrown unchanged. The RuntimeException return type only lets callers write "throw
   * rethrow(x)". No value is ever returned.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable x) throws T {
    throw (T) x;
  }

  /**
   * Collects column 0 of every log row still flagged invalidated. The cleanup statement runs only
   * when at least one id was found, so an unchanged database costs one query and no write. An
   * empty set means nothing changed. The cursor is closed even if reading fails.
   */
  public HashSet collectInvalidatedTableIds(){
    HashSet tablesToSync= new HashSet();
    final Cursor cursor = ((DatabaseHolder)target).database.query(new SimpleSqlQuery(20, "SELECT * FROM room_table_modification_log WHERE invalidated = 1;", null));
    try {
      for (; cursor.moveToNext(); ) {
        // The ids are kept in a HashSet, so several log rows sharing one id produce a single
        // entry.
        int arg=cursor.getInt(0);
        tablesToSync.add(arg);
      }
    }
    finally {
      cursor.close();
    }
    if (!tablesToSync.isEmpty()) {
      ((DatabaseHolder)target).cleanupStatement.statement.executeUpdateDelete();
    }
    return tablesToSync;
  }
}
