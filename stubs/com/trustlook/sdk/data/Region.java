package com.trustlook.sdk.data;

/* Stand-in for the Trustlook cloud-scan SDK's Region (the SDK is not served): the server region the
 * client is built for. This stand-in scans locally, so the region is not used. */
public enum Region {
    INTL
}
