/*
 * Connects this module's layouts to their generated binding classes for Android data binding. A
 * layout resource id is first turned into a small index by the static layoutIdToIndex table.
 * getDataBinder then switches on that index, checks the root view's tag against one expected
 * string per layout, and either builds the matching binding or throws. getLayoutId goes the other
 * way, from a tag string to a layout id, using the LayoutIdLookup table. collectDependencies
 * supplies the mappers of the other modules this one relies on; both static tables are filled
 * once, when each class is loaded, and only read afterwards.
 */
package com.vellafen.moduleclean;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cleanup.databinding.CleanupFragmentMeldeDorBinding;
import app.cleanup.res.databinding.CleanupItemMenuBinding;
import app.module.cleanup.databinding.DrawVideoController;
import app.main.databinding.CleanupItemChildDocumentBinding;
import app.module.cleanup.databinding.CrashReporter;
import app.cleanup.core.databinding.CleanDialog;
import app.cleanup.cylelor.databinding.CyleLorBinding;
import app.module.cleanup.databinding.FragmentScenesPreAppInstallBinding;
import app.ui.cleanup.databinding.CleanHeaderBinding;
import app.ui.cleanup.databinding.ChannelInfo;
import app.cleanup.module.databinding.CleanupItemJunkClassifyBinding;
import app.meldedor.common.databinding.CleanFragmentBinding;
import app.cleanup.module.databinding.FragmentDocumentCleanBinding;
import app.module.cleanup.databinding.AppListStateObserver;
import com.cleaner.cleanup.databinding.DrawAdHolder;
import com.cleanup.app.databinding.CleanupItemBinding;
import com.cleaner.cleanup.databinding.CleanupFragmentTencentCleanBinding;
import app.cleanup.core.databinding.NewsFragment;
import app.cleanup.resource.databinding.CleanupFragmentDocumentSortCleanBinding;
import com.cleanup.app.databinding.CleanupCategoryBinding;

import codec.strings.StringDecoder;
import codec.strings.TextBuilder;
import lib.strings.StringCipher;

