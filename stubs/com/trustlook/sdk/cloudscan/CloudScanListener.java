package com.trustlook.sdk.cloudscan;

import com.trustlook.sdk.data.AppInfo;

import java.util.List;

/* Stand-in for the Trustlook cloud-scan SDK's CloudScanListener (the SDK is not served): the scan
 * events CloudScanClient delivers on the main thread. */
public abstract class CloudScanListener {
    public abstract void onScanStarted();

    /** progress counts the items done so far, 1 to total. */
    public abstract void onScanProgress(int progress, int total, AppInfo appInfo);

    public abstract void onScanFinished(List<AppInfo> result);

    public abstract void onScanCanceled();

    public abstract void onScanInterrupt();

    public abstract void onScanError(int errorCode, String errMsg);
}
