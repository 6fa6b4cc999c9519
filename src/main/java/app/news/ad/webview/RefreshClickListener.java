/*
 * Click handler that reloads the page by asking the host's view model to load the host's url into
 * the host's WebView.
 */
package app.news.ad.webview;

import android.view.View;
import android.webkit.WebView;

import app.news.ui.main.databinding.ActivityNewsBinding;

import news.webview.NewsActivity;

public final class RefreshClickListener implements View.OnClickListener {
  public RefreshClickListener(NewsActivity host) {
    this.host = host;
  }

  @Override
  public final void onClick(View arg0) {
    NewsActivity host = (NewsActivity) this.host;

    NewsActivity.Companion companion = NewsActivity.Companion;
    // The view model, WebView and url are read from the host at click time, so the url current at
    // that moment is the one reloaded.
    AdWebViewModel viewModel = host.getViewModel();
    ActivityNewsBinding binding0 = host.binding;
    WebView webView = binding0.webView;
    viewModel.loadUrl(webView, host.url);
  }

  public final NewsActivity host;
}
