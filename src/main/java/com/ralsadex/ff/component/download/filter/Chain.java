/*
 * Ordered list of interceptors that handles one task record a step at a time: each interceptor
 * gets its own position and the chain, and the run moves on only when it calls process with the
 * next position.
 */
package com.ralsadex.ff.component.download.filter;

import com.ralsadex.ff.component.download.core.TaskRecord;
import com.ralsadex.ff.component.utils.common.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务执行链
 */
public final class Chain {

    private static final String TAG = "Chain";

    private final List<Interceptor> INTERCEPTORS = new ArrayList<>();

    public Chain() {

    }

    public void addFilter(Interceptor filter) {
        INTERCEPTORS.add(filter);
    }

    public void process(int position, TaskRecord taskRecord, Chain chain) {
        // A position past the end, or any position on an empty chain, ends the run without doing
        // anything.
        if (position > INTERCEPTORS.size() - 1) {
            return;
        }
        Interceptor interceptor = INTERCEPTORS.get(position);
        LogUtils.d(TAG, "process " + interceptor.getClass().getSimpleName());
        interceptor.execute(position, taskRecord, chain);
    }
}
