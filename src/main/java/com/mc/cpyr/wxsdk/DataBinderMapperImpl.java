/*
 * Data-binding mapper for a module with no layouts of its own. Both lookup tables are empty, so
 * getLayoutId returns 0 for every tag, and each getDataBinder overload returns null for every
 * layout id. Its only contribution is collectDependencies, which lists three other modules'
 * mappers.
 */
package com.mc.cpyr.wxsdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.util.strings.codec.bytes.ByteStringDecoder;

import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

  // This module has no layouts of its own, so the lookup stays empty.
  public static final SparseIntArray sparseLayoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The sparse table is empty, so every id reads as 0 and the method returns null here.
    if(sparseLayoutIds.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 118));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // No tag is present in the empty map, so tmpVal is null and 0 is returned.
    Integer tmpVal = LayoutIdLookup.tagToLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Here 0 means the id belongs to another module, and returning null leaves that layout to
    // another mapper.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 128));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> tagToLayoutIds = new HashMap<String, Integer>(0);
  }
}
