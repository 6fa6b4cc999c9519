/*
 * Copies each String emitted by LiveData into the host activity's title view.
 */
package app.news.ad.webview;

import news.webview.NewsActivity;

import shared.lifecycle.LiveDataObserver;

public final class TitleObserver implements LiveDataObserver {
  public TitleObserver(NewsActivity host) {
    this.host = host;
  }

  @Override
  public final void onChanged(Object arg0) {
    NewsActivity host = (NewsActivity) this.host;
    String title = (String) arg0;

    NewsActivity.Companion companion = NewsActivity.Companion;
    // A null emission is skipped, which leaves the previous title on screen instead of clearing
    // it.
    if ((title != null)) {
      host.binding.titleView.setText(title);
    }
  }

  public final NewsActivity host;
}
