// Stands in for the content SDK's ad video player: whether it plays, and the player events it takes (posted or sent at once).
package app.ad.video;

public interface VideoPlayer {
    boolean isPlaying();

    void postEvent(String event);

    void sendEvent(String event);
}
