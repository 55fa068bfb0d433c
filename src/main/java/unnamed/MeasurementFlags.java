package unnamed;

public final class MeasurementFlags
{
    /**
     * Boolean flag that defaults to false unless the source supplies another value.
     */
    public static final ConfigFlag lastDeepLinkReferrerCampaign = FlagHolders.source.booleanFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
}
