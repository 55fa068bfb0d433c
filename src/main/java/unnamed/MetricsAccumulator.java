package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the parts of the client metrics while ContextualCallback reads the drop statistics:
 * the time window (first), the store-wide figures (second), the package name (third) and the
 * dropped events by transport (fourth). Written from its caller.
 */
public final class MetricsAccumulator {
    public RangePair first;
    public EventSupplier second;
    public String third;
    public final List<NamedItemList> fourth = new ArrayList<>();
}
