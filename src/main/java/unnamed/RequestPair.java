/*
 * Coordinates a full-size load and a thumbnail load under one shared lock, tracking each with an
 * int state: 1 running, 2 paused, 3 cleared, 4 failed, 5 succeeded. begin starts the thumbnail
 * then the full request, and pause and clear apply to both. Toward its parent the pair acts as one
 * request whose outcome is the full one's: only the full request's success or failure is
 * forwarded, and isRunning, isFailed and isCleared read only fullState. Both child requests must
 * be set before the locked methods run, as those call them without null checks.
 */
package unnamed;

public final class RequestPair implements RequestTree, LoadRequest {
    public final Object lock;
    public final RequestTree coordinator;
    public volatile LoadRequest thumbRequest;
    public volatile SizeReadyCallbackImpl fullRequest;
    public boolean isStarting;
    public int fullState;
    public int thumbState;

    public RequestPair(Object requestLock, RequestTree coordinator) {
        // Both children start cleared (3) until begin runs.
        this.fullState = 3;
        this.thumbState = 3;
        this.lock = requestLock;
        this.coordinator = coordinator;
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean result;
        synchronized (this.lock) {
            // Either child's resource counts, so a loaded thumbnail alone makes this true.
            result = this.thumbRequest.isAnyResourceSet() || this.fullRequest.isAnyResourceSet();
        }
        return result;
    }

    @Override
    public final boolean isEquivalentTo(LoadRequest other) {
        // Compares the children slot by slot; null in the same slot on both sides counts as a
        // match.
        if (other instanceof RequestPair) {
            RequestPair pair = (RequestPair) other;
            SizeReadyCallbackImpl full = this.fullRequest;
            if (full == null) {
                if (pair.fullRequest != null) {
                    return false;
                }
            } else if (!full.isEquivalentTo(pair.fullRequest)) {
                return false;
            }
            LoadRequest thumb = this.thumbRequest;
            if (thumb == null) {
                if (pair.thumbRequest != null) {
                    return false;
                }
            } else if (!thumb.isEquivalentTo(pair.thumbRequest)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onRequestSuccess(LoadRequest request) {
        synchronized (this.lock) {
            // Only the full request's success reaches the parent; a thumbnail success just records
            // 5.
            if (request.equals(this.fullRequest)) {
                this.fullState = 5;
                RequestTree parent = this.coordinator;
                if (parent != null) {
                    parent.onRequestSuccess(this);
                }
            } else {
                this.thumbState = 5;
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.isStarting = false;
            this.fullState = 3;
            this.thumbState = 3;
            this.thumbRequest.clear();
            this.fullRequest.clear();
        }
    }

    @Override
    public final void onRequestFailed(LoadRequest request) {
        synchronized (this.lock) {
            // Any request other than the thumbnail counts as the full one failing: the parent is
            // told, then the thumbnail is cleared unless RequestStates.isComplete accepts its
            // state.
            if (!request.equals(this.thumbRequest)) {
                this.fullState = 4;
                RequestTree parent = this.coordinator;
                if (parent != null) {
                    parent.onRequestFailed(this);
                }
                if (!RequestStates.isComplete(this.thumbState)) {
                    this.thumbRequest.clear();
                }
            } else {
                this.thumbState = 4;
            }
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(LoadRequest request) {
        boolean result;
        synchronized (this.lock) {
            RequestTree parent = this.coordinator;
            // Only the full request may notify, and not while paused (2); a call for the thumbnail
            // always gets false.
            result = (parent == null || parent.canNotifyStatusChanged(this)) && request.equals(this.fullRequest) && this.fullState != 2;
        }
        return result;
    }

    @Override
    public final boolean canSetImage(LoadRequest request) {
        boolean result;
        synchronized (this.lock) {
            RequestTree parent = this.coordinator;
            // Calling isAnyResourceSet while holding the lock works because Java monitors are
            // reentrant; once either child has a resource, the full request may no longer set its
            // image.
            result = (parent == null || parent.canSetImage(this)) && request.equals(this.fullRequest) && !isAnyResourceSet();
        }
        return result;
    }

    @Override
    public final boolean canNotifyCompleted(LoadRequest request) {
        boolean result;
        synchronized (this.lock) {
            RequestTree parent = this.coordinator;
            // Given the parent agrees, the full request may always notify completion, the
            // thumbnail only while the full request has not failed (4).
            result = (parent == null || parent.canNotifyCompleted(this)) && (request.equals(this.fullRequest) || this.fullState != 4);
        }
        return result;
    }

    @Override
    public final RequestTree getRoot() {
        RequestTree root;
        synchronized (this.lock) {
            RequestTree parent = this.coordinator;
            root = parent != null ? parent.getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean isCleared() {
        boolean result;
        synchronized (this.lock) {
            result = this.fullState == 3;
        }
        return result;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            this.isStarting = true;
            try {
                // The thumbnail starts unless the full request failed or the thumbnail already
                // runs.
                if (!(this.fullState == 4 || this.thumbState == 1)) {
                    this.thumbState = 1;
                    this.thumbRequest.begin();
                }
                // A clear reached from the thumbnail's begin on this thread resets the flag
                // through the reentrant lock, and the full request is then not started.
                if (this.isStarting) {
                    boolean running = this.fullState == 1;
                    if (!running) {
                        this.fullState = 1;
                        this.fullRequest.begin();
                    }
                }
            } finally {
                // Reset in finally so an exception from a child's begin does not leave the flag
                // set.
                this.isStarting = false;
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean result;
        synchronized (this.lock) {
            result = this.fullState == 1;
        }
        return result;
    }

    @Override
    public final boolean isFailed() {
        boolean result;
        synchronized (this.lock) {
            result = this.fullState == 4;
        }
        return result;
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            if (!RequestStates.isComplete(this.thumbState)) {
                this.thumbState = 2;
                this.thumbRequest.pause();
            }
            if (!RequestStates.isComplete(this.fullState)) {
                this.fullState = 2;
                this.fullRequest.pause();
            }
        }
    }
}
