/*
 * Calls NewsSingleFragment.loadData() when the attached view is clicked. This gives the same full
 * reload that a pull-to-refresh starts through RefreshListener, and the fragment is null-checked
 * on each click.
 */
package news.single.viewmodel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import support.text.TextDecoder;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsSingleFragment owner;

    @Override
    public final void onClick(View view) {
        NewsSingleFragment owner = this.owner;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Intrinsics.checkNotNullParameter(owner, TextDecoder.decode(new byte[]{}, 36));
        owner.loadData();
    }

    public RetryClickListener(NewsSingleFragment owner) {
        this.owner = owner;
    }
}
