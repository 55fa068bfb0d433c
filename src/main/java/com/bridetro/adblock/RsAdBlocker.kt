package com.bridetro.adblock

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.webkit.WebResourceResponse
import java.io.File
import java.io.FileFilter
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Rust 广告拦截引擎的 Kotlin 封装类（单例模式）。
 *
 * 功能：
 * - 初始化广告拦截引擎并加载 .txt 过滤规则文件
 * - 检查网络请求是否应被拦截
 * - 获取页面需要隐藏的 CSS 选择器
 * - 获取需要注入 WebView 的脚本
 */
class RsAdBlocker private constructor() {

    companion object {
        const val TAG = "RsAdBlocker"

        val PATH_SCRIPTLETS = "/abb_scriptlets.js"

        val PATH_HIDE_CSS = "/adb_hide_css"

        // 放开同源遮罩要求
        val CORS_HEADERS: Map<String, String> = Collections.singletonMap(
            "Access-Control-Allow-Origin", "*"
        )

        /** Url协议：意图 */
        const val URL_SCHEME_INTENT = "intent://"

        /** Url协议：邮件 */
        const val URL_SCHEME_MAIL_TO = "mailto:"

        /**
         * 拦截请求时返回的空 WebResourceResponse。
         */
        val BLOCKED_RESPONSE: WebResourceResponse by lazy {
            createBlockedResponse()
        }

        private fun createBlockedResponse(): WebResourceResponse {
            return WebResourceResponse("text/plain", "UTF-8", null)
        }

        /**
         * SupervisorJob keeps one failed launch from cancelling the scope for later init calls.
         */
        private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * 线程安全的单例。
         */
        val instance: RsAdBlocker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        private fun createInstance(): RsAdBlocker {
            return RsAdBlocker()
        }

        private fun isTxtFile(file: File): Boolean {
            return file.extension == "txt"
        }

        init {
            // Runs when the companion is first touched, which happens before any external method
            // can be called.
            System.loadLibrary("rustcommon")
        }
    }

    /** 引擎状态 */
    enum class State {
        /** 未初始化或已销毁 */
        IDLE,
        /** 异步初始化中（尚未就绪） */
        INITIALIZING,
        /** 就绪（可检查请求/获取CSS/获取脚本） */
        READY,
        /** 正在销毁 */
        DESTROYING
    }

    /** 当前引擎状态。@Volatile 保证多线程可见性。 */
    @Volatile
    var state: State = State.IDLE
        private set

    // ==================== HandlerThread（让出 UI 线程） ====================

    private val engineThread = HandlerThread("adblock-engine").apply { start() }
    private val engineHandler = Handler(engineThread.looper)

