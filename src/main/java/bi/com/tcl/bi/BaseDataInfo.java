/*
 * Mutable holder for the seven app and identity strings sent with every report. GetBaseDataInfo
 * and Utils.exchangeValueSet fill it, and DataReport.mapToJson reads it through the getters.
 */
package bi.com.tcl.bi;

public class BaseDataInfo {

    /**
     * Copied from BIOptions by GetBaseDataInfo when empty; mapToJson writes both under these same
     * names at the top level.
     */
    public String userId;
    public String projectId;
    //渠道名
    public String channel;
    //应用包名
    public String appPackage;
    //应用名
    public String appName;
    //应用版本名
    public String appVersionName;
    //应用版本号id
    public String appVersionCode;

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    /**
     * Holds the versionCode as decimal text, not as a number.
     */
    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getChannel() {
        return channel;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters assign directly with no checks, and the fields are also public, so they can be
     * written without the setters.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each field is shown in quotes, so a null value prints as 'null'.
     */
    @Override
    public String toString() {
        return "BaseDataInfo{" +
                "userId='" + userId + '\'' +
                ", projectId='" + projectId + '\'' +
                ", channel='" + channel + '\'' +
                ", appPackage='" + appPackage + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersionName='" + appVersionName + '\'' +
                ", appVersionCode='" + appVersionCode + '\'' +
                '}';
    }
}
