/*
 * Observes a Boolean from LiveData and toggles the host activity's overlay container: it is hidden
 * when TextBuilder.matches accepts the value and visible otherwise.
 */
package app.news.ad.webview;

import android.view.View;

import codec.strings.TextBuilder;

import news.webview.NewsActivity;

import shared.lifecycle.LiveDataObserver;

public final class ContentVisibilityObserver implements LiveDataObserver {
  public ContentVisibilityObserver(NewsActivity host) {
    this.host = host;
  }

  @Override
  public final void onChanged(Object arg0) {
    NewsActivity host = (NewsActivity) this.host;
    Boolean show = (Boolean) arg0;

    NewsActivity.Companion companion = NewsActivity.Companion;
    // Only the result of this check picks the branch, so every value the check rejects makes the
    // overlay visible.
    if (TextBuilder.matches(new byte[]{},81,show)) {
      NewsActivity this$5 = host;
      this$5.binding.overlayLayout.container.setVisibility(View.GONE);
    } else {
      NewsActivity this$6 = host;
      this$6.binding.overlayLayout.container.setVisibility(View.VISIBLE);
    }
  }

  public final NewsActivity host;
}
