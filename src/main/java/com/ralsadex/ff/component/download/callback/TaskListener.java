package com.ralsadex.ff.component.download.callback;

/**
 * @Description: Task Listener
 *
 */
interface TaskListener {
}
