/*
 * Process-wide singleton holding a concurrent map from string keys to lists of strings.
 */
package app.ad.play;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdListenerRegistry {
    public static volatile AdListenerRegistry instance;
    public final Map<String, List<String>> listeners = new ConcurrentHashMap<>();

    /**
     * Double-checked locking; the volatile field plus the second null check under the lock ensure
     * only one instance is created.
     */
    public static AdListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (AdListenerRegistry.class) {
                if (instance == null) {
                    instance = new AdListenerRegistry();
                }
            }
        }
        return instance;
    }

}
