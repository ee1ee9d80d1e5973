package com.google.firebase.remoteconfig.internal;

// Stand-in for Firebase Remote Config's ConfigContainer: a set of fetched config values.
public final class ConfigContainer {
}
