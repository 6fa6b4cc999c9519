/*
 * Maps layout resource ids and view tags to data-binding classes for ten layouts, as the androidx
 * DataBinderMapper contract requires. The static layoutIds table turns a layout id into a local
 * index from 1 to 10. The single-view getDataBinder switches on that index, checks the root view's
 * tag against the expected tag and builds the matching binding class. getLayoutId goes the other
 * way, from tag to layout id, through LayoutIdLookup. collectDependencies supplies further mappers
 * for the framework to consult for layouts that this mapper does not hold.
 */
package com.vellafen.vest.blue36wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.scenes.Layouts;
import app.main.wifi.core.databinding.ActivityMainBinding;
import app.main.wifi.core.databinding.WifiFragmentHomeBinding;
import app.main.wifi.core.databinding.WifiFragmentWifiHeaderBinding;
import app.main.wifi.core.databinding.WifiOpenIncludeHeaderBinding;
import app.main.wifi.core.databinding.WifiToolbarHeaderBinding;
import app.core.wifi.home.databinding.MenuHomeItemViews;
import app.core.wifi.home.databinding.MenuTitleItemViews;
import app.core.wifi.home.databinding.MenuHomePlusItemViews;
import app.main.wifi.core.databinding.WifiIncludeRedEnvelopeHeaderBinding;
import app.main.wifi.core.databinding.WifiItemMenuHeaderBinding;

