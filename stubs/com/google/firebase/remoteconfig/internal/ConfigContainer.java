package com.google.firebase.remoteconfig.internal;

import java.util.Map;

// Stand-in for Firebase Remote Config's ConfigContainer: a set of fetched config values.
public final class ConfigContainer {
    public final Map<String, String> configs;

    public ConfigContainer(Map<String, String> configs) {
        this.configs = configs;
    }
}
