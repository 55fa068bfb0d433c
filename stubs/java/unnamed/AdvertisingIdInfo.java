package unnamed;

/** Stands in for the Play services advertising-id info: the id the ad-identifier service reports. */
public final class AdvertisingIdInfo {
    public final String id;

    public AdvertisingIdInfo(String id) {
        this.id = id;
    }
}
