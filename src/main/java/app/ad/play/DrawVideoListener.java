/*
 * Relays video events of one ad item, identified by its position index, to a DrawVideoController
 * and to the presenter of the view holder's owner. Each event first updates the controller, and it
 * starts, resumes or ends the controller's playback only while the owner's currentIndex equals
 * this listener's index. It then forwards the same event to the presenter if one exists. The
 * controller's pendingResume, prepared and playCount fields carry state across events: onPause
 * sets pendingResume, onResume consumes it, and onComplete marks the controller prepared and
 * counts finished plays.
 */
package app.ad.play;

import android.view.View;

import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;

import app.sdk.core.feed.content.ad.AdItem;

public class DrawVideoListener implements AdItem.VideoListener {
    /**
     * Position this listener was created for; compared with the owner's currentIndex so events
     * from an item that is no longer current do not start or resume playback.
     */
    public final int index;
    public final DrawVideoController videoView;

    @Override // app.sdk.core.feed.content.ad.AdItem.VideoListener
    public void onBufferProgress(long current, long duration) {
        DrawVideoController.updateProgress(this.videoView, current, duration);
    }

    @Override // app.sdk.core.feed.content.ad.AdItem.VideoListener
    public void onProgressUpdate(int progress, int total) {
        EsContentAdViewBinding.Defaults binding = this.videoView.viewHolder;
        // Progress values are not stored here; the presenter refreshes its own video state when
        // both the view holder and presenter exist.
        if (binding != null && ((DrawAdViewHolder) binding).owner.presenter != null) {
            ((DrawAdViewHolder) binding).owner.presenter.updateVideo();
        }
    }

    public DrawVideoListener(DrawVideoController drawVideoController, int index) {
        this.videoView = drawVideoController;
        this.index = index;
    }

    @Override // app.sdk.core.feed.content.ad.AdItem.VideoListener
    public void onPlay(AdItem adItem) {
        // stopVideo is called on every play event, also when the index check below fails and no
        // new playback starts.
        this.videoView.stopVideo();
        DrawVideoController controller = this.videoView;
        EsContentAdViewBinding.Defaults binding = controller.viewHolder;
        if (binding != null && ((DrawAdViewHolder) binding).owner.currentIndex == this.index) {
            DrawVideoController.playVideo(controller);
        }
        DrawVideoController currentController = this.videoView;
        EsContentAdViewBinding.Defaults currentBinding = currentController.viewHolder;
        // The ad data is shown on the view holder whether or not this item is current.
        if (currentBinding != null) {
            ((DrawAdViewHolder) currentBinding).showAdData(currentController.adData);
        }
        EsContentAdViewBinding.Defaults presenterBinding = this.videoView.viewHolder;
        if (presenterBinding != null) {
            DrawVideoPresenter drawVideoPresenter = ((DrawAdViewHolder) presenterBinding).owner.presenter;
            if (drawVideoPresenter instanceof DrawVideoPresenter) {
                drawVideoPresenter.playVideo();
            }
        }
    }

    @Override // app.sdk.core.feed.content.ad.AdItem.VideoListener
    public void onResume(AdItem adItem) {
        this.videoView.stopVideo();
        DrawVideoController controller = this.videoView;
        // awardAmount holds an AdItem; when it is set, it is bound to the controller again before
        // playback continues.
        AdItem boundItem = controller.awardAmount;
        if (boundItem != null) {
            controller.bindAd(boundItem);
        }
        DrawVideoController currentController = this.videoView;
        EsContentAdViewBinding.Defaults binding = currentController.viewHolder;
        if (binding != null && ((DrawAdViewHolder) binding).owner.currentIndex == this.index) {
            // pendingResume is still true only if the last onPause found the controller
            // unprepared; then playback resumes and the flag is cleared, otherwise playback
            // restarts through playVideo.
            if (currentController.pendingResume) {
                DrawVideoController.resumeVideo(currentController);
                this.videoView.pendingResume = false;
            } else {
                DrawVideoController.playVideo(currentController);
            }
        }
        EsContentAdViewBinding.Defaults presenterBinding = this.videoView.viewHolder;
        if (presenterBinding != null) {
            DrawVideoPresenter drawVideoPresenter = ((DrawAdViewHolder) presenterBinding).owner.presenter;
            if (drawVideoPresenter instanceof DrawVideoPresenter) {
                drawVideoPresenter.resumeVideo();
            }
        }
    }

    @Override // app.sdk.core.feed.content.ad.AdItem.VideoListener
    public void onPause(AdItem adItem) {
        // The flag is set first and kept only when the controller is not yet prepared; a prepared
        // controller clears it again below, so the next onResume plays instead of resuming.
        this.videoView.pendingResume = true;
        DrawVideoController drawVideoController = this.videoView;
        DPDrawAdCommLayout dPDrawAdCommLayout = drawVideoController.adCommLayout;
        if (dPDrawAdCommLayout != null) {
            dPDrawAdCommLayout.o00o0ooo();
            this.videoView.bindAdView(adItem);
        }
        DrawVideoController currentController = this.videoView;
        if (!currentController.prepared) {
            currentController.startPlay();
        } else {
            currentController.pendingResume = false;
        }
        EsContentAdViewBinding.Defaults binding = this.videoView.viewHolder;
        if (binding != null) {
            DrawVideoPresenter drawVideoPresenter = ((DrawAdViewHolder) binding).owner.presenter;
            if (drawVideoPresenter instanceof DrawVideoPresenter) {
                drawVideoPresenter.pauseVideo();
            }
        }
    }

    @Override // app.sdk.core.feed.content.ad.AdItem.VideoListener
    public void onPrepared(AdItem adItem) {
    }

    @Override // app.sdk.core.feed.content.ad.AdItem.VideoListener
    public void onComplete(AdItem adItem) {
        DrawVideoController drawVideoController = this.videoView;
        // prepared becomes true on completion, which makes a later onPause clear pendingResume
        // instead of calling startPlay.
        drawVideoController.prepared = true;
        // After the second completed playback, reset and hide the ad layout
        int playCount = drawVideoController.playCount + 1;
        drawVideoController.playCount = playCount;
        // Trace: starting from playCount 0, the first completion makes it 1 and nothing is reset.
        // The second makes it 2, so it goes back to 0, the video is reset, the layout is hidden,
        // and the count starts over.
        if (playCount >= 2) {
            drawVideoController.playCount = 0;
            drawVideoController.resetVideo();
            this.videoView.adCommLayout.setVisibility(View.GONE);
        }
        DrawVideoController currentController = this.videoView;
        EsContentAdViewBinding.Defaults binding = currentController.viewHolder;
        if (binding != null && ((DrawAdViewHolder) binding).owner.currentIndex == this.index) {
            DrawVideoController.handleVideoEnd(currentController);
        }
        EsContentAdViewBinding.Defaults presenterBinding = this.videoView.viewHolder;
        if (presenterBinding != null) {
            DrawVideoPresenter drawVideoPresenter = ((DrawAdViewHolder) presenterBinding).owner.presenter;
            if (drawVideoPresenter instanceof DrawVideoPresenter) {
                drawVideoPresenter.completeVideo();
            }
        }
    }
}
