/*
 * Runs two load requests in order as one request. begin starts first; when first succeeds, second
 * is started; only second's success is reported to parent, with this pair passed as the request.
 * Each child's state is an int: begin sets 1, pause moves 1 to 2, clear sets 3, failure sets 4 and
 * success sets 5. Every state change happens under the lock the caller supplies, and parent
 * callbacks run while that lock is held.
 */
package unnamed;

public final class PairRequestCoordinator implements LoadCoordinator, LoadRequest
{

    public final Object lock;

    public final LoadCoordinator parent;

    /**
     * first and second must be assigned before any method that reads them is called, or that
     * method throws NullPointerException.
     */
    public volatile LoadRequest first;

    public volatile LoadRequest second;

    public int firstState;

    public int secondState;

    public PairRequestCoordinator(Object lock, LoadCoordinator parent)
    {
        // Both children start in state 3, the same state clear restores.
        this.firstState = 3;
        this.secondState = 3;
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isAnyResourceSet()
    {
        boolean result;
        Object lock = this.lock;
        synchronized(lock)
        {
            // The OR stops early, so second is not queried when first already returns true.
            result = this.first.isAnyResourceSet() || this.second.isAnyResourceSet();
        }
        return result;
    }

    @Override
    public final boolean isEquivalentTo(LoadRequest request)
    {
        boolean result = false;
        // Only another pair can match, and then only when the firsts match and the seconds match.
        if(request instanceof PairRequestCoordinator)
        {
            PairRequestCoordinator pairRequestCoordinator = (PairRequestCoordinator)request;
            LoadRequest ownFirst = this.first;
            LoadRequest otherFirst = pairRequestCoordinator.first;
            if(ownFirst.isEquivalentTo(otherFirst))
            {
                LoadRequest ownSecond = this.second;
                LoadRequest otherSecond = pairRequestCoordinator.second;
                if(ownSecond.isEquivalentTo(otherSecond))
                {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final void onRequestSuccess(LoadRequest request)
    {
        Object lock = this.lock;
        synchronized(lock)
        {
            // Any request that is not second is treated as first, so a request that belongs to
            // neither child still marks first as succeeded and starts second.
            if(request.equals(this.second))
            {
                this.secondState = 5;
                LoadCoordinator coordinator = this.parent;
                if(coordinator != null)
                {
                    coordinator.onRequestSuccess(this);
                }
                return;
            }
            this.firstState = 5;
            // Starting second is skipped if it is already running, so a repeated success call does
            // not begin it twice.
            if(this.secondState != 1)
            {
                this.secondState = 1;
                this.second.begin();
            }
            return;
        }
    }

    @Override
    public final void clear()
    {
        Object lock = this.lock;
        synchronized(lock)
        {
            this.firstState = 3;
            this.first.clear();
            // second is cleared only if it has left state 3, which avoids clearing a request that
            // never started.
            if(this.secondState != 3)
            {
                this.secondState = 3;
                this.second.clear();
            }
            return;
        }
    }

    @Override
    public final void onRequestFailed(LoadRequest request)
    {
        Object lock = this.lock;
        synchronized(lock)
        {
            // A failure of either child is reported to parent at once, and second is never started
            // after first fails; parent hears about the failure even when request matches neither
            // child.
            if(request.equals(this.first))
            {
                this.firstState = 4;
            }
            else if(request.equals(this.second))
            {
                this.secondState = 4;
            }
            LoadCoordinator coordinator = this.parent;
            if(coordinator != null)
            {
                coordinator.onRequestFailed(this);
            }
            return;
        }
    }

    @Override
    public final boolean canNotifyCleared(LoadRequest request)
    {
        Object lock = this.lock;
        synchronized(lock)
        {
            LoadCoordinator coordinator = this.parent;
            boolean result = coordinator == null || coordinator.canNotifyCleared(this);
            // Notification needs parent approval and a matching child; second only qualifies after
            // first has succeeded.
            return result && this.matchesEither(request);
        }
    }

    @Override
    public final boolean canNotifyFailed(LoadRequest request)
    {
        Object lock = this.lock;
        synchronized(lock)
        {
            LoadCoordinator coordinator = this.parent;
            boolean result = coordinator == null || coordinator.canNotifyFailed(this);
            return result && this.matchesEither(request);
        }
    }

    @Override
    public final boolean canNotifyCompleted(LoadRequest request)
    {
        Object lock = this.lock;
        synchronized(lock)
        {
            LoadCoordinator coordinator = this.parent;
            boolean result = coordinator == null || coordinator.canNotifyCompleted(this);
            return result && this.matchesEither(request);
        }
    }

    @Override
    public final LoadCoordinator getRoot()
    {
        Object lock = this.lock;
        synchronized(lock)
        {
            LoadCoordinator instance = this;
            LoadCoordinator coordinator = this.parent;
            if(coordinator != null)
            {
                instance = coordinator.getRoot();
            }
            return instance;
        }
    }

    @Override
    public final boolean isComplete()
    {
        boolean result;
        Object lock = this.lock;
        synchronized(lock)
        {
            // True only when both children are in state 3, that is, never started or cleared.
            result = this.firstState == 3 && this.secondState == 3;
        }
        return result;
    }

    @Override
    public final void begin()
    {
        Object lock = this.lock;
        synchronized(lock)
        {
            // first is started whenever it is not already in state 1, including after a pause;
            // second is only ever started by onRequestSuccess.
            if(this.firstState != 1)
            {
                this.firstState = 1;
                this.first.begin();
            }
            return;
        }
    }

    @Override
    public final boolean isRunning()
    {
        boolean result;
        Object lock = this.lock;
        synchronized(lock)
        {
            result = this.firstState == 1 || this.secondState == 1;
        }
        return result;
    }

    @Override
    public final boolean isResourceSet()
    {
        boolean result;
        Object lock = this.lock;
        synchronized(lock)
        {
            // True when either child is in state 4, the state onRequestFailed sets.
            result = this.firstState == 4 || this.secondState == 4;
        }
        return result;
    }

    public final boolean matchesEither(LoadRequest request)
    {
        return request.equals(this.first) || this.firstState == 5 && request.equals(this.second);
    }

    @Override
    public final void pause()
    {
        Object lock = this.lock;
        synchronized(lock)
        {
            // Only running children are paused; a child in any other state keeps that state.
            if(this.firstState == 1)
            {
                this.firstState = 2;
                this.first.pause();
            }
            if(this.secondState == 1)
            {
                this.secondState = 2;
                this.second.pause();
            }
            return;
        }
    }
}
