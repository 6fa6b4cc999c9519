/*
 * Converts Android layout resource ids into generated data binding objects for the 23 layouts this
 * module owns, and converts view tag strings back into those layout ids. The static layoutIds
 * table first turns a layout resource id into a private index from 1 to 23. getDataBinder then
 * switches on that index, checks that the root view's tag equals the expected string, and builds
 * the matching binding class. getLayoutId does the reverse lookup through the nested
 * LayoutNameLookup map. collectDependencies lists the mappers of other modules, which handle
 * layouts this one does not know.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.chat.sync.SceneLayoutIds;
import app.chat.sync.databinding.AdCardsBinding;
import app.chat.sync.databinding.AppFileInfo;
import app.lockscreen.databinding.LscLayoutBatChaKlContainerBinding;
import app.feature.core.ui.res.databinding.AppNameComparator;
import app.chat.sync.databinding.DrawVideoController;
import app.chat.sync.databinding.AdTmplMediaVBinding;
import app.chat.sync.databinding.CheckTask;
import app.chat.sync.databinding.LotteryRedPacketSucBinding;
import app.core.sdk.module.res.databinding.CleanDialog;
import app.chat.sync.databinding.ItemView;
import app.scene.core.install.module.databinding.SceneBinding;
import app.chat.sync.databinding.FeedBinding;
import app.chat.sync.databinding.LayoutTabNewsFeedListBinding;
import app.chat.sync.databinding.ConfirmClickListener;
import app.chat.sync.databinding.DialogLockscreenContainerBinding;
import app.lock.core.ui.res.databinding.EmptyScreenBinding;
import app.chat.sync.databinding.AppListStateObserver;
import app.chat.sync.databinding.AdTmplMediaPBinding;
import app.chat.sync.databinding.AppItemClickListener;
import app.chat.sync.databinding.AdTmplImageTextBinding;
import app.chat.sync.databinding.AppComponent;
import app.chat.sync.databinding.EsContentAdViewBinding;
import app.scenes.sdk.battery.core.databinding.NfFragmentScenesBatrryPreBinding;
import codec.strings.TextBuilder;
import codec.strings.StringDecoder;
import runtime.strings.ByteStringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices run from 1 to 23 with no gaps, and none is 0. SparseIntArray.get returns 0
   * for a missing key, so 0 can mean "not a layout of this module". A new layout needs the next
   * free positive value, a put in the static block and a case in getDataBinder.
   */
  private static final int LAYOUT_CSLAYOUTADCARDS = 1;

  private static final int LAYOUT_CSLAYOUTCARDSCREEN = 2;

  private static final int LAYOUT_ECLAYOUTEMPTYSCREEN = 3;

  private static final int LAYOUT_ESCONTENTADVIEW = 4;

  private static final int LAYOUT_LSCLAYOUTBATCHAKLCONTAINER = 5;

  private static final int LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER = 6;

  private static final int LAYOUT_NFADTMPLIMAGETEXT = 7;

  private static final int LAYOUT_NFADTMPLMEDIAP = 8;

  private static final int LAYOUT_NFADTMPLMEDIAV = 9;

  private static final int LAYOUT_NFINCNEWSFEEDLIST = 10;

  private static final int LAYOUT_NFLAYOUTTABNEWSFEEDLIST = 11;

  private static final int LAYOUT_NFFRAGMENTGAMEPUSH = 12;

  private static final int LAYOUT_NFFRAGMENTSCENES = 13;

  private static final int LAYOUT_NFFRAGMENTSCENESBATRRYPRE = 14;

  private static final int LAYOUT_NFFRAGMENTSCENESCLIPPRE = 15;

  private static final int LAYOUT_NFFRAGMENTSCENESPRE = 16;

  private static final int LAYOUT_NFFRAGMENTSCENESPREAPK = 17;

  private static final int LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL = 18;

  private static final int LAYOUT_NFFRAGMENTSCENESRESULT = 19;

  private static final int LAYOUT_NFFRAGMENTSCENESTASK = 20;

  private static final int LAYOUT_ULLAYOUTUNLOCKADVIDEO = 21;

  private static final int LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS = 22;

  private static final int LAYOUT_ULLAYOUTUNLOCKTEMP1 = 23;

  // Maps layout resource ids to the local binding indices used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // Each put links one layout resource id to its index. The 23 entries match the initial
    // capacity, and no two entries share an index, so every index reaches exactly one switch case.
    layoutIds.put(SceneLayoutIds.cs__layout_ad_cards, LAYOUT_CSLAYOUTADCARDS);
    layoutIds.put(SceneLayoutIds.cs__layout_card_screen, LAYOUT_CSLAYOUTCARDSCREEN);
    layoutIds.put(SceneLayoutIds.ec__layout_empty_screen, LAYOUT_ECLAYOUTEMPTYSCREEN);
    layoutIds.put(SceneLayoutIds.es_content_ad_view, LAYOUT_ESCONTENTADVIEW);
    layoutIds.put(SceneLayoutIds.lsc__layout_bat_cha_kl_container, LAYOUT_LSCLAYOUTBATCHAKLCONTAINER);
    layoutIds.put(SceneLayoutIds.lsc__layout_dialog_lockscreen_container, LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER);
    layoutIds.put(SceneLayoutIds.nf__ad_tmpl_image_text, LAYOUT_NFADTMPLIMAGETEXT);
    layoutIds.put(SceneLayoutIds.nf__ad_tmpl_media_p, LAYOUT_NFADTMPLMEDIAP);
    layoutIds.put(SceneLayoutIds.nf__ad_tmpl_media_v, LAYOUT_NFADTMPLMEDIAV);
    layoutIds.put(SceneLayoutIds.nf__inc_news_feed_list, LAYOUT_NFINCNEWSFEEDLIST);
    layoutIds.put(SceneLayoutIds.nf__layout_tab_news_feed_list, LAYOUT_NFLAYOUTTABNEWSFEEDLIST);
    layoutIds.put(SceneLayoutIds.nf_fragment_game_push, LAYOUT_NFFRAGMENTGAMEPUSH);
    layoutIds.put(SceneLayoutIds.nf_fragment_scenes, LAYOUT_NFFRAGMENTSCENES);
    layoutIds.put(SceneLayoutIds.nf_fragment_scenes_batrry_pre, LAYOUT_NFFRAGMENTSCENESBATRRYPRE);
    layoutIds.put(SceneLayoutIds.nf_fragment_scenes_clip_pre, LAYOUT_NFFRAGMENTSCENESCLIPPRE);
    layoutIds.put(SceneLayoutIds.nf_fragment_scenes_pre, LAYOUT_NFFRAGMENTSCENESPRE);
    layoutIds.put(SceneLayoutIds.nf_fragment_scenes_pre_apk, LAYOUT_NFFRAGMENTSCENESPREAPK);
    layoutIds.put(SceneLayoutIds.nf_fragment_scenes_pre_app_install, LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL);
    layoutIds.put(SceneLayoutIds.nf_fragment_scenes_result, LAYOUT_NFFRAGMENTSCENESRESULT);
    layoutIds.put(SceneLayoutIds.nf_fragment_scenes_task, LAYOUT_NFFRAGMENTSCENESTASK);
    layoutIds.put(SceneLayoutIds.ul__layout_unlock_ad_video, LAYOUT_ULLAYOUTUNLOCKADVIDEO);
    layoutIds.put(SceneLayoutIds.ul__layout_unlock_red_pack_plus, LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS);
    layoutIds.put(SceneLayoutIds.ul__layout_unlock_temp1, LAYOUT_ULLAYOUTUNLOCKTEMP1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0 and skips the whole switch.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive indices belong to this module. Anything else falls through to the final return
    // null, so a merged mapper can try the next mapper for that layout.
    if(localizedLayoutId > 0) {
      // Data binding layouts carry their identifying string as the root view's tag. The tag must
      // be present before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is treated as a hard error rather than
        // returning null.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 98));
      }
      // The switch has exactly one case for each of the 23 indices in the table and no default. A
      // positive index therefore always either returns a binding or throws.
      switch(localizedLayoutId) {
        // Example: layoutId equal to SceneLayoutIds.cs__layout_ad_cards maps to 1 in layoutIds, so
        // control lands here and an AdCardsBinding is built only if the tag matches.
        case  LAYOUT_CSLAYOUTADCARDS: {
          // The decoded expected string is the receiver of equals, so the check uses
          // String.equals. A tag that is not a String, or a String with other content, never
          // matches.
          if (ByteStringDecoder.decode(new byte[]{}, 81).equals(tag)) {
            return new AdCardsBinding(component, view);
          }
          // A tag mismatch throws instead of returning null. The message is assembled by
          // TextBuilder from a fresh StringBuilder plus the actual tag, so the bad tag value shows
          // up in the error.
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 254, new StringBuilder(), tag));
        }
        case  LAYOUT_CSLAYOUTCARDSCREEN: {
          if (StringDecoder.decode(new byte[]{}, 51).equals(tag)) {
            return new AppFileInfo(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 125, new StringBuilder(), tag));
        }
        // A layout id can have more than one variant. Here the tag is what picks the single
        // variant this mapper supports; any other tag throws below.
        case  LAYOUT_ECLAYOUTEMPTYSCREEN: {
          if (ByteStringDecoder.decode(new byte[]{}, 159).equals(tag)) {
            // This binding constructor takes only the view; the DataBindingComponent passed in is
            // not handed on.
            return new EmptyScreenBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 181, new StringBuilder(), tag));
        }
        case  LAYOUT_ESCONTENTADVIEW: {
          if (StringDecoder.decode(new byte[]{}, 162).equals(tag)) {
            return new EsContentAdViewBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 96, new StringBuilder(), tag));
        }
        // The cases below all follow the same pattern: compare the tag with one decoded string,
        // build one binding class from the component and view, or throw IllegalArgumentException.
        case  LAYOUT_LSCLAYOUTBATCHAKLCONTAINER: {
          if (StringDecoder.decode(new byte[]{}, 236).equals(tag)) {
            return new LscLayoutBatChaKlContainerBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 152, new StringBuilder(), tag));
        }
        case  LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER: {
          if (StringDecoder.decode(new byte[]{}, 141).equals(tag)) {
            return new DialogLockscreenContainerBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 126, new StringBuilder(), tag));
        }
        case  LAYOUT_NFADTMPLIMAGETEXT: {
          if (StringDecoder.decode(new byte[]{}, 3).equals(tag)) {
            return new AdTmplImageTextBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 134, new StringBuilder(), tag));
        }
        case  LAYOUT_NFADTMPLMEDIAP: {
          if (StringDecoder.decode(new byte[]{}, 249).equals(tag)) {
            return new AdTmplMediaPBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 156, new StringBuilder(), tag));
        }
        case  LAYOUT_NFADTMPLMEDIAV: {
          if (StringDecoder.decode(new byte[]{}, 162).equals(tag)) {
            return new AdTmplMediaVBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 98, new StringBuilder(), tag));
        }
        case  LAYOUT_NFINCNEWSFEEDLIST: {
          if (ByteStringDecoder.decode(new byte[]{}, 253).equals(tag)) {
            // The returned type's name does not follow the layout name. The layoutIds entry and
            // this case must stay in step when either one changes.
            return new FeedBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 72, new StringBuilder(), tag));
        }
        case  LAYOUT_NFLAYOUTTABNEWSFEEDLIST: {
          if (ByteStringDecoder.decode(new byte[]{}, 196).equals(tag)) {
            return new LayoutTabNewsFeedListBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 174, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTGAMEPUSH: {
          if (StringDecoder.decode(new byte[]{}, 92).equals(tag)) {
            // The constructed class name is unlike the layout index name, yet it is the binding
            // returned for this layout, so callers receive it as a ViewDataBinding.
            return new ConfirmClickListener(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 39, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENES: {
          if (StringDecoder.decode(new byte[]{}, 188).equals(tag)) {
            return new AppItemClickListener(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 203, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESBATRRYPRE: {
          if (StringDecoder.decode(new byte[]{}, 164).equals(tag)) {
            return new NfFragmentScenesBatrryPreBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 176, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESCLIPPRE: {
          if (ByteStringDecoder.decode(new byte[]{}, 174).equals(tag)) {
            return new AppListStateObserver(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 143, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPRE: {
          if (StringDecoder.decode(new byte[]{}, 250).equals(tag)) {
            // This binding comes from a resource module package, not this module's binding
            // package, but it is still created here for this module's layout id.
            return new CleanDialog(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 106, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPREAPK: {
          if (StringDecoder.decode(new byte[]{}, 64).equals(tag)) {
            // As with the empty screen case, only the view is passed, so the component is dropped
            // for this layout.
            return new AppNameComparator(view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 1, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL: {
          if (StringDecoder.decode(new byte[]{}, 216).equals(tag)) {
            return new SceneBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 123, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESRESULT: {
          if (StringDecoder.decode(new byte[]{}, 145).equals(tag)) {
            return new DrawVideoController(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 129, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESTASK: {
          if (ByteStringDecoder.decode(new byte[]{}, 46).equals(tag)) {
            // This layout's binding is also built from the view alone, without the component.
            return new LotteryRedPacketSucBinding(view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 80, new StringBuilder(), tag));
        }
        case  LAYOUT_ULLAYOUTUNLOCKADVIDEO: {
          if (ByteStringDecoder.decode(new byte[]{}, 150).equals(tag)) {
            return new AppComponent(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 181, new StringBuilder(), tag));
        }
        case  LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS: {
          if (StringDecoder.decode(new byte[]{}, 177).equals(tag)) {
            return new CheckTask(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 219, new StringBuilder(), tag));
        }
        case  LAYOUT_ULLAYOUTUNLOCKTEMP1: {
          if (StringDecoder.decode(new byte[]{}, 45).equals(tag)) {
            // The last case matches the highest index, 23, which is also the size given to
            // layoutIds.
            return new ItemView(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 156, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the layout id is not one of this module's, because every positive index
    // either returns or throws above.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. It never builds a binding;
   * after the checks it returns null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null at once, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view overload, so only this module's layouts reach the
    // tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws.
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 148));
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout resource id, using 0 as "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag would not find any entry, so it returns 0 directly rather than passing null to
    // the map.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. A missing key gives null, which is mapped to 0 on the next
    // line instead of being unboxed and throwing a NullPointerException.
    Integer tmpVal = LayoutNameLookup.layoutNameIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 12 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The first entry is the androidx base adapters mapper; the rest come from other application
    // and library modules. A new dependent module needs its own line here so that its layouts can
    // be found.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.vig.ads.embed.DataBinderMapperImpl());
    // A new list is built on every call, and each call creates new mapper instances.
    return result;
  }

  /**
   * Nested holder class for the name table. Java initializes a class on its first use, so the map
   * is filled when getLayoutId first reads layoutNameIds.
   */
  public static class LayoutNameLookup {
    /**
     * Keys are tag strings and values are layout resource ids from SceneLayoutIds. The capacity 23
     * matches the number of layouts mapped in layoutIds.
     */
    public static final HashMap<String, Integer> layoutNameIds = new HashMap<String, Integer>(23);

    static {
      // Each key is produced at class initialization by a decoder call with an empty byte array
      // and an integer argument. The value is the layout resource id that the outer layoutIds
      // table uses as its key.
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 3), SceneLayoutIds.cs__layout_ad_cards);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 192), SceneLayoutIds.cs__layout_card_screen);
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 15), SceneLayoutIds.ec__layout_empty_screen);
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 225), SceneLayoutIds.es_content_ad_view);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 112), SceneLayoutIds.lsc__layout_bat_cha_kl_container);
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 27), SceneLayoutIds.lsc__layout_dialog_lockscreen_container);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 75), SceneLayoutIds.nf__ad_tmpl_image_text);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 139), SceneLayoutIds.nf__ad_tmpl_media_p);
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 44), SceneLayoutIds.nf__ad_tmpl_media_v);
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 85), SceneLayoutIds.nf__inc_news_feed_list);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 225), SceneLayoutIds.nf__layout_tab_news_feed_list);
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 119), SceneLayoutIds.nf_fragment_game_push);
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 91), SceneLayoutIds.nf_fragment_scenes);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 199), SceneLayoutIds.nf_fragment_scenes_batrry_pre);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 236), SceneLayoutIds.nf_fragment_scenes_clip_pre);
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 118), SceneLayoutIds.nf_fragment_scenes_pre);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 102), SceneLayoutIds.nf_fragment_scenes_pre_apk);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 236), SceneLayoutIds.nf_fragment_scenes_pre_app_install);
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 76), SceneLayoutIds.nf_fragment_scenes_result);
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 190), SceneLayoutIds.nf_fragment_scenes_task);
      layoutNameIds.put(ByteStringDecoder.decode(new byte[]{}, 217), SceneLayoutIds.ul__layout_unlock_ad_video);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 209), SceneLayoutIds.ul__layout_unlock_red_pack_plus);
      // This is the last of the 23 entries and matches the final entry in layoutIds.
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 96), SceneLayoutIds.ul__layout_unlock_temp1);
    }
  }
}
