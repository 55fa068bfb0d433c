/*
 * One process-wide MutableLiveData that starts with no value and then holds a URL or null, shared
 * by every observer.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The image shown for the free-streaming entry of the home page: one shared value that the page
 * observes.
 */
object FreeStreamingImageSource {
    @JvmField
    val imageUrl = MutableLiveData<String?>()
}
