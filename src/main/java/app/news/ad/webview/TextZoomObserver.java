/*
 * Reapplies the WebView text zoom whenever the observed Resource changes, taking the size level
 * from the current NewsTextSettings rather than from the delivered value.
 */
package app.news.ad.webview;

import android.webkit.WebView;

import java.util.Objects;

import app.home.menu.config.Resource;
import app.news.ui.main.databinding.ActivityNewsBinding;

import news.webview.NewsActivity;

import shared.lifecycle.LiveDataObserver;
import shared.settings.text.prefs.NewsTextSettings;

public final class TextZoomObserver implements LiveDataObserver {
  public TextZoomObserver(NewsActivity host) {
    this.host = host;
  }

  @Override
  public final void onChanged(Object arg0) {
    NewsActivity host = (NewsActivity) this.host;
    Resource result = (Resource) arg0;

    NewsActivity.Companion companion = NewsActivity.Companion;
    NewsTextSettings textSettings = NewsTextSettings.INSTANCE;
    // The level is read again on every change, so a level saved since the last emission takes
    // effect on the next one.
    int textSize = NewsTextSettings.current().getTextSize();
    AdWebViewModel viewModel = host.getViewModel();
    ActivityNewsBinding binding0 = host.binding;
    WebView webView = binding0.webView;
    // Throws NullPointerException if the host returns no view model, before the zoom is set.
    Objects.requireNonNull(viewModel);
    // size level 1 -> 120%, level 2 -> 140%, anything else -> 100%
    webView.getSettings().setTextZoom(textSize != 1 ? textSize != 2 ? 100 : 140 : 120);
  }

  public final NewsActivity host;
}
