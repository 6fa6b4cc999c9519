package com.sdk.core.config.data.manager;

/** Holds the SDK's configuration once it has been fetched; null until then. */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile Object config;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public Object getConfig() {
        return config;
    }

    public void setConfig(Object config) {
        this.config = config;
    }
}
