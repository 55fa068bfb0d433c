package core.app.common.livedata

import androidx.lifecycle.MutableLiveData

/**
 * The LiveData the bookmark tabs' view models publish their lists through.
 */
class StateLiveData<T> : MutableLiveData<T>()
