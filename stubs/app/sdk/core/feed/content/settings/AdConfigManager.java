// Stands in for the content SDK's ad settings: the draw ad config and its load mode (0 until set).
package app.sdk.core.feed.content.settings;

public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    public final Config config = new Config();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public static class Config {
        public int mode;
    }
}
