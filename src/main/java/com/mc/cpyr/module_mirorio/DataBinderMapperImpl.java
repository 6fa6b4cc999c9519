/*
 * Maps two layout resource ids and their view tags to generated binding classes, and names other
 * modules' mappers through collectDependencies. Two static tables drive it: sparseLayoutIds turns
 * a resource id into a local index of 1 or 2, and LayoutIdLookup turns a tag string into a
 * resource id. For a single root view, getDataBinder looks up the local index and requires the
 * view to carry a tag. It builds GameScratchFragmentBinding or ScratchLayoutBinding only when that
 * tag equals the expected string, and throws otherwise.
 */
package com.mc.cpyr.module_mirorio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.gallery.ui.LayoutIds;
import core.scratch.game.res.databinding.GameScratchFragmentBinding;
import core.scratch.game.res.databinding.ScratchLayoutBinding;
import codec.strings.TextBuilder;
import core.util.strings.codec.bytes.ByteStringDecoder;

import androidx.databinding.DataBindingComponent;
import StringDecoder.text.TextDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means the id is not one of this module's layouts.
   */
  private static final int LAYOUT_GAMESCRATCHFRAGMENT = 1;

  private static final int LAYOUT_SCRATCHLAYOUT = 2;

  // Maps layout resource ids to this module's local binding indices.
  public static final SparseIntArray sparseLayoutIds = new SparseIntArray(2);

  static {
    sparseLayoutIds.put(LayoutIds.game_scratch_fragment_mirorio, LAYOUT_GAMESCRATCHFRAGMENT);
    sparseLayoutIds.put(LayoutIds.scratch_layout_mirorio, LAYOUT_SCRATCHLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // A resource id missing from the table reads as 0, so layouts from other modules return null
    // here.
    if(sparseLayoutIds.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked, and a missing tag throws rather than returning null.
    // After this check, null is returned for either layout.
    if(views[0].getTag() == null) {
      throw new RuntimeException(TextDecoder.decode(new byte[]{}, 109));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map gives null, which becomes 0, the same "not found" value the
    // sparse table uses.
    Integer tmpVal = LayoutIdLookup.tagToLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, LayoutIds.scratch_layout_mirorio gives 2 and goes to the ScratchLayoutBinding
    // case, while an id from another module gives 0 and skips to the final null.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 148));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GAMESCRATCHFRAGMENT: {
          // The tag must equal the expected string exactly. Any other tag throws
          // IllegalArgumentException, with a message built around the actual tag.
          if (TextDecoder.decode(new byte[]{}, 221).equals(tag)) {
            return new GameScratchFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 45, new StringBuilder(), tag));
        }
        case  LAYOUT_SCRATCHLAYOUT: {
          if (ByteStringDecoder.decode(new byte[]{}, 246).equals(tag)) {
            return new ScratchLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 19, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for ids this module does not own.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table for getLayoutId, holding two entries that map a tag string to a layout resource
   * id.
   */
  public static class LayoutIdLookup {
    // Maps layout tags to layout resource ids.
    public static final HashMap<String, Integer> tagToLayoutIds = new HashMap<String, Integer>(2);

    static {
      tagToLayoutIds.put(TextDecoder.decode(new byte[]{}, 170), LayoutIds.game_scratch_fragment_mirorio);
      tagToLayoutIds.put(ByteStringDecoder.decode(new byte[]{}, 33), LayoutIds.scratch_layout_mirorio);
    }
  }
}
