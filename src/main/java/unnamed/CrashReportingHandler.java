/*
 * Passes each uncaught exception, with the stored tag, to the error logger reached through the
 * upload queue's handler, which must be a ChunkErrorHandler.
 */
package unnamed;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final UploadQueue this$0;
    public final String $tag;

    public CrashReportingHandler(UploadQueue uploadQueue, String tag) {
        this.this$0 = uploadQueue;
        this.$tag = tag;
    }

    /**
     * Synchronized, so crashes on several threads are reported one at a time; prepare runs before
     * each report.
     */
    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        UploadQueue uploadQueue = this.this$0;
        ErrorLogger2 errorLogger2 = ((ChunkErrorHandler) uploadQueue.handler).errorLogger;
        ChunkErrorHandler.prepare(errorLogger2);
        errorLogger2.reporter.report(th, this.$tag);
    }
}
