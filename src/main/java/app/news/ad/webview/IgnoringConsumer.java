package app.news.ad.webview;

import app.news.core.common.ProgressConsumer;
import app.news.core.data.remote.event.WebEvent;

public final class IgnoringConsumer implements ProgressConsumer {
  public IgnoringConsumer() {
    super();
  }

  @Override
  public final void accept(Object arg0) {
    WebEvent event = (WebEvent) arg0;
    int progress$iv = AdWebViewModel.DEFAULT_PROGRESS;
  }

  public static final IgnoringConsumer INSTANCE;
  static {
    INSTANCE = new IgnoringConsumer();
  }
}
