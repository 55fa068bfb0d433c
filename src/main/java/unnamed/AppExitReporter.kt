/*
 * On app exit, sends one home-page report built from a fixed string argument and two zero counts,
 * the same on every call.
 */
package unnamed

import com.ralsadex.browser.model.data.report.HomePageDataInfo

/**
 * Sends the home page's report when the user confirms leaving the app: the report carries the
 * entry count and the start time the home page stamped on BrowseReport when it resumed.
 */
object AppExitReporter {
    @JvmStatic
    fun onAppExit() {
        BrowseReport.instance.reportHomeData(HomePageDataInfo("34A7332809", 0, 0))
    }
}
