// Stands in for the content SDK's ad manager (another version): the hosts' ad listeners, by listener key.
package app.sdk.content.core.ad.manager;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public Map<String, IDPAdListener> listeners = new ConcurrentHashMap<>();

    public static AdManager get() {
        return INSTANCE;
    }
}
