/*
 * Resolves the data binding for a single layout. A layout resource id maps through
 * INTERNAL_LAYOUT_ID_LOOKUP to local constant 1, the root view's tag must equal the expected
 * string, and a match yields a new GamePhraseFragmentPhraseBinding. getLayoutId maps a tag string
 * back to the resource id through PhraseLayoutTagMap, and collectDependencies lists the mappers of
 * other modules.
 */
package com.mc.cpyr.module_phrase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.game.phrase.PhraseLayoutIds;
import app.module.game.phrase.databinding.GamePhraseFragmentPhraseBinding;
import codec.strings.TextBuilder;
import codec.strings.StringDecoder;

import androidx.databinding.DataBindingComponent;
import lib.text.StringCodec;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 because SparseIntArray.get returns 0 for absent keys, which the methods below
   * treat as an unknown layout.
   */
  private static final int LAYOUT_GAMEPHRASEFRAGMENTPHRASE = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(PhraseLayoutIds.game_phrase_fragment_phrase, LAYOUT_GAMEPHRASEFRAGMENTPHRASE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,  View[]views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only game_phrase_fragment_phrase yields 1 here; any other id yields 0 and leads to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // No layout here binds several root views; only the tag is validated.
      Object tag = views[0].getTag();
      if(tag == null) throw new RuntimeException(StringDecoder.decode(new byte[]{}, 184));
    }
    // Both unknown layouts and tagged known layouts reach this return, so this overload gives a
    // binding in no case.
    return null;
  }

  @Override
  public int getLayoutId( String tag) {
    if(tag == null) {
      return 0;
    }
    // Touching PhraseLayoutTagMap runs its static initializer first; a tag absent from the map
    // gives 0, the same as a null tag.
    Integer tmpVal = PhraseLayoutTagMap.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent componentRoot,  View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) throw new RuntimeException(StringCodec.decode(new byte[]{}, 255));
      // Only one local constant exists, so a plain comparison stands in for a switch. A mismatched
      // tag throws IllegalArgumentException with a message built from the tag.
      if(localizedLayoutId == LAYOUT_GAMEPHRASEFRAGMENTPHRASE) {
              if(StringCodec.decode(new byte[]{}, 20).equals(tag)) {
                return new GamePhraseFragmentPhraseBinding(componentRoot, view);
              }
              throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 157, new StringBuilder(), tag));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Creates a new list of sixteen mappers in a fixed order on every call, the same set and order
    // as the lottery module's mapper.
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
   * Holds one entry, from tag string to layout id, and only getLayoutId reads it.
   */
  public static class PhraseLayoutTagMap {
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(1);

    static {
      tagLayoutIds.put(StringDecoder.decode(new byte[]{}, 83), PhraseLayoutIds.game_phrase_fragment_phrase);
    }
  }
}
