/*
 * A resolver scope for a missing root. Its name is prefixed with "<missing root>:", and the router
 * given to its superclass is merged with ResolveMode.MISSING_ROOT, yet getRouter reports
 * ResolveMode.BASE. The root constructor takes the failure directly and starts with
 * allowMissingRoot false, while the child constructor copies its parent's failure so it passes
 * down the whole tree. createChild carries the allow flag to children as a logical OR.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class MissingRootResolution extends AbstractSignalsRequest implements ResolverSource {

    public final Exception failure;
    public final boolean allowMissingRoot;

    @Override
    public final MissingRootResolution createChild(String str, SignalRouter signalRouter2, boolean z, SignalResponseHandler signalResponseHandler) {
        if (z && !this.allowMissingRoot) {
            AtomicReference current = ExecutorProvider.current;
        }
        // Once a scope allows missing roots, every descendant does too, because the child's flag
        // is this flag OR z.
        return new MissingRootResolution(str, this, signalRouter2, this.allowMissingRoot || z, signalResponseHandler);
    }

    @Override
    public final ResolverScope newChild(String str, SignalRouter signalRouter, SignalResponseHandler signalResponseHandler) {
        AtomicReference current = ExecutorProvider.current;
        // newChild always asks for a child that allows missing roots.
        return createChild(str, signalRouter, true, signalResponseHandler);
    }

    @Override
    public final Exception getFailure() {
        return this.failure;
    }

    public MissingRootResolution(UUID uuid, String str, String str2, SignalRouter signalRouter, zzvr failure, SignalResponseHandler signalResponseHandler) {
        super("<missing root>:".concat(str2), uuid, str, SignalRouter.merge(signalRouter, ResolveMode.MISSING_ROOT), signalResponseHandler);
        this.failure = failure;
        this.allowMissingRoot = false;
    }

    @Override
    public final SignalRouter getRouter() {
        return ResolveMode.BASE;
    }

    public MissingRootResolution(String str, ResolverSource resolverSource, SignalRouter signalRouterSwayApplyNavRoute, boolean z, SignalResponseHandler signalResponseHandler) {
        super("<missing root>:".concat(str), (ResolverNode) resolverSource, SignalRouter.merge(signalRouterSwayApplyNavRoute, ResolveMode.MISSING_ROOT), signalResponseHandler);
        this.failure = resolverSource.getFailure();
        this.allowMissingRoot = z;
    }
}
