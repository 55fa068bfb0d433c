/*
 * One Handler.Callback serves four kinds of target, chosen by the type given at construction. Type
 * 0 finishes an inflate task by putting its view into a loading dialog, type 1 drives a frame
 * loader, type 2 handles holder messages, and any other type manages service connections keyed by
 * ConnectionKey. The return value tells the Handler whether the message was consumed, and when it
 * is true the Handler's own handleMessage is skipped. The target is cast for each type, so the
 * type and target must match or a ClassCastException follows.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import java.util.HashMap;

public final class CallbackHandler implements Handler.Callback
{
    /**
     * Selects the branch of handleMessage. Values 0, 1 and 2 are special, and every other value
     * means the service connection branch.
     */
    public final int type;
    public final Object target;

    public CallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg)
    {
        boolean flag1 = true;

        // In the connection branch, what 0 unbinds idle connections and what 1 reports bind
        // timeouts. Any other what returns false.
        switch (type) {
            default:
                int i = msg.what;
                boolean flag = false;
                if (i != 0) {
                    if (i == 1)
                    {
                        ServiceConnectionManager manager = (ServiceConnectionManager) target;
                        HashMap connections = manager.connections;
                        // Looks up the record and reports the disconnect while holding the map's
                        // lock, so the map cannot change in between.
                        synchronized (connections)
                        {
                            ConnectionKey key = (ConnectionKey) msg.obj;
                            ConnectionRecord record = (ConnectionRecord) manager.connections.get(key);
                            // The bind did not complete in time, so report the connection as lost
                            if (record != null && record.state == 3)
                            {
                                String s = String.valueOf(key);
                                // The capacity is the key's text plus 47, the length of the
                                // message prefix, so the builder never grows.
                                int length = s.length() + 47;
                                Log.e("GmsClientSupervisor",
                                        new StringBuilder(length)
                                        .append("Timeout waiting for ServiceConnection callback ").append(s)
                                        .toString(), new Exception());
                                ComponentName name = null;
                                // The record's own component name is preferred. Without one, the
                                // key's package name paired with the class name "unknown" is
                                // reported. The getClass call throws NullPointerException if the
                                // key is null.
                                ComponentName componentName = record.componentName;
                                if (componentName == null) {
                                    key.getClass();
                                } else {
                                    name = componentName;
                                }
                                if (name == null) {
                                    String packageName = key.packageName;
                                    Checks.checkNotNull(packageName);
                                    name = new ComponentName(packageName, "unknown");
                                }
                                // The disconnect is reported while the lock is still held.
                                record.onServiceDisconnected(name);
                            }
                        }
                        flag = true;
                    }
                } else
                {
                    // The what 0 message releases a connection entry once its record has no
                    // clients left.
                    ServiceConnectionManager manager = (ServiceConnectionManager) target;
                    synchronized (manager.connections)
                    {
                        ConnectionKey key = (ConnectionKey) msg.obj;
                        ConnectionRecord record = (ConnectionRecord) manager.connections.get(key);
                        // Unbind once no clients are left on this connection
                        if (record != null && record.clients.isEmpty())
                        {
                            if (record.bound)
                            {
                                ConnectionKey recordKey = record.key;
                                ServiceConnectionManager owner = record.manager;
                                // Removes the pending timeout message (what 1) for this key, so a
                                // timeout cannot fire for a connection that is already unbound.
                                owner.handler.removeMessages(1, recordKey);
                                owner.connectionTracker.unbind(owner.context, record);
                                record.bound = false;
                                // State 2 follows an unbind. The timeout branch acts only on state
                                // 3, so this record is no longer reported as timed out.
                                record.state = 2;
                            }
                            // The entry is removed even when the record was not bound.
                            manager.connections.remove(key);
                        }
                    }
                    flag = true;
                }
                return flag;
            // Returns false for every message, so the Handler's own handleMessage still runs. Only
            // what 0 with a non-null obj reaches ErrorConsumer.consume.
            case 2:
                if(msg.what == 0)
                {
                ListenerHolder holder = (ListenerHolder)target;
                Object o = msg.obj;
                if(o == null)
                {
                    synchronized(holder.lock)
                    {
                        throw null;
                    }
                }

                ErrorConsumer.consume();
                }
                return false;

            // For what 1, the ready frame target goes to the loader and the message is consumed.
            // For what 2, the target is cleared from the request manager but false is still
            // returned, as it is for any other what.
            case 1:
                FrameLoader loader = (FrameLoader) target;

                int i2 = msg.what;
                if(i2 == 1)
                {
                    loader.onFrameReady((FrameBitmapTarget)msg.obj);
                    return flag1;
                }

                if(i2 == 2)
                {
                    FrameBitmapTarget frameTarget = (FrameBitmapTarget)msg.obj;
                    loader.requestManager.clear(frameTarget);
                }

                flag1 = false;

                return flag1;

            // Uses the view already held by the task, or inflates layoutId with no parent. The
            // view then becomes the dialog's content.
            case 0:
                {
                SslErrorAction builder = (SslErrorAction) target;
                InflateTask task = (InflateTask) msg.obj;
                if (task.view == null) {
                    task.view = ((SimpleInflater) builder.inflater).inflate(task.layoutId, null, false);
                }
                ViewModelActionConsumer consumer = task.callback;
                View view = task.view;
                LoadingDialog dialog = (LoadingDialog) consumer.target;
                view.getClass();
                dialog.setContentView(view);
                // The window can be null, for example when the dialog has none yet. The window
                // then keeps its default look.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.color.transparent);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.getClass();
                    attributes.width = DimenUtil.getDimenPx(R.dimen.dimen_800);
                    attributes.height = DimenUtil.getDimenPx(R.dimen.dimen_476);
                    // Gravity 17 is Gravity.CENTER. A dim amount of 0 leaves whatever is behind
                    // the dialog undimmed.
                    attributes.gravity = 17;
                    attributes.dimAmount = 0.0f;
                    window.setAttributes(attributes);
                }
                // i3 holds the ID of the first required view that was not found, for the error
                // message.
                int i3 = R.id.btn_mkloading_exit;
                TCLButton TCLButton = (TCLButton) ViewFinder.find(view, R.id.btn_mkloading_exit);
                if (TCLButton != null) {
                    int i4 = R.id.mkloading_title;
                    TCLTextView TCLTextView = (TCLTextView) ViewFinder.find(view, R.id.mkloading_title);
                    if (TCLTextView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        // The dialog itself handles clicks on the exit button.
                        TCLButton.setOnClickListener(dialog);
                        InflateWorker worker = (InflateWorker) builder.worker;
                        worker.getClass();
                        // The task's fields are cleared before it goes back to the pool, so a
                        // reused task carries no old view, callback or layout.
                        InflateTask finished = task;
                        finished.callback = null;
                        finished.owner = null;
                        finished.layoutId = 0;
                        finished.view = null;
                        worker.taskPool.release(task);
                        return true;
                    }
                    i3 = i4;
                }
                // Reached when the button or the title is missing. It reports the missing view's
                // resource name and returns false.
                NoSuchElementReporter.reportMissing("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
                return false;
                }
        }
    }

}
