/*
 * Click handler that closes the host news activity; the clicked view is ignored, so any click on
 * it finishes the activity.
 */
package app.news.ad.webview;

import android.app.Activity;
import android.view.View;

import news.webview.NewsActivity;

public final class FinishClickListener implements View.OnClickListener {
  public FinishClickListener(NewsActivity host) {
    this.host = host;
  }

  @Override
  public final void onClick(View arg0) {
    Activity host = (Activity) this.host;

    NewsActivity.Companion companion = NewsActivity.Companion;
    ((Activity)host).finish();
  }

  public final NewsActivity host;
}
