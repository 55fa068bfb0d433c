package com.ralsadex.ff.component.download.scheduler;

/**
 * 调度策略
 */
public enum ScheduleStrategy {
    /**
     * 先来先服务
     */
    FCFS,
    /**
     * 时间片轮转（Round Robin）
     */
    RR,

    /**
     * 最短作业优先
     */
    SPT
}
