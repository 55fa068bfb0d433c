package com.gts.dns.core.task;

import com.ralsadex.gts.component.beans.TaskInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the GTS SDK's origin-update task list (not served): keeps the tasks by original
 * host, the saved list, and the task scheduled next (the earliest).
 */
public final class BusinessTaskManager {
    public final Map<String, TaskInfo> tasks = new ConcurrentHashMap<>();
    public volatile TaskInfo scheduled;
    public final List<TaskInfo> saved = new ArrayList<>();

    public void schedule(TaskInfo task) {
        scheduled = task;
    }

    public synchronized void saveTasks(List<TaskInfo> all) {
        saved.clear();
        saved.addAll(all);
    }
}
