/*
 * Runs report tasks off the caller's thread. Each runnable becomes its own coroutine on the IO
 * dispatcher, and any uncaught failure is only logged.
 */
package com.pelrevio.ad.event

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.LogUtil

object EventReportExecutor {

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        LogUtil.logError("EventReportExecutor report error: $exception")
    }

    /**
     * SupervisorJob keeps one failed task from cancelling the shared scope and the tasks that come
     * after it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + exceptionHandler + SupervisorJob())

    @JvmStatic
    fun execute(runnable: Runnable) {
        scope.launch {
            runnable.run()
        }
    }

}
