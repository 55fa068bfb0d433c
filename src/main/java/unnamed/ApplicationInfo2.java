/*
 * Pairs an app id with an AndroidAppInfo and reports them together with device values read from
 * Build (model and OS release), a fixed session SDK version and the production log environment.
 * equals, hashCode and toString read Build afresh on each call instead of storing it, so two
 * instances can differ only through appId and androidAppInfo.
 */
package unnamed;

import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationInfo2 {

    public final String appId;

    public final AndroidAppInfo androidAppInfo;

    public ApplicationInfo2(String appId, AndroidAppInfo androidAppInfo) {
        this.appId = appId;
        this.androidAppInfo = androidAppInfo;
    }

    /**
     * Requires this.androidAppInfo to be non-null; appId may be null on either side because
     * Intrinsics.areEqual accepts nulls.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationInfo2)) {
            return false;
        }
        ApplicationInfo2 applicationInfo = (ApplicationInfo2) obj;
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        return Intrinsics.areEqual(this.appId, applicationInfo.appId) 
        		&& Intrinsics.areEqual(deviceModel, deviceModel) 
        		&& Intrinsics.areEqual(osVersion, osVersion) 
        		&& this.androidAppInfo.equals(applicationInfo.androidAppInfo);
    }

    @Override
    public final int hashCode() {
        // 48517566 is the hash of the session SDK version "3.0.7"
        int hash = CommonUtils2.hashCombine(((Build.MODEL.hashCode() + this.appId.hashCode() * 31) * 31 + 48517566) * 31, 31, Build.VERSION.RELEASE);
        // Requires non-null appId and androidAppInfo. The enum's hashCode is Object's identity
        // hash, so the result can change between processes and should not be persisted.
        return this.androidAppInfo.hashCode() + ((LogEnvironmentType.LOG_ENVIRONMENT_PROD.hashCode() + hash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ApplicationInfo(appId=");
        StringBuilder stringBuilder = sb;
        stringBuilder.append(this.appId);
        stringBuilder.append(", deviceModel=");
        stringBuilder.append(Build.MODEL);
        stringBuilder.append(", sessionSdkVersion=3.0.7, osVersion=");
        stringBuilder.append(Build.VERSION.RELEASE);
        stringBuilder.append(", logEnvironment=");
        stringBuilder.append(LogEnvironmentType.LOG_ENVIRONMENT_PROD);
        stringBuilder.append(", androidAppInfo=");
        stringBuilder.append(this.androidAppInfo);
        stringBuilder.append(')');
        return sb.toString();
    }
}
