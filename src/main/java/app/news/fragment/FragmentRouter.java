/*
 * Routes a NewsFragment to a child fragment each time its Resource arrives. A successful result
 * that carries a ConnectionState picks a single, multi or list news fragment from the status code
 * and the host position. That fragment then replaces the current child in the container layout. A
 * failed result or missing data produces no fragment, and the empty view is shown instead.
 * Position and source are read from the host on every change.
 */
package app.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.codec.strings.bytes.impl.ByteStringDecoder;
import app.home.menu.config.Resource;
import app.news.core.data.log.AppLogger;
import logging.fragment.DefaultTag;
import app.parcel.model.ConnectionState;
import app.storage.util.FragmentNavigator;
import app.lockscreen.ResIds;
import app.news.ui.main.databinding.FragmentNewsBinding;
import news.single.viewmodel.NewsSingleFragment;
import app.news.ui.main.feed.tabs.list.NewsListFragment;
import app.news.factory.NewsMultiFragment;

import androidx.fragment.app.FragmentManager;
import shared.lifecycle.LiveDataObserver;
import codec.strings.StringDecoder;

public final class FragmentRouter implements LiveDataObserver {
  public FragmentRouter(NewsFragment host) {
    this.host = host;
  }

  @Override
  public final void onChanged(Object arg0) {
    NewsFragment host = (NewsFragment) this.host;
    Resource result = (Resource) arg0;

    NewsFragment.Companion companion = NewsFragment.Companion;
    // An unsuccessful result skips all branches, so fragment stays null and only the empty view is
    // shown.
    boolean success = result.isSuccess();
    Fragment fragment = null;
    if (success) {
      ConnectionState data = (ConnectionState) result.getData();
      if (data == null) {
        // A success without data is logged and also falls through to the empty view.
        AppLogger.log(DefaultTag.INSTANCE, StringDecoder.decode(new byte[]{},94),
            ByteStringDecoder.decode(new byte[]{},37), null, 4, null);
      } else if (data.getStatusCode() == 2) {
        NewsSingleFragment.Companion singleCompanion = NewsSingleFragment.Companion;
        // Status code 2 builds a single-news fragment with the host's position and source as
        // arguments.
        int index$iv = host.getPosition();
        String source$iv = host.getSource();
        Bundle b$iv = new Bundle();
        b$iv.putInt(StringDecoder.decode(new byte[]{},47), index$iv);
        b$iv.putString(ByteStringDecoder.decode(new byte[]{},76), source$iv);
        fragment = new NewsSingleFragment();
        fragment.setArguments(b$iv);
      } else {
        int index$iv = host.getPosition();
        // For any other status code, position 1 gets a multi fragment built without arguments, and
        // every other position, for example 0 or 3, gets a list fragment carrying position and
        // source.
        if (index$iv == 1) {
          fragment = NewsMultiFragment.Companion.newInstance(null);
        } else {
          NewsListFragment.Companion listCompanion = NewsListFragment.Companion;
          String source$iv = host.getSource();
          Bundle b$iv = new Bundle();
          b$iv.putInt(StringDecoder.decode(new byte[]{},110), index$iv);
          b$iv.putString(ByteStringDecoder.decode(new byte[]{},126), source$iv);
          fragment = new NewsListFragment();
          fragment.setArguments(b$iv);
        }
      }
    }
    if (fragment != null) {
      // The previous child is removed before the new one is recorded and shown, and the empty view
      // is hidden once the container has content.
      host.removeChildFragment();
      host.setChildFragment(fragment);
      ((FragmentNewsBinding) host.getBinding()).emptyView.setVisibility(View.GONE);
      FragmentNavigator navigator = FragmentNavigator.INSTANCE;
      FragmentManager childFragmentManager = host.getChildFragmentManager();
      navigator.showFragment(childFragmentManager, fragment, ResIds.container_layout, "");
    } else {
      ((FragmentNewsBinding) host.getBinding()).emptyView.setVisibility(View.VISIBLE);
    }
  }

  public final NewsFragment host;
}
