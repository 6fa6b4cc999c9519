/*
 * Maps four layout resources to their generated bindings for Android data binding. layoutTypes
 * turns each layout id into a local index from 1 to 4, and getDataBinder(View) switches on it.
 * Each case builds a different binding class, but only if the root view's tag equals that case's
 * expected decoded string; otherwise it throws. getLayoutId runs the reverse path from a tag
 * string to a layout id through LayoutLookup, and collectDependencies lists further mappers for
 * the framework to consult.
 */
package com.tz.gg.appproxy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.console.databinding.NqdtLayoutConsoleBinding;
import app.modules.cache.probe.databinding.ActivityUtils;
import app.modules.cache.probe.databinding.ConsoleItemBinding;
import app.console.ui.databinding.PppLayoutConsoleListBinding;
import app.modules.cache.probe.AdTmplMediaPBinding;
import codec.strings.TextBuilder;
import codec.strings.StringDecoder;

import androidx.databinding.DataBindingComponent;
import lib.strings.StringCodec;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutTypes;

  static {
    // The index values must match the switch cases in getDataBinder: for example ppp_item_console
    // maps to 2, so a call with that id takes case 2 and can return a ConsoleItemBinding.
    layoutTypes = new SparseIntArray(4);
    layoutTypes.put(AdTmplMediaPBinding.nqdt_layout_console, 1);
    layoutTypes.put(AdTmplMediaPBinding.ppp_item_console, 2);
    layoutTypes.put(AdTmplMediaPBinding.ppp_layout_console, 3);
    layoutTypes.put(AdTmplMediaPBinding.ppp_layout_console_list, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // An unregistered layout id gives 0 from the SparseIntArray, so no tag check runs and null is
    // returned.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root tag is validated; no binding is created for view arrays.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringCodec.decode(new byte[] {}, 125));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag fails here for any registered layout, before the switch picks a
      // layout-specific check.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 142));
      }
      // Each case accepts exactly one tag; a tag that is not an equal String reaches that case's
      // throw, whose message builder is passed the actual tag.
      switch(localizedLayoutId) {
        case  1: {
          if(StringCodec.decode(new byte[] {}, 13).equals(tag)) {
            return  new NqdtLayoutConsoleBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMismatch(new byte[] {}, 117, new StringBuilder(), tag));
        }
        case  2: {
          // Cases 1, 3 and 4 compare with StringCodec, while this case uses StringDecoder, so
          // changing one decoder affects only the cases that use it.
          if(StringDecoder.decode(new byte[] {}, 234).equals(tag)) {
            return  new ConsoleItemBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMismatchAlt(new byte[] {}, 7, new StringBuilder(), tag));
        }
        case  3: {
          if(StringCodec.decode(new byte[] {}, 43).equals(tag)) {
            return  new ActivityUtils(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMismatchAlt(new byte[] {}, 37, new StringBuilder(), tag));
        }
        case  4: {
          if(StringCodec.decode(new byte[] {}, 123).equals(tag)) {
            return  new PppLayoutConsoleListBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMismatchAlt(new byte[] {}, 3, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for ids absent from layoutTypes, since every index from 1 to 4 either returns
    // or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutLookup.tagToLayoutId.get(tag);
    // Null from the map for an unknown tag becomes 0, matching the null-tag result above.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutLookup {
    /**
     * Holds four entries for the same four layout ids as layoutTypes, so each tag found here names
     * a layout that getDataBinder also handles.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);
    static {
      tagToLayoutId.put(StringCodec.decode(new byte[] {}, 6), AdTmplMediaPBinding.nqdt_layout_console);
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 232), AdTmplMediaPBinding.ppp_item_console);
      tagToLayoutId.put(StringCodec.decode(new byte[] {}, 250), AdTmplMediaPBinding.ppp_layout_console);
      tagToLayoutId.put(StringCodec.decode(new byte[] {}, 71), AdTmplMediaPBinding.ppp_layout_console_list);
    }
  }
}
