/*
 * Sets up the data-report SDK with the application context, the "OVERSEA" area and SDK reporting
 * turned on. It then fills the shared BiReportBasicParams singleton with the device aid and the
 * app's package name, name and version name, which every report built later reads. Call init
 * before reporting, or those base fields are still null.
 */
package com.ralsadex.ff.component.overseabasebusiness.bi;

import android.content.Context;

import com.ralsadex.ff.component.adsdkbi.DataReport;
import com.ralsadex.ff.component.overseabase.base.device.DeviceInfoGeneratorImpl;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

public class BiInitialization {

    public static void init(Context contextApp) {
        Logger.i("BiInitialization", "init------");

        // Any exception is logged and swallowed. Because the steps run in order, a failure during
        // SDK setup leaves all four basic params unset.
        try {
            DataReport.setContext(contextApp.getApplicationContext())
                    .setArea("OVERSEA")
                    .setEnableSDKReport(true).init();

            DeviceInfoGeneratorImpl deviceInfo = new DeviceInfoGeneratorImpl(contextApp);

            BiReportBasicParams.getInstance().setAid(deviceInfo.getAid());
            BiReportBasicParams.getInstance().setAppBundle(BasicParameters.get().getPackageName());
            BiReportBasicParams.getInstance().setAppName(BasicParameters.get().getAppName());
            BiReportBasicParams.getInstance().setAppVersion(BasicParameters.get().getVersionName());

        } catch (Exception exception) {
            Logger.i("BiInitialization", "init, exception = " + exception.getMessage());
            exception.printStackTrace();
        }
    }

}
