// Stands in for the content SDK's draw video presenter: takes the video events, drives nothing.
package app.ad.play;

public class DrawVideoPresenter {
    public void updateVideo() {
    }

    public void playVideo() {
    }

    public void resumeVideo() {
    }

    public void pauseVideo() {
    }

    public void completeVideo() {
    }
}
