/*
 * Maps this module's seven layout resource IDs to their generated binding classes for Android data
 * binding. A static SparseIntArray turns a resource ID into a small local code, and getDataBinder
 * switches on that code after checking the root view's tag, throwing on a missing or unexpected
 * tag. getLayoutId turns a tag string back into a resource ID through a separate HashMap, and
 * collectDependencies lists the mappers of other modules.
 */
package com.vellafen.module.cleanup;

import android.util.SparseIntArray;

import com.lsyandroiddc.cqgctsalloy.uu.R;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.codec.bytes.ByteDecoder;
import codec.strings.TextBuilder;
import codec.strings.StringDecoder;

import app.feature.cleanup.res.databinding.BatChaKlContainerBinding;
import app.feature.cleanup.res.databinding.AdCardsBinding;
import app.modules.cleanup.main.databinding.PointBinding;
import app.feature.cleanup.res.databinding.DialogLockscreenContainerBinding;
import app.feature.cleanup.res.databinding.ActivityUtils;
import app.cleanup.result.point.databinding.ItemCleanupBinding;
import app.feature.cleanup.res.databinding.EsContentAdViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN = 1;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINT = 2;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINTTOOL = 3;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE = 4;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME = 5;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY = 6;

  private static final int LAYOUT_CLEANUPITEMPOINT = 7;

  /**
   * Keyed by R.layout resource ID, valued by the local code; both getDataBinder overloads read it.
   */
  public static final SparseIntArray sparseLayoutIds;

  static {
    // Sized for exactly the seven entries put below.
    sparseLayoutIds = new SparseIntArray(7);
    sparseLayoutIds.put(R.layout.cleanup_fragment_app_manager_main, LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN);
    sparseLayoutIds.put(R.layout.cleanup_fragment_point, LAYOUT_CLEANUPFRAGMENTPOINT);
    sparseLayoutIds.put(R.layout.cleanup_fragment_point_tool, LAYOUT_CLEANUPFRAGMENTPOINTTOOL);
    sparseLayoutIds.put(R.layout.cleanup_item_app_manager_page_app_size, LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE);
    sparseLayoutIds.put(R.layout.cleanup_item_app_manager_page_install_time, LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME);
    sparseLayoutIds.put(R.layout.cleanup_item_app_manager_page_use_frequency, LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY);
    sparseLayoutIds.put(R.layout.cleanup_item_point, LAYOUT_CLEANUPITEMPOINT);
  }

  /**
   * Multi-view variant: it never builds a binding, but it still enforces the tag rule for this
   * module's layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty array yields null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // A layout from another module maps to 0 and skips the tag check, falling through to null.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; the remaining views are ignored.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 188));
      }
    }
    // No layout of this module is bound from several root views; only the tag is checked.
    return null;
  }

  /**
   * Single-view variant: resolves the local code, then checks that the root view's tag matches the
   * one expected for that layout before constructing the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // For example, R.layout.cleanup_item_point gives 7, which selects the LAYOUT_CLEANUPITEMPOINT
    // case; an unknown ID gives 0 and ends at the final return null.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag on this module's layout is treated as an error rather than as "no binding".
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 193));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN: {
          // The tag is an Object, so equals succeeds only when it is a String equal to the decoded
          // expected value; any other tag takes the throw below.
          if(StringDecoder.decode(new byte[]{}, 212).equals(tag)) {
            return new AdCardsBinding(mapper, view);
          }
          // The exception message is assembled from a decoded prefix plus the actual tag, so the
          // mismatching value appears in the error.
          throw new IllegalArgumentException(TextBuilder.buildTagMessage(new byte[]{}, 97, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINT: {
          if(ByteDecoder.decode(new byte[]{}, 190).equals(tag)) {
            // This binding's constructor takes only the view, not the DataBindingComponent.
            return new PointBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.buildTagMessage(new byte[]{}, 121, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINTTOOL: {
          if(StringDecoder.decode(new byte[]{}, 132).equals(tag)) {
            return new ActivityUtils(mapper, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildTagMessage(new byte[]{}, 215, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE: {
          if(ByteDecoder.decode(new byte[]{}, 198).equals(tag)) {
            return new EsContentAdViewBinding(mapper, view);
          }
          // This case and the next build their message with buildTagMismatchMessage rather than
          // buildTagMessage.
          throw new IllegalArgumentException(TextBuilder.buildTagMismatchMessage(new byte[]{}, 198, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME: {
          if(ByteDecoder.decode(new byte[]{}, 94).equals(tag)) {
            return new BatChaKlContainerBinding(mapper, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildTagMismatchMessage(new byte[]{}, 43, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY: {
          if(StringDecoder.decode(new byte[]{}, 107).equals(tag)) {
            return new DialogLockscreenContainerBinding(mapper, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildTagMessage(new byte[]{}, 231, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMPOINT: {
          if(StringDecoder.decode(new byte[]{}, 45).equals(tag)) {
            // Like PointBinding, constructed from the view alone.
            return new ItemCleanupBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.buildTagMessage(new byte[]{}, 60, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layout IDs absent from sparseLayoutIds; a matched layout either returns a
    // binding or throws.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource ID.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Null and unknown tags both give 0, the same "not found" value used by sparseLayoutIds.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag);
    // The explicit null test keeps the Integer unboxing from throwing on a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity equals the 28 mappers added below, so the list never grows.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    // Each entry is a fresh mapper instance from another module; the order here is the order in
    // which they are returned.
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

  /**
   * Holds the tag-to-layout table in its own class, so the HashMap and its decoded keys are built
   * when InnerLayoutIdLookup is first used; getLayoutId is one such use.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(7);

    static {
      // Keys are decoded strings, values are R.layout IDs; getLayoutId returns whichever value is
      // stored for a key.
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 222), R.layout.cleanup_fragment_app_manager_main);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 85), R.layout.cleanup_fragment_point);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 40), R.layout.cleanup_fragment_point_tool);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 222), R.layout.cleanup_item_app_manager_page_app_size);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 80), R.layout.cleanup_item_app_manager_page_install_time);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 161), R.layout.cleanup_item_app_manager_page_use_frequency);
      layoutIdsByName.put(ByteDecoder.decode(new byte[]{}, 75), R.layout.cleanup_item_point);
    }
  }
}