/**
 * Subclass of the androidx DataBinderMapper; it holds no instance state, so any number of
 * instances behave the same and read the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps this module's layout resource ids to the binding index used in getDataBinder.
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(21);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
    // mean that a layout does not belong to this module; the capacity of 21 matches the 21
    // entries.
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_activity_media_clean, 1);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_dialog_normal, 2);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_fragment_document_clean, 3);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_fragment_document_sort_clean, 4);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_fragment_img_clean, 5);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_fragment_media_clean, 6);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_fragment_tencent_clean, 7);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_fragment_video_clean, 8);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_item_child_document, 9);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_item_junk_classify, 10);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_item_media_catogry, 11);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_item_media_child, 12);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_item_media_clean, 13);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_item_menu, 14);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_recommend_item, 15);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_sort_item, 16);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_sort_pop_window, 17);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_tabs, 18);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_tencent_clean_header, 19);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_tx_junk_container, 20);
    layoutIdToIndex.put(app.module.cleanup.CleanupLayouts.cleanup_tx_reconmend, 21);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty views array returns null at once instead of reaching views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is examined below; the other views in the array are not read here.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      // A mapped layout whose first view has no tag is a hard failure with a RuntimeException, not
      // a null result.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 134));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unmapped layout ids give 0 here and skip the whole switch, ending in the null return below.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be read before the switch because every case compares against it; a null tag
      // throws before any case runs.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 18));
      }
      // Example: a layoutId of CleanupLayouts.cleanup_fragment_document_clean looks up index 3, so
      // case 3 runs and returns a FragmentDocumentCleanBinding when the tag matches its expected
      // string. Each case either returns a binding or throws, so no case falls through into the
      // next one.
      switch(localizedLayoutId) {
        case  1: {
          // The decoded expected string is the receiver of equals, and tag is an Object. A match
          // therefore needs a String tag with exactly the same characters; any other tag object or
          // text fails the check and goes to the throw.
          if (StringCipher.decode(new byte[]{}, 235).equals(tag)) {
            return new CyleLorBinding(view);
          }
          // The failure message is built into a fresh StringBuilder from a decoded prefix plus the
          // tag itself, so the rejected tag value shows in the exception text. Cases use either
          // concatDecoded or appendDecoded for this message.
          throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 223, new StringBuilder(), tag));
        }
        case  2: {
          if (StringCipher.decode(new byte[]{}, 55).equals(tag)) {
            // This case and cases 13, 15, 17 and 18 pass bindingComponent into the constructor;
            // every other case constructs its binding from the view alone.
            return new app.module.cleanup.databinding.AppFileInfo(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 249, new StringBuilder(), tag));
        }
        case  3: {
          if (StringCipher.decode(new byte[]{}, 166).equals(tag)) {
            return new FragmentDocumentCleanBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 12, new StringBuilder(), tag));
        }
        case  4: {
          if (StringDecoder.decode(new byte[]{}, 4).equals(tag)) {
            return new CleanupFragmentDocumentSortCleanBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 85, new StringBuilder(), tag));
        }
        case  5: {
          if (StringCipher.decode(new byte[]{}, 55).equals(tag)) {
            // Layout cleanup_fragment_img_clean, index 5, is served by
            // CleanupFragmentMeldeDorBinding.
            return new CleanupFragmentMeldeDorBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.appendDecoded(new byte[]{}, 202, new StringBuilder(), tag));
        }
        case  6: {
          if (StringCipher.decode(new byte[]{}, 175).equals(tag)) {
            return new CleanFragmentBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 170, new StringBuilder(), tag));
        }
        case  7: {
          if (StringCipher.decode(new byte[]{}, 247).equals(tag)) {
            return new CleanupFragmentTencentCleanBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.appendDecoded(new byte[]{}, 156, new StringBuilder(), tag));
        }
        case  8: {
          if (StringDecoder.decode(new byte[]{}, 111).equals(tag)) {
            // Layout cleanup_fragment_video_clean, index 8, is served by DrawAdHolder.
            return new DrawAdHolder(view);
          }
          throw new IllegalArgumentException(TextBuilder.appendDecoded(new byte[]{}, 173, new StringBuilder(), tag));
        }
        case  9: {
          if (StringDecoder.decode(new byte[]{}, 159).equals(tag)) {
            return new CleanupItemChildDocumentBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.appendDecoded(new byte[]{}, 129, new StringBuilder(), tag));
        }
        case  10: {
          if (StringDecoder.decode(new byte[]{}, 146).equals(tag)) {
            return new CleanupItemJunkClassifyBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 6, new StringBuilder(), tag));
        }
        case  11: {
          if (StringDecoder.decode(new byte[]{}, 7).equals(tag)) {
            return new CleanupCategoryBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.appendDecoded(new byte[]{}, 22, new StringBuilder(), tag));
        }
        case  12: {
          if (StringCipher.decode(new byte[]{}, 216).equals(tag)) {
            return new CleanupItemBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.appendDecoded(new byte[]{}, 87, new StringBuilder(), tag));
        }
        case  13: {
          if (StringDecoder.decode(new byte[]{}, 199).equals(tag)) {
            // Index 13, layout cleanup_item_media_clean, builds AppListStateObserver with the
            // binding component.
            return new AppListStateObserver(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.appendDecoded(new byte[]{}, 12, new StringBuilder(), tag));
        }
        case  14: {
          if (StringCipher.decode(new byte[]{}, 181).equals(tag)) {
            return new CleanupItemMenuBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 189, new StringBuilder(), tag));
        }
        case  15: {
          if (StringDecoder.decode(new byte[]{}, 250).equals(tag)) {
            return new FragmentScenesPreAppInstallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.appendDecoded(new byte[]{}, 160, new StringBuilder(), tag));
        }
        case  16: {
          if (StringDecoder.decode(new byte[]{}, 71).equals(tag)) {
            return new CleanDialog(view);
          }
          throw new IllegalArgumentException(TextBuilder.appendDecoded(new byte[]{}, 150, new StringBuilder(), tag));
        }
        case  17: {
          if (StringDecoder.decode(new byte[]{}, 14).equals(tag)) {
            return new DrawVideoController(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 13, new StringBuilder(), tag));
        }
        case  18: {
          if (StringCipher.decode(new byte[]{}, 58).equals(tag)) {
            return new CrashReporter(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.appendDecoded(new byte[]{}, 152, new StringBuilder(), tag));
        }
        case  19: {
          if (StringDecoder.decode(new byte[]{}, 102).equals(tag)) {
            return new CleanHeaderBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.appendDecoded(new byte[]{}, 150, new StringBuilder(), tag));
        }
        case  20: {
          if (StringDecoder.decode(new byte[]{}, 55).equals(tag)) {
            return new ChannelInfo(view);
          }
          throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 255, new StringBuilder(), tag));
        }
        // Index 21 is the highest value stored in layoutIdToIndex. A new entry added to that table
        // also needs its own case here, or its views pass the tag check and return null.
        case  21: {
          if (StringCipher.decode(new byte[]{}, 175).equals(tag)) {
            return new NewsFragment(view);
          }
          throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 237, new StringBuilder(), tag));
        }
      }
    }
    // A null result tells the caller that this mapper does not handle the given layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the table yields a null Integer, which is mapped to 0 here rather than
    // unboxed, since unboxing null would throw a NullPointerException.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 27 equals the number of mappers added below. Each call builds a new list and
    // new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    // The mappers are added in a fixed order, and the list is returned in that same order.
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

  // Maps layout tag names to this module's layout resource ids.
  public static class LayoutIdLookup {
    /**
     * Keys are tag strings and values are the same CleanupLayouts ids used as keys in
     * layoutIdToIndex, so a result from getLayoutId can be passed on to getDataBinder. When two
     * keys decode to the same string, the later put replaces the earlier value, and the table then
     * holds fewer than 21 entries.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(21);

    static {
      // Every key is decoded when LayoutIdLookup is first loaded, so StringCipher and
      // StringDecoder must already work during static initialization. If a decode throws here, the
      // class fails to load and getLayoutId cannot run at all.
      layoutIds.put(StringCipher.decode(new byte[]{}, 160), app.module.cleanup.CleanupLayouts.cleanup_activity_media_clean);
      layoutIds.put(StringCipher.decode(new byte[]{}, 197), app.module.cleanup.CleanupLayouts.cleanup_dialog_normal);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 56), app.module.cleanup.CleanupLayouts.cleanup_fragment_document_clean);
      layoutIds.put(StringCipher.decode(new byte[]{}, 102), app.module.cleanup.CleanupLayouts.cleanup_fragment_document_sort_clean);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 79), app.module.cleanup.CleanupLayouts.cleanup_fragment_img_clean);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 32), app.module.cleanup.CleanupLayouts.cleanup_fragment_media_clean);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 28), app.module.cleanup.CleanupLayouts.cleanup_fragment_tencent_clean);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 158), app.module.cleanup.CleanupLayouts.cleanup_fragment_video_clean);
      layoutIds.put(StringCipher.decode(new byte[]{}, 17), app.module.cleanup.CleanupLayouts.cleanup_item_child_document);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 214), app.module.cleanup.CleanupLayouts.cleanup_item_junk_classify);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 39), app.module.cleanup.CleanupLayouts.cleanup_item_media_catogry);
      layoutIds.put(StringCipher.decode(new byte[]{}, 63), app.module.cleanup.CleanupLayouts.cleanup_item_media_child);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 214), app.module.cleanup.CleanupLayouts.cleanup_item_media_clean);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 39), app.module.cleanup.CleanupLayouts.cleanup_item_menu);
      layoutIds.put(StringCipher.decode(new byte[]{}, 169), app.module.cleanup.CleanupLayouts.cleanup_recommend_item);
      layoutIds.put(StringCipher.decode(new byte[]{}, 190), app.module.cleanup.CleanupLayouts.cleanup_sort_item);
      layoutIds.put(StringCipher.decode(new byte[]{}, 213), app.module.cleanup.CleanupLayouts.cleanup_sort_pop_window);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 143), app.module.cleanup.CleanupLayouts.cleanup_tabs);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 250), app.module.cleanup.CleanupLayouts.cleanup_tencent_clean_header);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 17), app.module.cleanup.CleanupLayouts.cleanup_tx_junk_container);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 230), app.module.cleanup.CleanupLayouts.cleanup_tx_reconmend);
    }
  }
}
