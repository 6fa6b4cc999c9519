/*
 * Forwards a click on the view it is attached to into a back navigation on the held NewsActivity.
 * The activity is fixed at construction and is null-checked on each click before navigateBack()
 * runs.
 */
package app.news.client.main.page.web;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import news.webview.NewsActivity;

import support.text.TextDecoder;

public final class BackClickListener implements View.OnClickListener {
    public final NewsActivity activity;

    @Override
    public final void onClick(View view) {
        NewsActivity activity = this.activity;
        NewsActivity.Companion companion = NewsActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, TextDecoder.decode(new byte[]{}, 104));
        activity.navigateBack();
    }

    public BackClickListener(NewsActivity activity) {
        this.activity = activity;
    }
}
