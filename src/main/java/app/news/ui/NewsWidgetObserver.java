/*
 * Reacts to each value emitted to it, cast to Boolean. On one branch it hides the placeholder and
 * embeds a news widget fragment, built through DPSdk, into the fragment's container. On the other
 * branch it starts DP SDK initialisation with the fragment's context. The widget kind depends on
 * the fragment's tab index, and the widget parameters come from the fragment's view model acting
 * as NewsParamsProvider.
 */
package app.news.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import app.lockscreen.ResIds;
import app.news.client.main.databinding.CoolDownFragmentBinding;
import app.ads.feed.init.DpSdkInitializer;
import app.storage.util.FragmentNavigator;
import codec.strings.TextBuilder;
import codec.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import support.text.TextDecoder;

public final class NewsWidgetObserver implements Observer {
    public final NewsFragment newsFragment;

    @Override
    public final void onChanged(Object o) {
        NewsFragment newsFragment = this.newsFragment;
        Boolean visible = (Boolean) o;
        NewsFragment.Companion companion = NewsFragment.Companion;
        Intrinsics.checkNotNullParameter(newsFragment, StringDecoder.decode(new byte[]{}, 20));
        // TextBuilder.matches over the emitted value picks the branch. When it does not match, no
        // widget is built and only initialisation runs.
        if (TextBuilder.matches(new byte[]{}, 179, visible)) {
            ((CoolDownFragmentBinding) newsFragment.getBinding()).placeholderView.setVisibility(View.GONE);
            NewsParamsProvider provider = (NewsParamsProvider) newsFragment.getViewModel();
            int tabIndex = newsFragment.tabIndex;
            Objects.requireNonNull(provider);
            IDPWidget widget;
            // Tab index 1 builds a single-tab news widget. Any other value, including 0, builds
            // the multi-tab widget. Both kinds get params from the same createNewsParams() call.
            if (tabIndex == 1) {
                widget = DPSdk.factory().createNewsOneTab(provider.createNewsParams());
                Intrinsics.checkNotNullExpressionValue(widget, TextDecoder.decode(new byte[]{}, 175));
            } else {
                widget = DPSdk.factory().createNewsTabs(provider.createNewsParams());
                Intrinsics.checkNotNullExpressionValue(widget, TextDecoder.decode(new byte[]{}, 115));
            }
            Fragment widgetFragment = widget.getFragment();
            Intrinsics.checkNotNullExpressionValue(widgetFragment, StringDecoder.decode(new byte[]{}, 17));
            FragmentNavigator navigator = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = newsFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, TextDecoder.decode(new byte[]{}, 251));
            // The widget fragment goes through the child fragment manager, so its lifetime is tied
            // to newsFragment. It is placed in ResIds.container_layout with an empty tag.
            navigator.showFragment(childFragmentManager, widgetFragment, ResIds.container_layout, "");
        } else {
            DpSdkInitializer dpSdkInitializer = DpSdkInitializer.INSTANCE;
            Context context = newsFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, 124));
            // This call only initialises the SDK. It does not itself show a widget or hide the
            // placeholder.
            DpSdkInitializer.init(context);
        }
    }

    public NewsWidgetObserver(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }
}
