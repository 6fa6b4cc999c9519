package app.base.common.env.config;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
