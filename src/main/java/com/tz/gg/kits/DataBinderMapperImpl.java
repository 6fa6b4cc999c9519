/*
 * Resolves data-binding classes for two layouts of this module and lists further mappers to
 * consult. Each layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local id. The single-view getDataBinder then checks the root view's tag against an expected
 * string for that layout and builds AppFileInfo or AdCardsBinding, throwing when the tag is
 * missing or different. getLayoutId goes the other way, from a tag key to a resource id via
 * TagLookup.sKeys, and both tables are filled by static initializers when their classes load.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;

import com.lsyandroiddc.cqgctsalloy.uu.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.modules.ui.kits.databinding.AdCardsBinding;
import app.modules.ui.kits.databinding.AppFileInfo;
import app.util.messages.format.MessageJoiner;
import app.util.strings.codec.internal.TextDecoder;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import codec.strings.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_KITSLAYOUTTABHOME = 1;

  private static final int LAYOUT_KITSITEMTAB = 2;

  /**
   * Keys are layout resource ids and values are the local ids 1 or 2; get yields 0 for any id not
   * put here, so 0 means this mapper does not handle the layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kits__layout_tab_home, LAYOUT_KITSLAYOUTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kits_item_tab, LAYOUT_KITSITEMTAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 217));
      }
    }
    // Even a tagged view of a known layout ends here, so this overload returns null for every
    // input.
    return null;
  }

  @Override
  public int getLayoutId(String __key) {
    if (__key == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.sKeys.get(__key);
    // An unknown key yields 0 instead of unboxing a null Integer, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 155));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_KITSLAYOUTTABHOME: {
          // For kits__layout_tab_home the tag must equal the decoded expected string exactly; any
          // other non-null tag falls through to the IllegalArgumentException below.
          if (TextDecoder.decode(new byte[]{}, 126).equals(tag)) {
            return new AppFileInfo(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(MessageJoiner.join(new byte[]{}, 38, builder, tag));
        }
        case  LAYOUT_KITSITEMTAB: {
          if(StringDecoder.decode(new byte[]{}, 148).equals(tag)) {
            return new AdCardsBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(MessageJoiner.join(new byte[]{}, 246, builder, tag));
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of seven newly built mappers, matching the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tag keys to layout resource ids.
  public static class TagLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 172), R.layout.kits__layout_tab_home);
      sKeys.put(TextDecoder.decode(new byte[]{}, 91), R.layout.kits_item_tab);
    }
  }
}
