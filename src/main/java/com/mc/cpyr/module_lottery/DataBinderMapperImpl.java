/*
 * Resolves data-binding objects for three layouts. A layout resource id is mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 3. The root view's tag is then checked
 * against the string expected for that layout, and a matching tag yields a new binding.
 * getLayoutId goes the other way, from a tag string through LotteryLayoutTagMap to a resource id,
 * while collectDependencies lists the mappers of other modules. Both tables are filled in static
 * initializers before any method reads them.
 */
package com.mc.cpyr.module_lottery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.game.lottery.LotteryLayoutIds;
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding;
import app.module.game.lottery.databinding.GameLotteryLayoutLotteryBinding;
import app.module.game.lottery.databinding.LotteryLayoutLotteryFootBinding;
import codec.strings.TextBuilder;
import codec.strings.StringDecoder;

import androidx.databinding.DataBindingComponent;
import lib.text.StringCodec;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean an unknown layout id.
   */
  private static final int LAYOUT_GAMELOTTERYFRAGMENTDIAL = 1;

  private static final int LAYOUT_GAMELOTTERYLAYOUTLOTTERY = 2;

  private static final int LAYOUT_LOTTERYLAYOUTLOTTERYFOOT = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LotteryLayoutIds.game_lottery_fragment_dial, LAYOUT_GAMELOTTERYFRAGMENTDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LotteryLayoutIds.game_lottery_layout_lottery, LAYOUT_GAMELOTTERYLAYOUTLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LotteryLayoutIds.lottery_layout_lottery_foot, LAYOUT_LOTTERYLAYOUTLOTTERYFOOT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,  View[]views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Example: game_lottery_layout_lottery gives 2 here, while any id not put in the static block
    // gives 0, skips the tag check and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // No layout here binds several root views; only the tag is validated.
      Object tag = views[0].getTag();
      if(tag == null) throw new RuntimeException(StringDecoder.decode(new byte[]{}, 55));
    }
    // Both unknown layouts and tagged known layouts reach this return, so this overload yields a
    // binding in no case.
    return null;
  }

  @Override
  public int getLayoutId( String tag) {
    if(tag == null) {
      return 0;
    }
    // The first access to the nested class runs its static initializer, so the map is filled
    // before this lookup; a missing tag gives 0, like a null tag.
    Integer tmpVal = LotteryLayoutTagMap.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent componentRoot,  View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, view must be non-null because getTag is called on it; unknown layouts
      // return null without touching view.
      Object tag = view.getTag();
      if(tag == null) throw new RuntimeException(StringCodec.decode(new byte[]{}, 38));
      // Each case accepts only its one expected tag string. A match builds the binding from
      // componentRoot and view, and any other tag throws IllegalArgumentException with a message
      // built from that tag.
      switch(localizedLayoutId) {
        case LAYOUT_GAMELOTTERYFRAGMENTDIAL: {
          if(StringDecoder.decode(new byte[]{}, 102).equals(tag)) {
            return new GameLotteryFragmentDialBinding(componentRoot, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 0, new StringBuilder(), tag));
        }
        case LAYOUT_GAMELOTTERYLAYOUTLOTTERY: {
          if(StringDecoder.decode(new byte[]{}, 39).equals(tag)) {
            return new GameLotteryLayoutLotteryBinding(componentRoot, view);
          }
          throw new IllegalArgumentException(TextBuilder.formatMessage(new byte[]{}, 220, new StringBuilder(), tag));
        }
        case LAYOUT_LOTTERYLAYOUTLOTTERYFOOT: {
          if(StringCodec.decode(new byte[]{}, 24).equals(tag)) {
            return new LotteryLayoutLotteryFootBinding(componentRoot, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 192, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, with sixteen mappers in a fixed order, which matches the
    // initial capacity so the list never resizes.
    List<DataBinderMapper> appFileInfos = new ArrayList<DataBinderMapper>(16);
    appFileInfos.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    appFileInfos.add(new com.chad.library.DataBinderMapperImpl());
    appFileInfos.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    appFileInfos.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    appFileInfos.add(new com.dn.vi.ext.DataBinderMapperImpl());
    appFileInfos.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    appFileInfos.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    appFileInfos.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    appFileInfos.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    appFileInfos.add(new com.vellafen.admodule.DataBinderMapperImpl());
    appFileInfos.add(new com.vellafen.api.DataBinderMapperImpl());
    appFileInfos.add(new com.vellafen.openlib.DataBinderMapperImpl());
    appFileInfos.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    appFileInfos.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    appFileInfos.add(new com.tz.gg.kits.DataBinderMapperImpl());
    appFileInfos.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return appFileInfos;
  }

  /**
   * Maps each of the three tag strings to its layout resource id, the reverse of the tag check in
   * getDataBinder.
   */
  public static class LotteryLayoutTagMap {
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(3);

    static {
      tagLayoutIds.put(StringDecoder.decode(new byte[]{}, 152), LotteryLayoutIds.game_lottery_fragment_dial);
      tagLayoutIds.put(StringDecoder.decode(new byte[]{}, 179), LotteryLayoutIds.game_lottery_layout_lottery);
      tagLayoutIds.put(StringDecoder.decode(new byte[]{}, 145), LotteryLayoutIds.lottery_layout_lottery_foot);
    }
  }
}
