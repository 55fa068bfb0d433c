/*
 * Holds one lazily built uploader: SYNCHRONIZED mode builds it once across threads, and @JvmStatic
 * gives Java a static getter.
 */
package unnamed

/**
 * The one BrowseReportUploader of the process, made on first use: the home page stamps its start
 * time and entry count on it when it resumes.
 */
object BrowseReport {
    @JvmStatic
    val instance: BrowseReportUploader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BrowseReportUploader() }
}
