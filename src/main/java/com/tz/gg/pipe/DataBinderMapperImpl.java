/*
 * Resolves data-binding classes for four layouts whose resource ids come from constants on
 * NetworkCheckViewModel, and lists three further mappers to consult. Layout ids are first mapped
 * through INTERNAL_LAYOUT_ID_LOOKUP to local ids 1 to 4. The single-view getDataBinder reads the
 * root view's tag, compares it with the expected string for that layout and returns
 * ToolbarWebActivityBinding, WebLayoutBinding, ActivityUtils or EsContentAdViewBinding. A missing
 * tag raises RuntimeException and a mismatched tag raises IllegalArgumentException. getLayoutId
 * performs the reverse lookup from tag key to resource id through TagLookup.sKeys, which is filled
 * once when that nested class loads.
 */
package com.tz.gg.pipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.modules.ui.pipe.NetworkCheckViewModel;
import app.modules.ui.pipe.databinding.ActivityUtils;
import app.modules.ui.pipe.databinding.EsContentAdViewBinding;
import app.modules.ui.pipe.databinding.ToolbarWebActivityBinding;
import app.modules.ui.pipe.databinding.WebLayoutBinding;
import app.util.messages.format.MessageJoiner;
import app.util.strings.codec.internal.TextDecoder;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import codec.strings.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PIACTIVITYTOOLBARWEB = 1;

  private static final int LAYOUT_PILAYOUTWEB = 2;

  private static final int LAYOUT_PILAYOUTWEBEMBED = 3;

  private static final int LAYOUT_PILAYOUTWEBTOOLBAR = 4;

  /**
   * Maps the four layout resource ids to local ids 1 to 4; SparseIntArray.get returns 0 for any
   * other id, so the > 0 tests below mean the layout belongs to this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(NetworkCheckViewModel.pi__activity_toolbar_web, LAYOUT_PIACTIVITYTOOLBARWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(NetworkCheckViewModel.pi__layout_web, LAYOUT_PILAYOUTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(NetworkCheckViewModel.pi__layout_web_embed, LAYOUT_PILAYOUTWEBEMBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(NetworkCheckViewModel.pi__layout_web_toolbar, LAYOUT_PILAYOUTWEBTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This null or empty check must come first because views[0] is read below.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 112));
      }
    }
    // No layout here is resolved through the multi-view overload; after the tag check it returns
    // null for every input.
    return null;
  }

  @Override
  public int getLayoutId(String __key) {
    if (__key == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.sKeys.get(__key);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views of other layouts
      // never throw here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 231));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PIACTIVITYTOOLBARWEB: {
          // Example: a view inflated from pi__activity_toolbar_web gets local id 1 and reaches
          // this case; only a tag equal to the decoded expected string yields
          // ToolbarWebActivityBinding.
          if (TextDecoder.decode(new byte[]{}, 235).equals(tag)) {
            return new ToolbarWebActivityBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(MessageJoiner.join(new byte[]{}, 160, builder, tag));
        }
        case  LAYOUT_PILAYOUTWEB: {
          if(StringDecoder.decode(new byte[]{}, 22).equals(tag)) {
            return new WebLayoutBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(MessageJoiner.concat(new byte[]{}, 107, builder, tag));
        }
        case  LAYOUT_PILAYOUTWEBEMBED: {
          if(StringDecoder.decode(new byte[]{}, 110).equals(tag)) {
            return new ActivityUtils(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(MessageJoiner.join(new byte[]{}, 171, builder, tag));
        }
        case  LAYOUT_PILAYOUTWEBTOOLBAR: {
          if(StringDecoder.decode(new byte[]{}, 66).equals(tag)) {
            return new EsContentAdViewBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(MessageJoiner.concat(new byte[]{}, 217, builder, tag));
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; a local id outside 1 to 4
    // cannot occur because only those values were put.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tag keys to layout resource ids.
  public static class TagLookup {
    /**
     * Initial capacity 4 matches the four entries; keys come from decode calls when TagLookup
     * loads, and values are the same resource ids used in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 23), NetworkCheckViewModel.pi__activity_toolbar_web);
      sKeys.put(TextDecoder.decode(new byte[]{}, 134), NetworkCheckViewModel.pi__layout_web);
      sKeys.put(TextDecoder.decode(new byte[]{}, 117), NetworkCheckViewModel.pi__layout_web_embed);
      sKeys.put(StringDecoder.decode(new byte[]{}, 55), NetworkCheckViewModel.pi__layout_web_toolbar);
    }
  }
}
