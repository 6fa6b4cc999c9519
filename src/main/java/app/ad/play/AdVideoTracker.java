/*
 * Controls a VideoPlayer by sending it named events. Play and resume are sent only when a player
 * exists, it is not already playing, and the video has not completed. completeVideo sets
 * videoCompleted, and nothing here clears it, so play and resume become no-ops afterwards.
 */
package app.ad.play;

import app.ad.video.VideoPlayer;

public class AdVideoTracker {
    public VideoPlayer player;
    /**
     * Once true, it blocks every later play and resume request.
     */
    public boolean videoCompleted = false;

    public AdVideoTracker(VideoPlayer player) {
        this.player = player;
    }

    public void playVideo() {
        if (player != null && !player.isPlaying() && !videoCompleted) {
            player.postEvent("onADVideoPlay");
        }
    }
    public void pauseVideo() {
        if (player != null) {
            player.sendEvent("onADVideoPause");
        }
    }

    public void resumeVideo() {
        if (player != null && !player.isPlaying() && !videoCompleted) {
            player.postEvent("onADVideoContinue");
        }
    }

    public void completeVideo() {
        videoCompleted = true;
        if (player != null) {
            player.sendEvent("onADVideoComplete");
        }
    }

    public void errorVideo() {
        if (player != null) {
            player.sendEvent("onADVideoError");
        }
    }
}
