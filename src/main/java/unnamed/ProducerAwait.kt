/*
 * Suspends a producer coroutine until a ContinuationResumer handed to the producer resumes it,
 * then runs onClose from a finally block, so it runs on resumption, cancellation or failure alike.
 * A context whose ServiceHub.TYPE_2 element is not this same producer object gets failWithMessage
 * instead and never reaches onClose.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The channel producer's awaitClose, moved here from CmpUtils, which held it beside the app's
 * language helper.
 */
object ProducerAwait {

    @JvmStatic
    public suspend inline fun awaitClose2(producer: wn2, onClose: vy0) {
        if (kotlin.coroutines.coroutineContext[ServiceHub.TYPE_2] !== producer) {
            BundleHelper.failWithMessage("awaitClose() can only be invoked from the producer context")
            return
        }
        try {
            // Suspends until the resumer registered with the producer resumes the continuation.
            suspendCancellableCoroutine<Unit> { cont ->
                producer.f.v(ContinuationResumer(cont))
            }
        } finally {
            onClose()
        }
    }
}
