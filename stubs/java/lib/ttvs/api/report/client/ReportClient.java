package lib.ttvs.api.report.client;

import com.ralsadex.ttvs.common.api.Status;

import impl.tasks.core.internal.TaskImpl;

import java.util.ArrayList;
import java.util.List;

import lib.tasks.common.api.Task;

/**
 * Stand-in for the TTVS platform's report client (not served): takes each report (the JSON the
 * BI SDK builds), keeps it in arrival order and answers with a successful task.
 */
public final class ReportClient {
    private final List<String> reports = new ArrayList<>();

    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    public Task<Status> report(String data) {
        synchronized (this) {
            reports.add(data);
        }
        TaskImpl<Status> task = new TaskImpl<>();
        task.complete(Status.SUCCESS, true);
        return task;
    }
}
