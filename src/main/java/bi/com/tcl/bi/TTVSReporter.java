/*
 * Implements ITTVSReporter by sending the payload through the TTVS report client and turning the
 * task result into onSuccess or onFail. DataReport creates it by class name.
 */
package bi.com.tcl.bi;

import android.content.Context;

import impl.tasks.core.internal.ExecutorListener;
import impl.tasks.core.internal.TaskImpl;
import lib.tasks.common.api.OnCompleteListener;
import lib.tasks.common.api.Task;
import lib.tasks.common.api.TaskExecutors;
import lib.ttvs.api.report.client.factory.ReportClientFactory;

import com.ralsadex.ttvs.common.api.Status;

import java.util.concurrent.Executor;

public class TTVSReporter implements ITTVSReporter {
    @Override
    public void reportData(Context context, String data, final OnResultListener onResultListener) {
        // The call returns at once; completion arrives later through the listener.
        Task<Status> reportTask = ReportClientFactory.getClient(context).report(data);
        OnCompleteListener listener = new OnCompleteListener<Status>() {
            @Override
            public void onComplete(Task<Status> task) {
                if (task.isSuccessful()) {
                    onResultListener.onSuccess();
                } else {
                    onResultListener.onFail();
                }
            }
        };
        // The cast requires the client to return a TaskImpl. A ClassCastException here propagates
        // to reportDataFromTTVS, which catches it.
        TaskImpl taskImpl = (TaskImpl) reportTask;
        Executor executor = TaskExecutors.DEFAULT;
        // the listener is invoked on the given executor once the task completes
        taskImpl.addListener(new ExecutorListener(executor, listener));
    }
}
