// Stands in for the content SDK's ad manager: the hosts' ad listeners, by ad key.
package app.ad.core;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public Map<String, IDPAdListener> adListeners = new ConcurrentHashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }
}
