package com.google.firebase.remoteconfig.internal;

// Stand-in for Firebase Remote Config's ConfigFetchHandler; only its FetchResponse is used.
public final class ConfigFetchHandler {
    public static final class FetchResponse {
    }
}
