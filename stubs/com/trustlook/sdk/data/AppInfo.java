package com.trustlook.sdk.data;

/* Stand-in for the Trustlook cloud-scan SDK's AppInfo (the SDK is not served): one scanned item, a file
 * (empty package name) or an installed app, with its risk score 0-10. */
public class AppInfo {
    private String packageName;
    private String appName;
    private String apkPath;
    private int score;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
