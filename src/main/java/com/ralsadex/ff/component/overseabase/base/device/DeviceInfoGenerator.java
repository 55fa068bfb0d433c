/*
 * Contract for supplying the user agent, aid, device type, make and model as strings.
 */
package com.ralsadex.ff.component.overseabase.base.device;

public interface DeviceInfoGenerator {
    String getUserAgent();

    String getAid();

    String getDeviceType();

    String getDeviceMake();

    String getDeviceModel();

}
