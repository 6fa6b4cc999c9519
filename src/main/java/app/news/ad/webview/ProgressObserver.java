/*
 * Pushes each Integer emitted by LiveData into the host activity's progress bar.
 */
package app.news.ad.webview;

import android.widget.ProgressBar;

import news.webview.NewsActivity;

import shared.lifecycle.LiveDataObserver;

public final class ProgressObserver implements LiveDataObserver {
  public ProgressObserver(NewsActivity host) {
    this.host = host;
  }

  @Override
  public final void onChanged(Object arg0) {
    NewsActivity host = (NewsActivity) this.host;
    // The value is unboxed below, so a null emission would throw NullPointerException rather than
    // reset the bar.
    Integer progress = (Integer) arg0;

    NewsActivity.Companion companion = NewsActivity.Companion;
    ProgressBar progressBar = host.binding.progressBar;
    progressBar.setProgress(progress.intValue());
  }

  public final NewsActivity host;
}
