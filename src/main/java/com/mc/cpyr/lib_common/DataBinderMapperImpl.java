/*
 * Turns an inflated layout into its binding class for the androidx data binding library. A layout
 * resource id first becomes a small local index through INTERNAL_LAYOUT_ID_LOOKUP. That index
 * selects a switch case, which checks the root view's tag against an expected string and then
 * builds the matching ViewDataBinding subclass. getLayoutId works in the other direction, from a
 * layout name string to a resource id through InnerLayoutIdLookup.sKeys. collectDependencies
 * returns the mappers of other modules, so layout ids unknown here can be resolved by one of them.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;

import com.lsyandroiddc.cqgctsalloy.uu.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.app.common.ui.databinding.DialogCardReissueBinding;
import core.app.common.ui.databinding.FragmentGiftBigDialogBinding;
import core.app.common.ui.databinding.FragmentLotteryRedPacketBinding;
import core.app.common.ui.databinding.ViewToolbarBinding;
import core.app.common.ui.databinding.DialogUnRedPacketBinding;
import core.app.common.ui.databinding.DialogAwardBinding;
import core.app.common.ui.databinding.ViewUserWalletBinding;
import core.app.common.ui.databinding.IntroGuideDialogBinding;
import core.app.common.ui.databinding.ViewDialogPageTemplateBinding;
import app.gift.lib.dialog.databinding.LotteryRedPacketSucBinding;
import core.app.common.ui.databinding.FragmentLoadingDialogBinding;
import core.app.common.ui.databinding.RenderInnerNativeBinding;
import com.mc.cpyr.lib_common.databinding.LibcommonLayoutCashProgressBinding;
import core.app.common.ui.databinding.AdRenderBannerNativeBinding;
import app.common.lib.res.databinding.LibcommonFragmentHeaderBinding;
import core.app.common.ui.databinding.FragmentOpenRedPacketBinding;
import app.gift.dialog.common.databinding.LibcommonFragmentPhraseWrongTipsDialogBinding;
import com.mc.cpyr.lib_common.databinding.LibcommonDialogWithdrawCashBinding;
import app.common.lib.core.databinding.LibcommonDialogMoneyTaskBinding;
import core.app.common.ui.databinding.DialogAwardDoubleRedPacketBinding;
import core.app.common.ui.databinding.FragmentGameGuideDialogBinding;
import com.mc.cpyr.lib_common.databinding.RedPacketDialogBinding;
import core.app.common.ui.databinding.FragmentDialSucDialogBinding;
import core.app.common.ui.databinding.DialogMoreGoldBinding;
import core.app.common.ui.databinding.FragmentStageDialogBinding;
import core.app.common.ui.databinding.DialogAwardRedPacketBinding;
import core.app.common.ui.databinding.FragmentCornucopiaRuleDialogBinding;
import codec.strings.StringDecoder;
import core.strings.message.util.MessageDecoder;
import support.strings.TextDecoder;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * The id table, the name table and the switch must cover the same 27 layouts. A layout that is
 * named in sKeys but missing from INTERNAL_LAYOUT_ID_LOOKUP gets a resource id from getLayoutId,
 * yet getDataBinder then returns null for it. A layout with an index but no switch case also falls
 * through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indices run from 1 to 27 with no gaps and never use 0. SparseIntArray.get returns 0
   * for a missing key, so getDataBinder reads 0 as "not a layout of this module". Reusing 0 or
   * repeating an index would break that test or send two layouts to one case.
   */
  private static final int LAYOUT_LIBCOMMONADRENDERBANNERNATIVE = 1;

  private static final int LAYOUT_LIBCOMMONDIALOGAWARD = 2;

  private static final int LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET = 3;

  private static final int LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET = 4;

  private static final int LAYOUT_LIBCOMMONDIALOGCARDREISSUE = 5;

  private static final int LAYOUT_LIBCOMMONDIALOGMONEYTASK = 6;

  private static final int LAYOUT_LIBCOMMONDIALOGMOREGOLD = 7;

  private static final int LAYOUT_LIBCOMMONDIALOGREDPACKET = 8;

  private static final int LAYOUT_LIBCOMMONDIALOGUNREDPACKET = 9;

  private static final int LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH = 10;

  private static final int LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG = 11;

  private static final int LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG = 12;

  private static final int LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG = 13;

  private static final int LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG = 14;

  private static final int LAYOUT_LIBCOMMONFRAGMENTHEADER = 15;

  private static final int LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG = 16;

  private static final int LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET = 17;

  private static final int LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC = 18;

  private static final int LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET = 19;

  private static final int LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG = 20;

  private static final int LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG = 21;

  private static final int LAYOUT_LIBCOMMONINTROGUIDEDIALOG = 22;

  private static final int LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS = 23;

  private static final int LAYOUT_LIBCOMMONRENDERINNERNATIVE = 24;

  private static final int LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE = 25;

  private static final int LAYOUT_LIBCOMMONVIEWTOOLBAR = 26;

  private static final int LAYOUT_LIBCOMMONVIEWUSERWALLET = 27;

  // Maps layout resource ids to the local indices used in the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put ties one layout resource to its local index, and the 27 puts fit the initial
    // capacity given above. For example, R.layout.libcommon_dialog_award is stored with 2, and
    // that later selects the case that builds DialogAwardBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_ad_render_banner_native, LAYOUT_LIBCOMMONADRENDERBANNERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_award, LAYOUT_LIBCOMMONDIALOGAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_award_double_red_packet, LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_award_red_packet, LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_card_reissue, LAYOUT_LIBCOMMONDIALOGCARDREISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_money_task, LAYOUT_LIBCOMMONDIALOGMONEYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_more_gold, LAYOUT_LIBCOMMONDIALOGMOREGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_red_packet, LAYOUT_LIBCOMMONDIALOGREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_un_red_packet, LAYOUT_LIBCOMMONDIALOGUNREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_dialog_withdraw_cash, LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_cornucopia_rule_dialog, LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_dial_suc_dialog, LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_game_guide_dialog, LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_gift_big_dialog, LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_header, LAYOUT_LIBCOMMONFRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_loading_dialog, LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_lottery_red_packet, LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_lottery_red_packet_suc, LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_open_red_packet, LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_phrase_wrong_tips_dialog, LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_stage_dialolg, LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_intro_guide_dialog, LAYOUT_LIBCOMMONINTROGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_layout_cash_progress, LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_render_inner_native, LAYOUT_LIBCOMMONRENDERINNERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_view_dialog_page_template, LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_view_toolbar, LAYOUT_LIBCOMMONVIEWTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_view_user_wallet, LAYOUT_LIBCOMMONVIEWUSERWALLET);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when layoutId is not
   * in INTERNAL_LAYOUT_ID_LOOKUP. It throws when the layout is known here but the view has no tag,
   * or has a tag other than the one its case expects. Most binding constructors receive the
   * component as well as the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields 0 here and skips directly to the null return. A known id yields a value
    // from 1 to 27, and each of those values has its own case below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check that this view really was inflated from the layout
      // named by layoutId. It is read once and reused by whichever case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is treated as an error, not as "not mine". The
        // caller therefore gets a RuntimeException instead of null and cannot fall back to another
        // mapper.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 92));
      }
      // Every case follows the same steps. It compares a decoded expected tag with the view's tag
      // and returns a new binding on a match. Otherwise it throws IllegalArgumentException with a
      // message built by MessageDecoder from decoded text, a fresh StringBuilder and the actual
      // tag. Because equals is called on the decoded String with the tag as argument, a tag that
      // is not a String never matches and also ends in the exception.
      switch(localizedLayoutId) {
        case  LAYOUT_LIBCOMMONADRENDERBANNERNATIVE: {
          if (TextDecoder.decode(new byte[]{}, 7).equals(tag)) {
            // Worked case: the banner layout id maps to index 1, so this branch runs. A matching
            // tag gives an AdRenderBannerNativeBinding built with both the component and the view.
            return new AdRenderBannerNativeBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 236, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGAWARD: {
          if (StringDecoder.decode(new byte[]{}, 227).equals(tag)) {
            return new DialogAwardBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.joinDecoded(new byte[]{}, 25, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET: {
          if (StringDecoder.decode(new byte[]{}, 191).equals(tag)) {
            return new DialogAwardDoubleRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 105, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET: {
          if (StringDecoder.decode(new byte[]{}, 190).equals(tag)) {
            return new DialogAwardRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 45, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGCARDREISSUE: {
          if (TextDecoder.decode(new byte[]{}, 151).equals(tag)) {
            return new DialogCardReissueBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 79, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGMONEYTASK: {
          if (TextDecoder.decode(new byte[]{}, 46).equals(tag)) {
            // Unlike most cases, this binding is built from the view alone and the component is
            // not passed on. The same holds for the red packet dialog, withdraw cash, fragment
            // header, lottery success, phrase tips and cash progress cases.
            return new LibcommonDialogMoneyTaskBinding(view);
          }
          throw new IllegalArgumentException(MessageDecoder.joinDecoded(new byte[]{}, 108, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGMOREGOLD: {
          if (TextDecoder.decode(new byte[]{}, 3).equals(tag)) {
            return new DialogMoreGoldBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.joinDecoded(new byte[]{}, 254, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGREDPACKET: {
          if (TextDecoder.decode(new byte[]{}, 96).equals(tag)) {
            return new RedPacketDialogBinding(view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 61, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGUNREDPACKET: {
          if (TextDecoder.decode(new byte[]{}, 2).equals(tag)) {
            return new DialogUnRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.joinDecoded(new byte[]{}, 52, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH: {
          if (StringDecoder.decode(new byte[]{}, 212).equals(tag)) {
            return new LibcommonDialogWithdrawCashBinding(view);
          }
          throw new IllegalArgumentException(MessageDecoder.joinDecoded(new byte[]{}, 167, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG: {
          if (StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new FragmentCornucopiaRuleDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 130, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG: {
          if (TextDecoder.decode(new byte[]{}, 142).equals(tag)) {
            return new FragmentDialSucDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 247, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG: {
          if (StringDecoder.decode(new byte[]{}, 88).equals(tag)) {
            return new FragmentGameGuideDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 86, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG: {
          if (TextDecoder.decode(new byte[]{}, 146).equals(tag)) {
            return new FragmentGiftBigDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 219, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTHEADER: {
          if (TextDecoder.decode(new byte[]{}, 89).equals(tag)) {
            return new LibcommonFragmentHeaderBinding(view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 20, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG: {
          if (TextDecoder.decode(new byte[]{}, 52).equals(tag)) {
            return new FragmentLoadingDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.joinDecoded(new byte[]{}, 60, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET: {
          if (TextDecoder.decode(new byte[]{}, 199).equals(tag)) {
            return new FragmentLotteryRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 13, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC: {
          if (TextDecoder.decode(new byte[]{}, 58).equals(tag)) {
            return new LotteryRedPacketSucBinding(view);
          }
          throw new IllegalArgumentException(MessageDecoder.joinDecoded(new byte[]{}, 150, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET: {
          if (TextDecoder.decode(new byte[]{}, 96).equals(tag)) {
            return new FragmentOpenRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.joinDecoded(new byte[]{}, 31, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG: {
          if (TextDecoder.decode(new byte[]{}, 176).equals(tag)) {
            return new LibcommonFragmentPhraseWrongTipsDialogBinding(view);
          }
          throw new IllegalArgumentException(MessageDecoder.joinDecoded(new byte[]{}, 82, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG: {
          if (StringDecoder.decode(new byte[]{}, 65).equals(tag)) {
            return new FragmentStageDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 114, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONINTROGUIDEDIALOG: {
          if (StringDecoder.decode(new byte[]{}, 112).equals(tag)) {
            return new IntroGuideDialogBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 207, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS: {
          if (TextDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new LibcommonLayoutCashProgressBinding(view);
          }
          throw new IllegalArgumentException(MessageDecoder.joinDecoded(new byte[]{}, 191, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONRENDERINNERNATIVE: {
          if (StringDecoder.decode(new byte[]{}, 129).equals(tag)) {
            return new RenderInnerNativeBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.joinDecoded(new byte[]{}, 253, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE: {
          if (TextDecoder.decode(new byte[]{}, 163).equals(tag)) {
            return new ViewDialogPageTemplateBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 208, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONVIEWTOOLBAR: {
          if (TextDecoder.decode(new byte[]{}, 156).equals(tag)) {
            return new ViewToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 74, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONVIEWUSERWALLET: {
          if (TextDecoder.decode(new byte[]{}, 189).equals(tag)) {
            return new ViewUserWalletBinding(component, view);
          }
          throw new IllegalArgumentException(MessageDecoder.appendDecoded(new byte[]{}, 20, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the lookup gave 0. Every index from 1 to 27 has a case that either returns
    // or throws, so a null here always means the id belongs to no layout in this module.
    return null;
  }

  /**
   * Overload for a layout bound across several root views. A null or empty array returns null
   * before any lookup is done. For a known id only the first view's tag is checked, and a missing
   * tag throws. No case builds a binding here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Mirrors the single-view overload: a known layout whose first root has no tag fails
        // loudly instead of returning null.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 232));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null name gets 0, the same value returned for an unknown name, so a caller cannot tell the
    // two apart from the result.
    if (tag == null) {
      return 0;
    }
    // This first access to sKeys runs the nested class's static initializer, so all 27 entries are
    // in place before get is called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a name with no entry gives 0 and not a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list on every call, holding one fresh mapper per listed module, with the androidx
   * base adapters mapper first. The list's initial capacity of 14 matches the number of add calls.
   * Nothing is cached in this class, so repeated calls create new mapper objects each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The base adapters mapper comes from androidx itself. The entries that follow belong to other
    // modules, each exposing its own DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    // Returned as a plain ArrayList, so a caller can change it without affecting later calls,
    // because each call builds a new one.
    return result;
  }

  // Maps layout names to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Keys are layout name strings, decoded once when this class is initialised. Values are the
     * same resource ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP. Passing the result of
     * getLayoutId back into getDataBinder therefore lands in the matching switch case. The map is
     * public, static and mutable.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // The entries follow the same order as the local index constants, one name per layout. If
      // two decoded names were ever equal, the later put would replace the earlier one and that
      // layout could no longer be found by name.
      sKeys.put(StringDecoder.decode(new byte[]{}, 143), R.layout.libcommon_ad_render_banner_native);
      sKeys.put(StringDecoder.decode(new byte[]{}, 145), R.layout.libcommon_dialog_award);
      sKeys.put(StringDecoder.decode(new byte[]{}, 138), R.layout.libcommon_dialog_award_double_red_packet);
      sKeys.put(TextDecoder.decode(new byte[]{}, 97), R.layout.libcommon_dialog_award_red_packet);
      sKeys.put(StringDecoder.decode(new byte[]{}, 20), R.layout.libcommon_dialog_card_reissue);
      sKeys.put(TextDecoder.decode(new byte[]{}, 62), R.layout.libcommon_dialog_money_task);
      sKeys.put(StringDecoder.decode(new byte[]{}, 244), R.layout.libcommon_dialog_more_gold);
      sKeys.put(TextDecoder.decode(new byte[]{}, 30), R.layout.libcommon_dialog_red_packet);
      sKeys.put(TextDecoder.decode(new byte[]{}, 94), R.layout.libcommon_dialog_un_red_packet);
      sKeys.put(StringDecoder.decode(new byte[]{}, 164), R.layout.libcommon_dialog_withdraw_cash);
      sKeys.put(TextDecoder.decode(new byte[]{}, 136), R.layout.libcommon_fragment_cornucopia_rule_dialog);
      sKeys.put(StringDecoder.decode(new byte[]{}, 137), R.layout.libcommon_fragment_dial_suc_dialog);
      sKeys.put(TextDecoder.decode(new byte[]{}, 108), R.layout.libcommon_fragment_game_guide_dialog);
      sKeys.put(StringDecoder.decode(new byte[]{}, 101), R.layout.libcommon_fragment_gift_big_dialog);
      // The header layout resolves to the same id that INTERNAL_LAYOUT_ID_LOOKUP maps to index 15.
      // That index builds a LibcommonFragmentHeaderBinding from the view alone.
      sKeys.put(StringDecoder.decode(new byte[]{}, 30), R.layout.libcommon_fragment_header);
      sKeys.put(StringDecoder.decode(new byte[]{}, 188), R.layout.libcommon_fragment_loading_dialog);
      sKeys.put(TextDecoder.decode(new byte[]{}, 8), R.layout.libcommon_fragment_lottery_red_packet);
      sKeys.put(TextDecoder.decode(new byte[]{}, 34), R.layout.libcommon_fragment_lottery_red_packet_suc);
      sKeys.put(TextDecoder.decode(new byte[]{}, 166), R.layout.libcommon_fragment_open_red_packet);
      sKeys.put(TextDecoder.decode(new byte[]{}, 42), R.layout.libcommon_fragment_phrase_wrong_tips_dialog);
      sKeys.put(TextDecoder.decode(new byte[]{}, 43), R.layout.libcommon_fragment_stage_dialolg);
      sKeys.put(StringDecoder.decode(new byte[]{}, 144), R.layout.libcommon_intro_guide_dialog);
      sKeys.put(TextDecoder.decode(new byte[]{}, 76), R.layout.libcommon_layout_cash_progress);
      sKeys.put(StringDecoder.decode(new byte[]{}, 10), R.layout.libcommon_render_inner_native);
      sKeys.put(TextDecoder.decode(new byte[]{}, 102), R.layout.libcommon_view_dialog_page_template);
      sKeys.put(TextDecoder.decode(new byte[]{}, 83), R.layout.libcommon_view_toolbar);
      // Last of the 27 names. Any name not put in this block makes getLayoutId return 0.
      sKeys.put(TextDecoder.decode(new byte[]{}, 134), R.layout.libcommon_view_user_wallet);
    }
  }
}
