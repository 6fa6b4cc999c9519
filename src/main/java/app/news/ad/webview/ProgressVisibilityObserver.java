/*
 * Shows or hides the host activity's progress bar from a Boolean LiveData value, with VISIBLE and
 * GONE placed opposite to the overlay observer's branches.
 */
package app.news.ad.webview;

import android.view.View;

import codec.strings.TextBuilder;

import news.webview.NewsActivity;

import shared.lifecycle.LiveDataObserver;

public final class ProgressVisibilityObserver implements LiveDataObserver {
  public ProgressVisibilityObserver(NewsActivity host) {
    this.host = host;
  }

  @Override
  public final void onChanged(Object arg0) {
    NewsActivity host = (NewsActivity) this.host;
    Boolean show = (Boolean) arg0;

    NewsActivity.Companion companion = NewsActivity.Companion;
    // A passing check shows the bar; on failure GONE is used rather than INVISIBLE, which also
    // releases the bar's layout space.
    if (TextBuilder.matches(new byte[]{},172,show)) {
      NewsActivity this$3 = host;
      this$3.binding.progressBar.setVisibility(View.VISIBLE);
    } else {
      NewsActivity this$4 = host;
      this$4.binding.progressBar.setVisibility(View.GONE);
    }
  }

  public final NewsActivity host;
}
