/*
 * A progress consumer that takes no action on the AdResult it receives, shared through the single
 * INSTANCE created when the class loads.
 */
package app.news.ad.webview;

import app.news.core.common.ProgressConsumer;
import ad.loader.core.entity.AdResult;

public final class IgnoringConsumer implements ProgressConsumer {
  public IgnoringConsumer() {
    super();
  }

  @Override
  public final void accept(AdResult arg0) {
    AdResult event = arg0;
    int progress$iv = AdWebViewModel.DEFAULT_PROGRESS;
  }

  public static final IgnoringConsumer INSTANCE;
  static {
    INSTANCE = new IgnoringConsumer();
  }
}
