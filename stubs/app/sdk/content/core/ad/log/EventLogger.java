// Stands in for the content SDK's event log: takes an event and its values, reports nothing.
package app.sdk.content.core.ad.log;

import java.util.Map;

public class EventLogger {
    public EventLogger(String tag, String event, String label, Map<String, Object> extras) {
    }

    public EventLogger putString(String key, String value) {
        return this;
    }

    public EventLogger putLong(String key, long value) {
        return this;
    }

    public EventLogger putInt(String key, int value) {
        return this;
    }

    public void send() {
    }
}
