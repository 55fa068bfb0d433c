/*
 * Declares one boolean measurement flag through FlagFactory.INSTANCE, collects it in ALL, and
 * supplies that same factory through SUPPLIER.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.Collections;
import java.util.List;

public final class MeasurementFlags
{
    /**
     * Boolean flag; it reads as its default, false (see FlagFactory).
     */
    public static final ConfigFlag lastDeepLinkReferrerCampaign = FlagFactory.INSTANCE.booleanFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);

    /**
     * singletonList is immutable, so adding to ALL throws UnsupportedOperationException.
     */
    public static final List ALL = Collections.singletonList(lastDeepLinkReferrerCampaign);

    public static final Supplier SUPPLIER = Suppliers.ofInstance(FlagFactory.INSTANCE);
}