import app.util.strings.codec.StringBuilderEnc;
import codec.strings.StringDecoder;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import support.text.TextDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Gives each of the ten layouts a local index from 1 to 10. SparseIntArray.get returns 0 for an
   * absent key, so 0 marks a layout this mapper does not handle, and that is why the indexes start
   * at 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    // The index order here must match the case numbers in the single-view getDataBinder switch.
    // For example, wifi_fragment_home maps to 2, and case 2 builds WifiFragmentHomeBinding.
    layoutIds.put(Layouts.activity_main, 1);
    layoutIds.put(Layouts.wifi_fragment_home, 2);
    layoutIds.put(Layouts.wifi_fragment_wifi_header, 3);
    layoutIds.put(Layouts.wifi_include_red_envelope_header, 4);
    layoutIds.put(Layouts.wifi_item_menu_header, 5);
    layoutIds.put(Layouts.wifi_item_menu_home, 6);
    layoutIds.put(Layouts.wifi_item_menu_home_plus, 7);
    layoutIds.put(Layouts.wifi_item_menu_title, 8);
    layoutIds.put(Layouts.wifi_open_include_header, 9);
    layoutIds.put(Layouts.wifi_toolbar_header, 10);
  }

  /**
   * For a known layout this requires the first view to carry a tag and throws a RuntimeException
   * if it does not. A null or empty array, or an unknown layout id, skips the checks. No path here
   * constructs a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if (views != null) {
      if (views.length != 0) {
        // Layouts.activity_main yields 1 and passes the check that follows; an id absent from the
        // table yields 0 and falls through to the return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
          // Only views[0] is read; the remaining views are never examined.
          Object tag = views[0].getTag();
          if (tag == null) {
            throw new RuntimeException(TextDecoder.decode(new byte[]{}, 35));
          }
        }
      }
    }
    return null;

  }

  /**
   * Returns 0 for a null tag or for a tag absent from LayoutIdLookup, the same 0-means-unknown
   * convention that layoutIds uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves the layout id to its local index, then builds the binding only when the root view's
   * tag equals the expected tag for that layout. An unknown layout id returns null without reading
   * the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A missing tag fails before the switch, so no case ever compares against null.
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 183));
      }
      switch (localizedLayoutId) {
        // Each case follows one pattern. It calls equals on the expected String, so a tag that is
        // not a String never matches. On a mismatch it throws IllegalArgumentException, with the
        // message built from decoded text plus the actual tag.
        case (1) : {
          if (StringDecoder.decode(new byte[]{}, 207).equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          // Throwing here, rather than returning null, means a tagged view with the wrong tag is
          // reported instead of silently producing no binding.
          throw new IllegalArgumentException(StringBuilderEnc.appendDecoded(new byte[]{}, 29, new StringBuilder(), tag));
        }
        case (2) : {
          if (TextDecoder.decode(new byte[]{}, 6).equals(tag)) {
            return new WifiFragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderEnc.decodeWithTag(new byte[]{}, 16, new StringBuilder(), tag));
        }
        case (3) : {
          if (StringDecoder.decode(new byte[]{}, 224).equals(tag)) {
            return new WifiFragmentWifiHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderEnc.decodeWithTag(new byte[]{}, 110, new StringBuilder(), tag));
        }
        case (4) : {
          if (StringDecoder.decode(new byte[]{}, 93).equals(tag)) {
            return new WifiIncludeRedEnvelopeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderEnc.appendDecoded(new byte[]{}, 132, new StringBuilder(), tag));
        }
        case (5) : {
          if (TextDecoder.decode(new byte[]{}, 21).equals(tag)) {
            return new WifiItemMenuHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderEnc.decodeWithTag(new byte[]{}, 99, new StringBuilder(), tag));
        }
        // Cases 6 to 8 construct their classes from the view alone and ignore the
        // DataBindingComponent that was passed in.
        case (6) : {
          if (TextDecoder.decode(new byte[]{}, 57).equals(tag)) {
            return new MenuHomeItemViews(view);
          }
          throw new IllegalArgumentException(StringBuilderEnc.appendDecoded(new byte[]{}, 32, new StringBuilder(), tag));
        }
        case (7) : {
          if (TextDecoder.decode(new byte[]{}, 193).equals(tag)) {
            return new MenuHomePlusItemViews(view);
          }
          throw new IllegalArgumentException(StringBuilderEnc.decodeWithTag(new byte[]{}, 245, new StringBuilder(), tag));
        }
        case (8) : {
          if (TextDecoder.decode(new byte[]{}, 196).equals(tag)) {
            return new MenuTitleItemViews(view);
          }
          throw new IllegalArgumentException(StringBuilderEnc.appendDecoded(new byte[]{}, 75, new StringBuilder(), tag));
        }
        case (9) : {
          if (TextDecoder.decode(new byte[]{}, 238).equals(tag)) {
            return new WifiOpenIncludeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderEnc.appendDecoded(new byte[]{}, 173, new StringBuilder(), tag));
        }
        case (10) : {
          if (StringDecoder.decode(new byte[]{}, 201).equals(tag)) {
            return new WifiToolbarHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderEnc.appendDecoded(new byte[]{}, 166, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for a layout id absent from layoutIds, because every index stored there, 1 to
    // 10, has a case that either returns or throws.
    return null;
  }

  /**
   * Returns thirty mappers: one for the base adapters library and one for each dependent module.
   * The framework can then resolve layouts missing from this mapper's own tables. A new list is
   * built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 30 equals the number of add calls below, so the list never grows
    // while it is filled.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
    result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
    result.add(new com.vellafen.module.wifi.DataBinderMapperImpl());
    result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to their layout resource ids.
  public static class LayoutIdLookup {

    /**
     * Keyed by tag strings that the decoders produce when this class initializes. The values are
     * the same layout ids used as keys in layoutIds, so a tag resolved by getLayoutId and then
     * passed to getDataBinder reaches the matching case.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(10);

    static {
      // The entries are computed once, when LayoutIdLookup is first loaded. Within this class,
      // that happens on the first getLayoutId call with a non-null tag.
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 129), Layouts.activity_main);
      tagToLayoutId.put(TextDecoder.decode(new byte[]{}, 180), Layouts.wifi_fragment_home);
      tagToLayoutId.put(TextDecoder.decode(new byte[]{}, 192), Layouts.wifi_fragment_wifi_header);
      tagToLayoutId.put(TextDecoder.decode(new byte[]{}, 156), Layouts.wifi_include_red_envelope_header);
      tagToLayoutId.put(TextDecoder.decode(new byte[]{}, 56), Layouts.wifi_item_menu_header);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 39), Layouts.wifi_item_menu_home);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 172), Layouts.wifi_item_menu_home_plus);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 209), Layouts.wifi_item_menu_title);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 3), Layouts.wifi_open_include_header);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 94), Layouts.wifi_toolbar_header);
    }
  }
}
