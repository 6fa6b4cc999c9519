/*
 * Maps one layout resource to its generated binding for Android data binding. A static
 * SparseIntArray turns the layout id into a local index, and getDataBinder(View) switches on that
 * index. Before building the binding it checks the root view's tag against an expected decoded
 * string. getLayoutId runs the reverse path, from tag string to layout id, through LayoutLookup,
 * and collectDependencies lists further mappers for the framework to consult.
 */
package com.tz.dln.h5play;

import android.util.SparseIntArray;

import com.lsyandroiddc.cqgctsalloy.uu.R;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.modules.h5.play.databinding.AdCardsBinding;
import codec.strings.TextBuilder;
import codec.strings.StringDecoder;

import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds local indices from 1 up; SparseIntArray.get returns 0 for an unregistered id, which both
   * getDataBinder methods read as not handled here.
   */
  public static final SparseIntArray layoutTypes;

  static {
    layoutTypes = new SparseIntArray(1);
    layoutTypes.put(R.layout.layout_h5_draw_ep, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // An id missing from layoutTypes gives 0, so no tag check runs and the method returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root tag is validated; no binding is created for view arrays.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 241));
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
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 30));
      }
      switch(localizedLayoutId) {
        case  1: {
          // String.equals against the tag means a non-String tag or any other text never matches
          // and falls through to the IllegalArgumentException.
          if(StringDecoder.decode(new byte[] {}, 210).equals(tag)) {
            return  new AdCardsBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMismatch(new byte[] {}, 140, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unregistered tag gets null from the map and is returned as 0, the same result as a null
    // tag.
    Integer tmpVal = LayoutLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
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

  /**
   * Kept in a nested class so the map is only built when getLayoutId first touches LayoutLookup.
   */
  public static class LayoutLookup {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);
    static {
      tagToLayoutId.put(StringDecoder.decode(new byte[] {}, 159), R.layout.layout_h5_draw_ep);
    }
  }
}
