/*
 * Combines FusedQueue with Disposable and declares nothing else.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface StreamSource extends FusedQueue, Disposable {
}