    /**
     * 在引擎线程（新建的 HandlerThread）上执行操作，
     * 并通过 CountDownLatch 等待结果，返回结果或 fallback。
     *
     * @param timeoutMs 等待超时时间（毫秒），默认 50ms
     * @param fallback  超时或异常时的默认返回值
     * @param block     在引擎线程上执行的操作
     * @return 操作结果，超时/异常时返回 [fallback]
     */
    fun <T> runOnEngineThread(timeoutMs: Long = 50, fallback: T, block: () -> T): T {
        // Posting to our own queue and waiting on the latch would always time out, because the
        // block could only run after this call returns. So it runs inline here.
        if (Thread.currentThread() === engineThread) {
            // 已经在目标线程上，直接执行
            return try {
                block()
            } catch (e: Exception) {
                Log.e(TAG, "runOnEngineThread(direct) error: ${e.message}", e)
                fallback
            }
        }

        var result: T = fallback
        val latch = CountDownLatch(1)

        // The block may still run after the wait has timed out. Its later write to result is then
        // ignored, because this call has already returned.
        val posted = engineHandler.post {
            try {
                result = block()
            } catch (e: Exception) {
                Log.e(TAG, "runOnEngineThread error: ${e.message}", e)
            } finally {
                latch.countDown()
            }
        }

        // post returns false when the looper is quitting, so nothing will ever count the latch
        // down.
        if (!posted) return fallback

        try {
            latch.await(timeoutMs, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            // The interrupt flag is restored so the caller can still see the interrupt.
            Thread.currentThread().interrupt()
            return fallback
        }

        // After a timeout, or if block threw, this is still fallback. Example: a lookup taking
        // 80ms against a 50ms limit yields fallback.
        return result
    }

    // ==================== 回调接口 ====================

    /**
     * Rust 引擎异步操作的回调接口。
     */
    interface Callback {
        /**
         * 操作成功完成。
         *
         * @param payload 回调结果
         */
        fun onResult(payload: Any?)

        /**
         * 操作失败。
         *
         * @param errorCode 错误信息
         */
        fun onError(errorCode: String)
    }

    /**
     * 获取非空的 [Callback] 实例；为 null 时返回 no-op 占位实现。
     */
    private fun Callback?.orEmpty(): Callback = this ?: object : Callback {
        override fun onResult(payload: Any?) {}
        override fun onError(errorCode: String) {}
    }

// ==================== Native 方法（异步） ====================

    /**
     * 从指定目录初始化 Rust 广告拦截引擎。
     *
     * <p>引擎启动为异步，通过 [Callback.onResult] 或 [Callback.onError] 通知结果。
     *
     * @param filter_dir 过滤规则文件目录的文件路径（通常为应用缓存目录）
     *                   该目录下必须包含 .txt 规则文件。
     * @param callback   异步回调。
     */
    external fun initEngine(filter_dir: String, resource_dir: String, isDebug: Boolean, callback: Callback)

    private external fun initEngineFromApi(lang: String, indexFile: String, resource_dir: String, isDebug: Boolean, callback: Callback)
    private external fun killEngine(callback: Callback)

    /**
     * 异步获取指定 URL 页面需要隐藏的 CSS。
     *
     * @param url      页面 URL
     * @param callback 异步回调
     */
    private external fun getHideCss(url: String, callback: Callback)

    /**
     * 异步获取通用隐藏 JS。
     *
     * @param url      页面 URL
     * @param classes  页面上的 class
     * @param ids      页面上的 id
     * @param callback 异步回调
     */
    private external fun getGenericHideJs(
        url: String,
        classes: String,
        ids: String,
        callback: Callback
    )

    /**
     * 异步检查网络请求是否应被拦截（按请求类型）。
     */
    private external fun checkNetworkRequestRaw(url: String, sourceUrl: String, requestType: String, callback: Callback)

    /**
     * 异步获取指定 URL 页面需要注入的脚本。
     *
     * @param url      页面 URL
     * @param callback 异步回调
     */
    private external fun getInjectedScript(url: String, callback: Callback)

    // ==================== 拦截请求检测 ====================

    /**
     * 检查引擎当前是否已初始化并就绪。
     * 未就绪时回调 onError 并返回 false。
     */
    private fun checkReady(callback: Callback?): Boolean {
        if (state != State.READY) {
            callback?.onError("Engine is not ready, current state=${state}")
            return false
        }
        return true
    }

    /**
     * 检查网络请求是否应被拦截（同步）。
     *
     * <p>引擎未就绪或 url 为空时返回 false。
     * 拦截结果通过 [Callback.onResult] 的 payload 为 `"true"` 表示拦截。
     *
     * @param funSign     方法签名
     * @param url         请求的完整 URL
     * @param sourceUrl   发起请求的页面 URL（用于域名相关规则匹配）
     * @param contentType Content-Type 响应头的值
     * @param accept      Accept 请求头的值
     * @param requestedWith X-Requested-With 请求头的值
     * @return true 表示应拦截该请求，false 表示放行
     */
    fun checkRequestSync(
        funSign: String, url: String?, sourceUrl: String? = "",
        contentType: String? = "", accept: String? = "", requestedWith: String? = ""
    ): Boolean {
        // The null callback means a not-ready engine just yields false, with no error reported.
        if (!checkReady(null) || url.isNullOrEmpty()) return false

        val shouldReject = runOnEngineThread(timeoutMs = 50, fallback = false) {
            // shouldBlock is read as soon as checkNetworkRequest returns. Only a callback made
            // during that call affects the answer; a later callback is lost.
            var shouldBlock = false
            checkNetworkRequest(
                url, sourceUrl ?: "", contentType ?: "",
                accept ?: "", requestedWith ?: "",
                object : Callback {
                    override fun onResult(payload: Any?) {
                        // Only the exact string "true" blocks. Null or any other payload lets the
                        // request through.
                        shouldBlock = payload == "true"
                    }

                    override fun onError(errorCode: String) {
                        shouldBlock = false
                    }
                })
            shouldBlock
        }

        return shouldReject
    }

    /**
     * 异步检查网络请求是否应被拦截。
     *
     * @param url           请求的完整 URL
     * @param sourceUrl     发起请求的页面 URL（用于域名相关规则匹配）
     * @param contentType   Content-Type 响应头的值
     * @param accept        Accept 请求头的值
     * @param requestedWith X-Requested-With 请求头的值
     * @param callback      异步回调。[Callback.onResult] 的 payload 为
     *                      `"true"` 时应拦截请求
     */
    private external fun checkNetworkRequest(
        url: String, sourceUrl: String,
        contentType: String, accept: String,
        requestedWith: String, callback: Callback
    )

    // ==================== 页面Hide CSS ====================

    /**
     * 查询指定 URL 页面需要隐藏的 CSS。
     *
     * @param url HTML 文档的 URL
     */
    private fun queryHideCss(url: String): String? {
        // As in checkRequestSync, only a callback fired before getHideCss returns is seen here.
        var result: String? = null
        getHideCss(url, object : Callback {
            override fun onResult(payload: Any?) {
                result = payload?.toString()
            }

            override fun onError(errorCode: String) {
                result = null
            }

        })
        Log.d(TAG, "getHideCssSync: $result")
        return result
    }

    /**
     * 获取指定 URL 页面需要隐藏的 CSS（同步）。
     *
     * <p>内部检查引擎就绪，并在引擎线程上调用 [getHideCss]。
     *
     * @param url HTML 文档的 URL
     * @return CSS 字符串；失败、超时或引擎未就绪时返回 null。
     */
    fun getHideCssSync(url: String?): String? {
        // The url check comes first, so an empty url never touches state.
        if (url.isNullOrEmpty() || !checkReady(null)) return null
        return runOnEngineThread(timeoutMs = 50, fallback = null) { queryHideCss(url) }
    }

    // ==================== 页面注入 JS ====================

    /**
     * 获取指定 URL 页面需要通过 JavaScript 注入执行的脚本（同步）。
     *
     * <p>内部检查引擎就绪，并在引擎线程上调用 [getInjectedScript]。
     *
     * @param url HTML 文档的 URL
     * @return 需要注入的 JavaScript 脚本字符串；
     *         失败、超时或引擎未就绪时返回 null。
     */
    fun getInjectedScriptSync(url: String?): String? {
        if (url.isNullOrEmpty() || !checkReady(null)) return null
        return runOnEngineThread(timeoutMs = 50, fallback = null) { queryInjectedScript(url) }
    }

    // ==================== 销毁引擎 ====================

    private fun queryInjectedScript(url: String): String? {
        // Only a callback fired before getInjectedScript returns sets result.
        var result: String? = null
        getInjectedScript(url, object : Callback {
            override fun onResult(payload: Any?) {
                result = payload?.toString()
            }

            override fun onError(errorCode: String) {
                result = null
            }

        })
        Log.d("RsAdBlocker", "getInjectedScriptSync: $result")
        return result
    }

    /**
     * 异步销毁引擎，释放原生资源。
     *
     * <p>销毁完成后状态回到 [State.IDLE]，之后需再次调用 [init] 重新初始化。
     *
     * @param callback 销毁结果回调；成功或失败后均回调
     */
    private fun destroyEngine(callback: Callback) {
        killEngine(object : Callback {
            override fun onResult(payload: Any?) {
                // State goes back to IDLE on success and on failure alike, so init can always be
                // called again afterwards.
                state = State.IDLE
                callback.onResult(payload)
            }

            override fun onError(errorCode: String) {
                state = State.IDLE
                Log.e(TAG, "Engine destroy failed: $errorCode")
                callback.onError(errorCode)
            }
        })
    }

    /**
     * 异步销毁引擎，释放原生资源。
     *
     * <p>仅在 [State.READY] 状态下可调用；引擎销毁后状态回到 [State.IDLE]。
     * 销毁过程中状态标记为 [State.DESTROYING]，成功或失败均回调。
     *
     * @param callback 销毁结果回调；成功或失败后均回调
     */
    fun destroy(callback: Callback? = null) {
        // Calls made while INITIALIZING or DESTROYING are rejected rather than queued.
        if (state != State.READY) {
            callback?.onError("destroy: engine is not READY, current=${state}")
            return
        }
        // DESTROYING is set before posting. From here on, lookups and a second destroy or init are
        // refused while killEngine is still pending.
        state = State.DESTROYING

        // The kill is queued on the engine thread, so lookups already posted there finish first.
        engineHandler.post {
            destroyEngine(callback.orEmpty())
        }
    }

    // ==================== 引擎初始化 ====================

    /**
     * 异步初始化 Rust 广告拦截引擎。
     *
     * <p>初始化流程：
     * <ol>
     *   <li>在后台协程（[Dispatchers.IO]）中执行初始化</li>
     *   <li>检查应用缓存目录 filters 下是否有足够的 .txt 过滤规则文件</li>
     *   <li>调用 [initEngine] 将该目录传给 Rust 加载引擎</li>
     *   <li>通过 [callback] 通知结果</li>
     * </ol>
     *
     * <p>初始化失败时状态回到 [State.IDLE]，成功后进入 [State.READY]。
     *
     * @param context  Android 上下文，用于获取缓存目录
     * @param isDebug  是否开启调试模式
     * @param callback 初始化结果回调
     */
    fun init(context: Context, isDebug: Boolean = false, callback: Callback? = null) {
        val start = System.currentTimeMillis()
        // Only IDLE may start an init, so a second init during INITIALIZING or READY fails fast.
        if (state != State.IDLE) {
            callback?.onError("init: engine is ${state}, call destroy() first")
            return
        }
        // INITIALIZING is set synchronously so a concurrent init sees it before the coroutine
        // starts.
        state = State.INITIALIZING

        scope.launch {
            // 检查缓存目录中的规则文件
            val filterFilesDir = File(context.cacheDir, "filters")
            // listFiles returns null when the directory is missing or unreadable.
            val files = filterFilesDir.listFiles(FileFilter { isTxtFile(it) })
            // At least six .txt rule files are required; fewer puts the engine back to IDLE.
            val hasFilterFiles = filterFilesDir.exists() && !files.isNullOrEmpty() && files.size >= 6
            if (!hasFilterFiles) {
                state = State.IDLE
                callback?.onError("init: failed to copy filter files")
                Log.e(TAG, "init: failed to copy filter files: ${files}")
                return@launch
            }

            // 在引擎线程上初始化 Rust 引擎
            runOnEngineThread(timeoutMs = 50, fallback = null) {
                    // The coroutine waits at most 50ms here. The state stays INITIALIZING until
                    // initEngine calls back, whenever that happens.
                    initEngine(filterFilesDir.absolutePath, "", isDebug, object : Callback {
                        override fun onResult(payload: Any?) {
                            state = State.READY
                            Log.d(TAG, "Rust Ad Block Engine ready，cost time: ${System.currentTimeMillis() - start}ms")
                            callback?.onResult(payload)
                        }

                        override fun onError(errorCode: String) {
                            state = State.IDLE
                            Log.e(TAG, "Rust Ad Block Engine init failed: $errorCode")
                            callback?.onError(errorCode)
                        }
                    })
            }
        }
    }
}
