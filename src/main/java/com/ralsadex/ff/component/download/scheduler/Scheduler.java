/*
 * Contract for a scheduler that tracks task records, deletes them and applies a chosen scheduling
 * strategy.
 */
package com.ralsadex.ff.component.download.scheduler;

import com.ralsadex.ff.component.download.core.TaskRecord;

/**
 * 任务调度器
 * <p>
 * 目前只定义了 FCFS（先来先服务），RR（时间片轮转法），SPT（最短作业优先）三种调度算法
 */
public interface Scheduler {

    void schedule(ScheduleStrategy scheduleStrategy);

    void track(TaskRecord taskRecord);

    void unTrack();

    boolean delete(TaskRecord taskRecord);

}
