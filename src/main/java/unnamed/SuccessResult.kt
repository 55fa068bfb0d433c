package unnamed

import com.ralsadex.browser.model.data.onfilom.NextDataRoot

/**
 * A page load that found its __NEXT_DATA__ JSON (written from its users, OnfilomNextDataLoader
 * and PlayCapyVideoViewModel.handleSeasonResult).
 */
data class SuccessResult(val data: NextDataRoot)
