/*
 * Turns a pull-to-refresh gesture into a full reload by calling NewsSingleFragment.loadData() on
 * the fragment held since construction.
 */
package news.single.viewmodel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import support.text.TextDecoder;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsSingleFragment owner;

    @Override
    public final void onRefresh() {
        NewsSingleFragment owner = this.owner;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Intrinsics.checkNotNullParameter(owner, TextDecoder.decode(new byte[]{}, 96));
        // This is the same call the retry button makes through RetryClickListener, so a swipe and
        // a retry tap start the same load.
        owner.loadData();
    }

    public RefreshListener(NewsSingleFragment owner) {
        this.owner = owner;
    }
}
