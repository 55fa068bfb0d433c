/*
 * One chain step; it continues by calling chain.process(position + 1).
 */
package com.ralsadex.ff.component.download.filter;

import com.ralsadex.ff.component.download.core.TaskRecord;

public interface Interceptor {

    void execute(int position, TaskRecord taskRecord, Chain chain);
}
