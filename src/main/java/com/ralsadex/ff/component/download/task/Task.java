/*
 * A task type that runs on a thread and can be ordered against values of type T.
 */
package com.ralsadex.ff.component.download.task;

public interface Task<T> extends Runnable, Comparable<T>{
}
