// Stands in for the content SDK's ad event reporter: takes the events, reports nothing.
package app.ad.core;

public class AdTracker {
    private static final AdTracker INSTANCE = new AdTracker();

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String adKey) {
    }

    public void trackClick(String adKey, int position) {
    }

    public void trackShow(String adKey) {
    }

    public void trackStart(Object adData) {
    }

    public void trackContinue(Object adData) {
    }

    public void trackPause(Object adData) {
    }

    public void trackComplete(Object adData) {
    }
}
