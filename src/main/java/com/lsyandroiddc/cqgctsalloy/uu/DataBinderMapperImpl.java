/*
 * Turns an inflated layout's root view into its binding object. A layout resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small index, and the switch on that index checks the root's tag
 * and constructs the matching binding; getLayoutId runs the other way, from tag to resource id,
 * through InnerLayoutIdLookup. The constants, the lookup entries, the switch cases and the tag
 * table must all name the same 95 layouts: a layout missing from one of them gets null or 0
 * instead of a binding. Layouts this mapper does not know are left to the mapper that
 * collectDependencies lists.
 */
package com.lsyandroiddc.cqgctsalloy.uu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.layout.TabPagerLayoutBinding;
import app.tracking.ContainerTitleBindingImpl;
import app.wifi.databinding.WifiDialogConnectingBinding;
import app.wifi.databinding.WifiDialogCommonBindingImpl;
import app.wifi.databinding.WifiDialogInputPasswordBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indexes run from 1 to 95, one per layout, and are used only inside this class. 0 stays free
   * because SparseIntArray.get answers 0 for an id it lacks, and getDataBinder reads 0 as a layout
   * it does not handle.
   */
  private static final int LAYOUT_WRH = 1;

  private static final int LAYOUT_OPENACTIVITYCONTAINERTITLE = 2;

  /**
   * Indexes 3 to 7 are scenes layouts; the bindings for 3 to 5 receive the component, those for 6
   * and 7 only the view.
   */
  private static final int LAYOUT_SCENESFRAGMENTTASK = 3;

  private static final int LAYOUT_SCENESITEMTASK = 4;

  private static final int LAYOUT_SCENESFRAGMENTSCENESANIM = 5;

  private static final int LAYOUT_SCENESFRAGMENTCOOLDOWN = 6;

  private static final int LAYOUT_SCENESFRAGMENTSIGNALBOOST = 7;

  /**
   * Indexes 8 to 11 are the news container layouts, and all four of their bindings receive the
   * component.
   */
  private static final int LAYOUT_NEWSACTIVITYND = 8;

  private static final int LAYOUT_NEWSADTMPLMEDIASIMPLE = 9;

  private static final int LAYOUT_NEWSFRAGMENTTT = 10;

  private static final int LAYOUT_NEWSFRAGMENTCONTAINER = 11;

  /**
   * Indexes 12 to 14 are the wifi dialogs; their binding classes are imported at the top, so their
   * cases use short names, and all three take the component.
   */
  private static final int LAYOUT_WIFIDIALOGINPUTPASSWORD = 12;

  private static final int LAYOUT_WIFIDIALOGCONNECTING = 13;

  private static final int LAYOUT_WIFIDIALOGCOMMON = 14;

  /**
   * From 15 up to 54 every case builds its binding from the view alone; the component is not
   * passed on.
   */
  private static final int LAYOUT_SCENESFRAGMENTJUNK = 15;

  private static final int LAYOUT_CLEANUPFRAGMENTJUNKDETAIL = 16;

  private static final int LAYOUT_SCENESFRAGMENTSECURITYCHECK = 17;
  /**
   * Indexes 18 and 19, the preview screen and its item, both take their bindings from
   * app.cleanup.gallery.
   */
  private static final int LAYOUT_CLEANUPXACTIVITYPREVIEW = 18;

  private static final int LAYOUT_CLEANUPXITEMGALLERYPREVIEW = 19;
  private static final int LAYOUT_CLEANUPFRAGMENTPOINT = 20;

  private static final int LAYOUT_CLEANUPITEMPOINT = 21;

  /**
   * Indexes 22 to 24 are wifi list layouts, each bound by a class from a different package.
   */
  private static final int LAYOUT_WIFIFRAGMENTWIFILIST = 22;

  private static final int LAYOUT_WIFIITEMWIFIINFO = 23;

  private static final int LAYOUT_WIFIITEMWIFISTATE = 24;
  /**
   * Among 25 to 29, index 27 is built by com.cleanup.app's CleanupCategoryBinding, which needs
   * toggleView, countText and arrowIcon in the layout.
   */
  private static final int LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN = 25;

  private static final int LAYOUT_CLEANUPITEMCHILDDOCUMENT = 26;

  private static final int LAYOUT_CLEANUPITEMMEDIACATOGRY = 27;

  private static final int LAYOUT_CLEANUPXITEMRECYCLED = 28;

  private static final int LAYOUT_CLEANUPXFRAGMENTRECYCLED = 29;

  private static final int LAYOUT_LIBCOMMONFRAGMENTHEADER = 30;

  private static final int LAYOUT_SCENESFRAGMENTENVELOPETEST = 31;

  private static final int LAYOUT_SCENESITEMHOSTDELAY = 32;

  private static final int LAYOUT_SCENESFRAGMENTNETWORKCHECK = 33;

  private static final int LAYOUT_SCENESFRAGMENTLANDINGHEADERNETWORKCHECK = 34;

  private static final int LAYOUT_SCENESITEMWIFIDEVICE = 35;

  private static final int LAYOUT_CLEANUPXFRAGMENTTOOLS = 36;

  private static final int LAYOUT_CLEANUPXTOOLSITEMMENU = 37;

  /**
   * Indexes 38 to 44 are the media clean screens; 44 is built by com.cleanup.app's
   * CleanupItemBinding, which needs thumb_view, check_icon, select_box and size_text.
   */
  private static final int LAYOUT_CLEANUPACTIVITYMEDIACLEAN = 38;

  private static final int LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN = 39;

  private static final int LAYOUT_CLEANUPSORTITEM = 40;

  private static final int LAYOUT_CLEANUPFRAGMENTIMGCLEAN = 41;

  private static final int LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN = 42;

  private static final int LAYOUT_CLEANUPFRAGMENTMEDIACLEAN = 43;

  private static final int LAYOUT_CLEANUPITEMMEDIACHILD = 44;

  private static final int LAYOUT_SCENESFRAGMENTLANDINGHEADERCLEAN = 45;

  private static final int LAYOUT_SCENESFRAGMENTLANDINGCONTENTONEKEYCLEAN = 46;

  private static final int LAYOUT_CLEANUPXITEMBUCKET = 47;

  private static final int LAYOUT_SCENESFRAGMENTLANDINGHEADERDEFAULT = 48;

  /**
   * Indexes 49 to 52 are the tencent_clean and tx_ layouts, bound from com.cleaner.cleanup,
   * app.ui.cleanup and app.cleanup.core.
   */
  private static final int LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN = 49;

  private static final int LAYOUT_CLEANUPTENCENTCLEANHEADER = 50;

  private static final int LAYOUT_CLEANUPTXJUNKCONTAINER = 51;

  private static final int LAYOUT_CLEANUPTXRECONMEND = 52;

  private static final int LAYOUT_CLEANUPITEMMENU = 53;

  private static final int LAYOUT_CLEANUPITEMJUNKCLASSIFY = 54;

  /**
   * From 55 to 61, the guide item and the news items, every binding receives the component again.
   */
  private static final int LAYOUT_SCENESITEMLANDINGGUIDE = 55;

  private static final int LAYOUT_NEWSFRAGMENTSINGLE = 56;

  private static final int LAYOUT_NEWSITEMNEWS = 57;

  private static final int LAYOUT_NEWSITEMNEWSIMAGE = 58;

  private static final int LAYOUT_NEWSITEMNEWSIMAGE3 = 59;

  private static final int LAYOUT_NEWSITEMNEWSAD = 60;

  private static final int LAYOUT_NEWSITEMNEWSVIDEO = 61;

  /**
   * Indexes 62 to 64 come after 65 to 69 in the lookup, in the switch and in the tag table; order
   * has no effect there, only the pairing of each value with its layout.
   */
  private static final int LAYOUT_WIFIFRAGMENTHOME = 62;

  private static final int LAYOUT_WIFIITEMMENUHOME = 63;

  private static final int LAYOUT_WIFIITEMMENUHOMEPLUS = 64;

  /**
   * Indexes 65 to 67 are scenes network and sharing layouts, built from the view alone.
   */
  private static final int LAYOUT_SCENESFRAGMENTNETWORKTEST = 65;

  private static final int LAYOUT_SCENESLAYOUTAPSHARE = 66;

  private static final int LAYOUT_SCENESLAYOUTSETTINGPERREQUIRE = 67;

  private static final int LAYOUT_WIFIFRAGMENTDETAIL = 68;

  private static final int LAYOUT_WIFIITEMDETAIL = 69;

  private static final int LAYOUT_SCENESFRAGMENTLANDINGNEWS = 70;

  private static final int LAYOUT_SCENESFRAGMENTLANDINGHEADERREPORT = 71;

  private static final int LAYOUT_OPENINCLUDEHEADER = 72;

  private static final int LAYOUT_SCENESCOMMONINCLUDEWATCHTIP = 73;

  /**
   * Indexes 74 and 75 are the parent and child rows of the junk detail list, both bound from
   * app.tools.
   */
  private static final int LAYOUT_CLEANUPITEMJUNKDETAILPARENT = 74;

  private static final int LAYOUT_CLEANUPITEMJUNKDETAILCHILD = 75;

  /**
   * Indexes 76 and 77, the wifi menu dialog and its item, both pass the component.
   */
  private static final int LAYOUT_WIFIDIALOGMENU = 76;

  private static final int LAYOUT_WIFIITEMDIALOGMENU = 77;

  private static final int LAYOUT_SCENESACTIVITYENVELOPETEST = 78;

  /**
   * Indexes 79 to 81 are the mine menu rows, all from app.client.feature.mine.
   */
  private static final int LAYOUT_MINEITEMMENU = 79;

  private static final int LAYOUT_MINEITEMMENUDETAIL = 80;

  private static final int LAYOUT_MINEITEMMENUAPK = 81;

  /**
   * Indexes 82 to 84 are ad templates bound from ads.binding; the double underscore in their
   * layout names carries into the tags that are checked.
   */
  private static final int LAYOUT_ADTMPLCARDBTNIMAGE = 82;

  private static final int LAYOUT_ADTMPLMINITILE = 83;

  private static final int LAYOUT_ADTMPLTWOBTNIMAGE = 84;

  private static final int LAYOUT_SCENESFRAGMENTLANDINGCONTENTNEWS = 85;
  /**
   * Indexes 86 and 87 also have double-underscore layout names; the case for 87 passes null as its
   * component.
   */
  private static final int LAYOUT_ECLAYOUTEMPTYSCREEN = 86;
  private static final int LAYOUT_NFINCNEWSFEEDLIST = 87;

  /**
   * Indexes 88 to 95 mix the two shapes: the bindings for 89, 90, 92 and 94 take the component,
   * the others only the view.
   */
  private static final int LAYOUT_NFFRAGMENTSCENESTASK = 88;

  private static final int LAYOUT_SCENESITEMWIFIDEVICEDETAIL = 89;

  private static final int LAYOUT_WIFIITEMCONNECTING = 90;

  private static final int LAYOUT_NFFRAGMENTSCENESPREAPK = 91;

  private static final int LAYOUT_SCENESITEMSECURITYCHECK = 92;

  private static final int LAYOUT_WIFIITEMMENUTITLE = 93;

  private static final int LAYOUT_SCENESITEMHOMEFOOTER = 94;

  /**
   * 95 is the highest index; a new layout would take 96 and need matching entries in the lookup,
   * the switch and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_CLEANUPXITEMGALLERY = 95;

  /**
   * Maps a layout resource id to its index. 15 is only the starting capacity, and the array grows
   * to hold all 95 entries; it is filled once, in the static block, and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put ties one layout id to its index. The order of puts does not matter, since
    // SparseIntArray keeps its keys sorted for binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wrh, LAYOUT_WRH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_activity_container_title, LAYOUT_OPENACTIVITYCONTAINERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_task, LAYOUT_SCENESFRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_item_task, LAYOUT_SCENESITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_scenes_anim, LAYOUT_SCENESFRAGMENTSCENESANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_cool_down, LAYOUT_SCENESFRAGMENTCOOLDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_signal_boost, LAYOUT_SCENESFRAGMENTSIGNALBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity_nd, LAYOUT_NEWSACTIVITYND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_ad_tmpl_media_simple, LAYOUT_NEWSADTMPLMEDIASIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_fragment_tt, LAYOUT_NEWSFRAGMENTTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_fragment_container, LAYOUT_NEWSFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_input_password, LAYOUT_WIFIDIALOGINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_connecting, LAYOUT_WIFIDIALOGCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_common, LAYOUT_WIFIDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_junk, LAYOUT_SCENESFRAGMENTJUNK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_fragment_junk_detail, LAYOUT_CLEANUPFRAGMENTJUNKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_security_check, LAYOUT_SCENESFRAGMENTSECURITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanupx_activity_preview, LAYOUT_CLEANUPXACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanupx_item_gallery_preview, LAYOUT_CLEANUPXITEMGALLERYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_fragment_point, LAYOUT_CLEANUPFRAGMENTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_point, LAYOUT_CLEANUPITEMPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_fragment_wifi_list, LAYOUT_WIFIFRAGMENTWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_wifi_info, LAYOUT_WIFIITEMWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_wifi_state, LAYOUT_WIFIITEMWIFISTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_fragment_document_sort_clean, LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_child_document, LAYOUT_CLEANUPITEMCHILDDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_media_catogry, LAYOUT_CLEANUPITEMMEDIACATOGRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanupx_item_recycled, LAYOUT_CLEANUPXITEMRECYCLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanupx_fragment_recycled, LAYOUT_CLEANUPXFRAGMENTRECYCLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.libcommon_fragment_header, LAYOUT_LIBCOMMONFRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_envelope_test, LAYOUT_SCENESFRAGMENTENVELOPETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_item_host_delay, LAYOUT_SCENESITEMHOSTDELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_network_check, LAYOUT_SCENESFRAGMENTNETWORKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_landing_header_network_check, LAYOUT_SCENESFRAGMENTLANDINGHEADERNETWORKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_item_wifi_device, LAYOUT_SCENESITEMWIFIDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanupx_fragment_tools, LAYOUT_CLEANUPXFRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanupx_tools_item_menu, LAYOUT_CLEANUPXTOOLSITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_activity_media_clean, LAYOUT_CLEANUPACTIVITYMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_fragment_document_clean, LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_sort_item, LAYOUT_CLEANUPSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_fragment_img_clean, LAYOUT_CLEANUPFRAGMENTIMGCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_fragment_video_clean, LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_fragment_media_clean, LAYOUT_CLEANUPFRAGMENTMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_media_child, LAYOUT_CLEANUPITEMMEDIACHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_landing_header_clean, LAYOUT_SCENESFRAGMENTLANDINGHEADERCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_landing_content_one_key_clean, LAYOUT_SCENESFRAGMENTLANDINGCONTENTONEKEYCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanupx_item_bucket, LAYOUT_CLEANUPXITEMBUCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_landing_header_default, LAYOUT_SCENESFRAGMENTLANDINGHEADERDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_fragment_tencent_clean, LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_tencent_clean_header, LAYOUT_CLEANUPTENCENTCLEANHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_tx_junk_container, LAYOUT_CLEANUPTXJUNKCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_tx_reconmend, LAYOUT_CLEANUPTXRECONMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_menu, LAYOUT_CLEANUPITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_junk_classify, LAYOUT_CLEANUPITEMJUNKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_item_landing_guide, LAYOUT_SCENESITEMLANDINGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_fragment_single, LAYOUT_NEWSFRAGMENTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_news, LAYOUT_NEWSITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_news_image, LAYOUT_NEWSITEMNEWSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_news_image3, LAYOUT_NEWSITEMNEWSIMAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_news_ad, LAYOUT_NEWSITEMNEWSAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_news_video, LAYOUT_NEWSITEMNEWSVIDEO);
    // network_test (65) is put before wifi_fragment_home (62); the lookup does not depend on that
    // order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_network_test, LAYOUT_SCENESFRAGMENTNETWORKTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_layout_ap_share, LAYOUT_SCENESLAYOUTAPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_layout_setting_per_require, LAYOUT_SCENESLAYOUTSETTINGPERREQUIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_fragment_detail, LAYOUT_WIFIFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_detail, LAYOUT_WIFIITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_fragment_home, LAYOUT_WIFIFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_menu_home, LAYOUT_WIFIITEMMENUHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_menu_home_plus, LAYOUT_WIFIITEMMENUHOMEPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_landing_news, LAYOUT_SCENESFRAGMENTLANDINGNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_landing_header_report, LAYOUT_SCENESFRAGMENTLANDINGHEADERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_include_header, LAYOUT_OPENINCLUDEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_common_include_watch_tip, LAYOUT_SCENESCOMMONINCLUDEWATCHTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_junk_detail_parent, LAYOUT_CLEANUPITEMJUNKDETAILPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_junk_detail_child, LAYOUT_CLEANUPITEMJUNKDETAILCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_menu, LAYOUT_WIFIDIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_dialog_menu, LAYOUT_WIFIITEMDIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_activity_envelope_test, LAYOUT_SCENESACTIVITYENVELOPETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_menu, LAYOUT_MINEITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_menu_detail, LAYOUT_MINEITEMMENUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_menu_apk, LAYOUT_MINEITEMMENUAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad__tmpl_card_btn_image, LAYOUT_ADTMPLCARDBTNIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad__tmpl_mini_tile, LAYOUT_ADTMPLMINITILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad__tmpl_two_btn_image, LAYOUT_ADTMPLTWOBTNIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_fragment_landing_content_news, LAYOUT_SCENESFRAGMENTLANDINGCONTENTNEWS);
    // Layout names with a double underscore are used exactly as they stand, here and in the tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ec__layout_empty_screen, LAYOUT_ECLAYOUTEMPTYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nf__inc_news_feed_list, LAYOUT_NFINCNEWSFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nf_fragment_scenes_task, LAYOUT_NFFRAGMENTSCENESTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_item_wifi_device_detail, LAYOUT_SCENESITEMWIFIDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_connecting, LAYOUT_WIFIITEMCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nf_fragment_scenes_pre_apk, LAYOUT_NFFRAGMENTSCENESPREAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_item_security_check, LAYOUT_SCENESITEMSECURITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_menu_title, LAYOUT_WIFIITEMMENUTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenes_item_home_footer, LAYOUT_SCENESITEMHOMEFOOTER);
    // Last of the 95 entries; a layout id not put here makes getDataBinder return null for it even
    // if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanupx_item_gallery, LAYOUT_CLEANUPXITEMGALLERY);
  }

  /**
   * Binds a single-root layout. For example, cleanup_item_media_child gives index 44, its tag must
   * equal layout/cleanup_item_media_child_0, and the result is com.cleanup.app's
   * CleanupItemBinding. An unknown layout id gives null, and a known layout whose root has a
   * missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, the one value that no constant uses.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag is the marker that data binding places on a processed layout; a root
      // inflated without it has no tag and fails below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls into the next, and no known index
      // reaches the final return.
      switch(localizedLayoutId) {
        // Index 1. Only the exact tag layout/wrh_0 is accepted; a root tagged for another
        // configuration, such as layout-land/wrh_0, throws here.
        case  LAYOUT_WRH: {
          if ("layout/wrh_0".equals(tag)) {
            return new TabPagerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wrh is invalid. Received: " + tag);
        }
        // Index 2 builds the imported ContainerTitleBindingImpl with the caller's component; a
        // mismatched tag throws, and the message quotes the tag received.
        case  LAYOUT_OPENACTIVITYCONTAINERTITLE: {
          if ("layout/open_activity_container_title_0".equals(tag)) {
            return new ContainerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_activity_container_title is invalid. Received: " + tag);
        }
        // Index 3. TaskBinding from app.core.feature receives both the component and the root
        // view.
        case  LAYOUT_SCENESFRAGMENTTASK: {
          if ("layout/scenes_fragment_task_0".equals(tag)) {
            return new app.core.feature.databinding.TaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_task is invalid. Received: " + tag);
        }
        // Index 4. TaskItemViews from app.tools also receives the component.
        case  LAYOUT_SCENESITEMTASK: {
          if ("layout/scenes_item_task_0".equals(tag)) {
            return new app.tools.databinding.TaskItemViews(component, view);
          }
          throw new IllegalArgumentException("The tag for scenes_item_task is invalid. Received: " + tag);
        }
        // Index 5, the last of the scenes layouts at the start of the switch whose binding
        // receives the component.
        case  LAYOUT_SCENESFRAGMENTSCENESANIM: {
          if ("layout/scenes_fragment_scenes_anim_0".equals(tag)) {
            return new app.tools.databinding.ScenesAnimBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_scenes_anim is invalid. Received: " + tag);
        }
        // Index 6. app.tools' CoolDownFragmentBinding is one of three classes of that simple name
        // in this switch, so the full package picks it; the others come from app.news.client.main
        // and app.wifi.
        case  LAYOUT_SCENESFRAGMENTCOOLDOWN: {
          if ("layout/scenes_fragment_cool_down_0".equals(tag)) {
            return new app.tools.databinding.CoolDownFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_cool_down is invalid. Received: " + tag);
        }
        // Index 7. The signal_boost layout is bound by ScenesFragmentEldaTecBinding, built from
        // the view alone.
        case  LAYOUT_SCENESFRAGMENTSIGNALBOOST: {
          if ("layout/scenes_fragment_signal_boost_0".equals(tag)) {
            return new com.scenes.app.databinding.ScenesFragmentEldaTecBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_signal_boost is invalid. Received: " + tag);
        }
        // Index 8. The news activity's binding receives the component.
        case  LAYOUT_NEWSACTIVITYND: {
          if ("layout/news_activity_nd_0".equals(tag)) {
            return new app.news.ui.main.databinding.ActivityNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity_nd is invalid. Received: " + tag);
        }
        // Index 9. NewsAdTmplMediaSimpleBinding comes from app.news.ui itself, not from a
        // databinding subpackage.
        case  LAYOUT_NEWSADTMPLMEDIASIMPLE: {
          if ("layout/news_ad_tmpl_media_simple_0".equals(tag)) {
            return new app.news.ui.NewsAdTmplMediaSimpleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_ad_tmpl_media_simple is invalid. Received: " + tag);
        }
        // Index 10. news_fragment_tt uses app.news.client.main's CoolDownFragmentBinding, which
        // takes the component, unlike the app.tools class of that name at index 6.
        case  LAYOUT_NEWSFRAGMENTTT: {
          if ("layout/news_fragment_tt_0".equals(tag)) {
            return new app.news.client.main.databinding.CoolDownFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment_tt is invalid. Received: " + tag);
        }
        // Index 11, the news container. A root whose tag is null never reaches this case, because
        // the null check above throws first.
        case  LAYOUT_NEWSFRAGMENTCONTAINER: {
          if ("layout/news_fragment_container_0".equals(tag)) {
            return new app.news.ui.main.databinding.FragmentNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment_container is invalid. Received: " + tag);
        }
        // Index 12. The imported password-input binding is built with the component.
        case  LAYOUT_WIFIDIALOGINPUTPASSWORD: {
          if ("layout/wifi_dialog_input_password_0".equals(tag)) {
            return new WifiDialogInputPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_dialog_input_password is invalid. Received: " + tag);
        }
        // Index 13, the connecting dialog, shaped like 12: an imported class built with the
        // component.
        case  LAYOUT_WIFIDIALOGCONNECTING: {
          if ("layout/wifi_dialog_connecting_0".equals(tag)) {
            return new WifiDialogConnectingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_dialog_connecting is invalid. Received: " + tag);
        }
        // Index 14 builds WifiDialogCommonBindingImpl, an Impl class, while 12 and 13 build
        // classes with plain Binding names.
        case  LAYOUT_WIFIDIALOGCOMMON: {
          if ("layout/wifi_dialog_common_0".equals(tag)) {
            return new WifiDialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_dialog_common is invalid. Received: " + tag);
        }
        // Index 15, the first of the run up to 54 that is built from the view alone.
        case  LAYOUT_SCENESFRAGMENTJUNK: {
          if ("layout/scenes_fragment_junk_0".equals(tag)) {
            return new app.tools.databinding.FragmentJunkBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_junk is invalid. Received: " + tag);
        }
        // Index 16. com.vellafen.sceneslib binds the junk detail page here and the ap_share layout
        // at index 66.
        case  LAYOUT_CLEANUPFRAGMENTJUNKDETAIL: {
          if ("layout/cleanup_fragment_junk_detail_0".equals(tag)) {
            return new com.vellafen.sceneslib.databinding.CleanupFragmentJunkDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_fragment_junk_detail is invalid. Received: " + tag);
        }
        // Index 17. app.lib.scenes also supplies the bindings for indexes 45, 46, 48 and 65.
        case  LAYOUT_SCENESFRAGMENTSECURITYCHECK: {
          if ("layout/scenes_fragment_security_check_0".equals(tag)) {
            return new app.lib.scenes.databinding.SecurityCheckBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_security_check is invalid. Received: " + tag);
        }
        // Index 18. The preview activity's root must carry layout/cleanupx_activity_preview_0, or
        // no binding is constructed.
        case  LAYOUT_CLEANUPXACTIVITYPREVIEW: {
          if ("layout/cleanupx_activity_preview_0".equals(tag)) {
            return new app.cleanup.gallery.databinding.ActivityPreviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanupx_activity_preview is invalid. Received: " + tag);
        }
        // Index 19. PreviewItemView is this layout's binding, built from the view only.
        case  LAYOUT_CLEANUPXITEMGALLERYPREVIEW: {
          if ("layout/cleanupx_item_gallery_preview_0".equals(tag)) {
            return new app.cleanup.gallery.databinding.PreviewItemView(view);
          }
          throw new IllegalArgumentException("The tag for cleanupx_item_gallery_preview is invalid. Received: " + tag);
        }
        // Index 20. PointBinding comes from app.modules.cleanup.main.
        case  LAYOUT_CLEANUPFRAGMENTPOINT: {
          if ("layout/cleanup_fragment_point_0".equals(tag)) {
            return new app.modules.cleanup.main.databinding.PointBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_fragment_point is invalid. Received: " + tag);
        }
        // Index 21. cleanup_item_point is bound by app.cleanup.result.point's ItemCleanupBinding.
        case  LAYOUT_CLEANUPITEMPOINT: {
          if ("layout/cleanup_item_point_0".equals(tag)) {
            return new app.cleanup.result.point.databinding.ItemCleanupBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_point is invalid. Received: " + tag);
        }
        // Index 22. The wifi list fragment is bound from app.module.wifi.main.
        case  LAYOUT_WIFIFRAGMENTWIFILIST: {
          if ("layout/wifi_fragment_wifi_list_0".equals(tag)) {
            return new app.module.wifi.main.databinding.FragmentWifiListBinding(view);
          }
          throw new IllegalArgumentException("The tag for wifi_fragment_wifi_list is invalid. Received: " + tag);
        }
        // Index 23. The wifi info item is bound by app.wifi's CountdownObserver, which this method
        // returns as a ViewDataBinding.
        case  LAYOUT_WIFIITEMWIFIINFO: {
          if ("layout/wifi_item_wifi_info_0".equals(tag)) {
            return new app.wifi.databinding.CountdownObserver(view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_wifi_info is invalid. Received: " + tag);
        }
        // Index 24. WifiItemWifiStateBinding comes from app.wifi.feature.ui.
        case  LAYOUT_WIFIITEMWIFISTATE: {
          if ("layout/wifi_item_wifi_state_0".equals(tag)) {
            return new app.wifi.feature.ui.databinding.WifiItemWifiStateBinding(view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_wifi_state is invalid. Received: " + tag);
        }
        // Index 25. The document sort page is bound from app.cleanup.resource.
        case  LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN: {
          if ("layout/cleanup_fragment_document_sort_clean_0".equals(tag)) {
            return new app.cleanup.resource.databinding.CleanupFragmentDocumentSortCleanBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_fragment_document_sort_clean is invalid. Received: " + tag);
        }
        // Index 26. The child document row is bound from app.main.
        case  LAYOUT_CLEANUPITEMCHILDDOCUMENT: {
          if ("layout/cleanup_item_child_document_0".equals(tag)) {
            return new app.main.databinding.CleanupItemChildDocumentBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_child_document is invalid. Received: " + tag);
        }
        // Index 27. com.cleanup.app's CleanupCategoryBinding looks up toggleView, countText and
        // arrowIcon under this root and hands ViewDataBinding no component.
        case  LAYOUT_CLEANUPITEMMEDIACATOGRY: {
          if ("layout/cleanup_item_media_catogry_0".equals(tag)) {
            return new com.cleanup.app.databinding.CleanupCategoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_media_catogry is invalid. Received: " + tag);
        }
        // Index 28. This is app.modules.cleanup's CleanupItemBinding, not the com.cleanup.app
        // class of the same name that index 44 builds.
        case  LAYOUT_CLEANUPXITEMRECYCLED: {
          if ("layout/cleanupx_item_recycled_0".equals(tag)) {
            return new app.modules.cleanup.databinding.CleanupItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanupx_item_recycled is invalid. Received: " + tag);
        }
        // Index 29. RecycledBinding from app.gallery.ui binds the recycled list fragment.
        case  LAYOUT_CLEANUPXFRAGMENTRECYCLED: {
          if ("layout/cleanupx_fragment_recycled_0".equals(tag)) {
            return new app.gallery.ui.databinding.RecycledBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanupx_fragment_recycled is invalid. Received: " + tag);
        }
        // Index 30. The shared header fragment's binding comes from app.common.lib.res.
        case  LAYOUT_LIBCOMMONFRAGMENTHEADER: {
          if ("layout/libcommon_fragment_header_0".equals(tag)) {
            return new app.common.lib.res.databinding.LibcommonFragmentHeaderBinding(view);
          }
          throw new IllegalArgumentException("The tag for libcommon_fragment_header is invalid. Received: " + tag);
        }
        // Index 31. com.app.scenes binds the envelope test fragment here and its activity at index
        // 78.
        case  LAYOUT_SCENESFRAGMENTENVELOPETEST: {
          if ("layout/scenes_fragment_envelope_test_0".equals(tag)) {
            return new com.app.scenes.databinding.ScenesFragmentEnvelopeTestBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_envelope_test is invalid. Received: " + tag);
        }
        // Index 32. app.main.tools also binds the wifi device item at index 35.
        case  LAYOUT_SCENESITEMHOSTDELAY: {
          if ("layout/scenes_item_host_delay_0".equals(tag)) {
            return new app.main.tools.databinding.ScenesItemHostDelayBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_item_host_delay is invalid. Received: " + tag);
        }
        // Index 33. The network check fragment is bound by NetworkCheckBindingBase, built from the
        // view.
        case  LAYOUT_SCENESFRAGMENTNETWORKCHECK: {
          if ("layout/scenes_fragment_network_check_0".equals(tag)) {
            return new app.tools.databinding.NetworkCheckBindingBase(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_network_check is invalid. Received: " + tag);
        }
        // Index 34. The network check landing header is bound by app.tools' DataHolder.
        case  LAYOUT_SCENESFRAGMENTLANDINGHEADERNETWORKCHECK: {
          if ("layout/scenes_fragment_landing_header_network_check_0".equals(tag)) {
            return new app.tools.databinding.DataHolder(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_landing_header_network_check is invalid. Received: " + tag);
        }
        // Index 35, the second binding from app.main.tools, after index 32.
        case  LAYOUT_SCENESITEMWIFIDEVICE: {
          if ("layout/scenes_item_wifi_device_0".equals(tag)) {
            return new app.main.tools.databinding.ScenesItemWifiDeviceBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_item_wifi_device is invalid. Received: " + tag);
        }
        // Index 36. The tools fragment is bound from app.scenes.module.
        case  LAYOUT_CLEANUPXFRAGMENTTOOLS: {
          if ("layout/cleanupx_fragment_tools_0".equals(tag)) {
            return new app.scenes.module.databinding.CleanupxFragmentToolsBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanupx_fragment_tools is invalid. Received: " + tag);
        }
        // Index 37. The tools menu item layout is bound by app.tools' ToolsItemBinding.
        case  LAYOUT_CLEANUPXTOOLSITEMMENU: {
          if ("layout/cleanupx_tools_item_menu_0".equals(tag)) {
            return new app.tools.databinding.ToolsItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanupx_tools_item_menu is invalid. Received: " + tag);
        }
        // Index 38. The media clean activity is bound by CyleLorBinding from app.cleanup.cylelor.
        case  LAYOUT_CLEANUPACTIVITYMEDIACLEAN: {
          if ("layout/cleanup_activity_media_clean_0".equals(tag)) {
            return new app.cleanup.cylelor.databinding.CyleLorBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_activity_media_clean is invalid. Received: " + tag);
        }
        // Index 39. app.cleanup.module also binds the junk classify item at index 54.
        case  LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN: {
          if ("layout/cleanup_fragment_document_clean_0".equals(tag)) {
            return new app.cleanup.module.databinding.FragmentDocumentCleanBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_fragment_document_clean is invalid. Received: " + tag);
        }
        // Index 40. The sort item layout is bound by app.cleanup.core's CleanDialog.
        case  LAYOUT_CLEANUPSORTITEM: {
          if ("layout/cleanup_sort_item_0".equals(tag)) {
            return new app.cleanup.core.databinding.CleanDialog(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_sort_item is invalid. Received: " + tag);
        }
        // Index 41. The image clean fragment is bound by CleanupFragmentMeldeDorBinding.
        case  LAYOUT_CLEANUPFRAGMENTIMGCLEAN: {
          if ("layout/cleanup_fragment_img_clean_0".equals(tag)) {
            return new app.cleanup.databinding.CleanupFragmentMeldeDorBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_fragment_img_clean is invalid. Received: " + tag);
        }
        // Index 42. com.cleaner.cleanup's DrawAdHolder is a different class from
        // app.news.client.main's DrawAdHolder at index 56, which also takes the component.
        case  LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN: {
          if ("layout/cleanup_fragment_video_clean_0".equals(tag)) {
            return new com.cleaner.cleanup.databinding.DrawAdHolder(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_fragment_video_clean is invalid. Received: " + tag);
        }
        // Index 43. app.meldedor.common's CleanFragmentBinding; index 46 builds a different class
        // of that name, from app.lib.scenes.
        case  LAYOUT_CLEANUPFRAGMENTMEDIACLEAN: {
          if ("layout/cleanup_fragment_media_clean_0".equals(tag)) {
            return new app.meldedor.common.databinding.CleanFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_fragment_media_clean is invalid. Received: " + tag);
        }
        // Index 44. com.cleanup.app's CleanupItemBinding finds thumb_view, check_icon, select_box
        // and size_text; a missing id makes its constructor throw.
        case  LAYOUT_CLEANUPITEMMEDIACHILD: {
          if ("layout/cleanup_item_media_child_0".equals(tag)) {
            return new com.cleanup.app.databinding.CleanupItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_media_child is invalid. Received: " + tag);
        }
        // Index 45 builds app.lib.scenes' NewsFragment, while index 52 builds app.cleanup.core's
        // class of that name.
        case  LAYOUT_SCENESFRAGMENTLANDINGHEADERCLEAN: {
          if ("layout/scenes_fragment_landing_header_clean_0".equals(tag)) {
            return new app.lib.scenes.databinding.NewsFragment(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_landing_header_clean is invalid. Received: " + tag);
        }
        // Index 46. app.lib.scenes' CleanFragmentBinding binds the one-key clean content.
        case  LAYOUT_SCENESFRAGMENTLANDINGCONTENTONEKEYCLEAN: {
          if ("layout/scenes_fragment_landing_content_one_key_clean_0".equals(tag)) {
            return new app.lib.scenes.databinding.CleanFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_landing_content_one_key_clean is invalid. Received: " + tag);
        }
        // Index 47. BucketViews from com.app.cleanup binds the bucket item.
        case  LAYOUT_CLEANUPXITEMBUCKET: {
          if ("layout/cleanupx_item_bucket_0".equals(tag)) {
            return new com.app.cleanup.databinding.BucketViews(view);
          }
          throw new IllegalArgumentException("The tag for cleanupx_item_bucket is invalid. Received: " + tag);
        }
        // Index 48. The default landing header is bound by app.lib.scenes' ErrorMapper.
        case  LAYOUT_SCENESFRAGMENTLANDINGHEADERDEFAULT: {
          if ("layout/scenes_fragment_landing_header_default_0".equals(tag)) {
            return new app.lib.scenes.databinding.ErrorMapper(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_landing_header_default is invalid. Received: " + tag);
        }
        // Index 49. The tencent clean fragment is bound from com.cleaner.cleanup, the package
        // behind index 42.
        case  LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN: {
          if ("layout/cleanup_fragment_tencent_clean_0".equals(tag)) {
            return new com.cleaner.cleanup.databinding.CleanupFragmentTencentCleanBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_fragment_tencent_clean is invalid. Received: " + tag);
        }
        // Index 50. The tencent clean header is bound from app.ui.cleanup, which also binds index
        // 51.
        case  LAYOUT_CLEANUPTENCENTCLEANHEADER: {
          if ("layout/cleanup_tencent_clean_header_0".equals(tag)) {
            return new app.ui.cleanup.databinding.CleanHeaderBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_tencent_clean_header is invalid. Received: " + tag);
        }
        // Index 51. The tx junk container is bound by ChannelInfo.
        case  LAYOUT_CLEANUPTXJUNKCONTAINER: {
          if ("layout/cleanup_tx_junk_container_0".equals(tag)) {
            return new app.ui.cleanup.databinding.ChannelInfo(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_tx_junk_container is invalid. Received: " + tag);
        }
        // Index 52. app.cleanup.core's NewsFragment, from the package that also gives CleanDialog
        // at index 40.
        case  LAYOUT_CLEANUPTXRECONMEND: {
          if ("layout/cleanup_tx_reconmend_0".equals(tag)) {
            return new app.cleanup.core.databinding.NewsFragment(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_tx_reconmend is invalid. Received: " + tag);
        }
        // Index 53. cleanup_item_menu is bound from app.cleanup.res.
        case  LAYOUT_CLEANUPITEMMENU: {
          if ("layout/cleanup_item_menu_0".equals(tag)) {
            return new app.cleanup.res.databinding.CleanupItemMenuBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_menu is invalid. Received: " + tag);
        }
        // Index 54, the last of the view-only run that began at 15.
        case  LAYOUT_CLEANUPITEMJUNKCLASSIFY: {
          if ("layout/cleanup_item_junk_classify_0".equals(tag)) {
            return new app.cleanup.module.databinding.CleanupItemJunkClassifyBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_junk_classify is invalid. Received: " + tag);
        }
        // Index 55. ItemCardBinding gets the component again, as do the news bindings up to 61.
        case  LAYOUT_SCENESITEMLANDINGGUIDE: {
          if ("layout/scenes_item_landing_guide_0".equals(tag)) {
            return new app.tools.databinding.ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scenes_item_landing_guide is invalid. Received: " + tag);
        }
        // Index 56. The single news fragment uses app.news.client.main's DrawAdHolder, built with
        // the component.
        case  LAYOUT_NEWSFRAGMENTSINGLE: {
          if ("layout/news_fragment_single_0".equals(tag)) {
            return new app.news.client.main.databinding.DrawAdHolder(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment_single is invalid. Received: " + tag);
        }
        // Index 57, the plain news item, from app.lockscreen, which also binds 58 to 60.
        case  LAYOUT_NEWSITEMNEWS: {
          if ("layout/news_item_news_0".equals(tag)) {
            return new app.lockscreen.databinding.NewsItemNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_news is invalid. Received: " + tag);
        }
        // Index 58. NewsImageBinding binds news_item_news_image.
        case  LAYOUT_NEWSITEMNEWSIMAGE: {
          if ("layout/news_item_news_image_0".equals(tag)) {
            return new app.lockscreen.databinding.NewsImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_news_image is invalid. Received: " + tag);
        }
        // Index 59. The three-image variant has its own layout and tag, separate from 58's.
        case  LAYOUT_NEWSITEMNEWSIMAGE3: {
          if ("layout/news_item_news_image3_0".equals(tag)) {
            return new app.lockscreen.databinding.NewsItemNewsImage3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_news_image3 is invalid. Received: " + tag);
        }
        // Index 60. The news ad item, the last of the app.lockscreen bindings.
        case  LAYOUT_NEWSITEMNEWSAD: {
          if ("layout/news_item_news_ad_0".equals(tag)) {
            return new app.lockscreen.databinding.NewsAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_news_ad is invalid. Received: " + tag);
        }
        // Index 61. The video news item comes from app.main.feature.news, not from app.lockscreen
        // like 57 to 60.
        case  LAYOUT_NEWSITEMNEWSVIDEO: {
          if ("layout/news_item_news_video_0".equals(tag)) {
            return new app.main.feature.news.databinding.NewsItemVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_news_video is invalid. Received: " + tag);
        }
        // Index 65. Cases need not follow index order: 65 to 69 come before 62 to 64, and the
        // switch dispatches on the value alone.
        case  LAYOUT_SCENESFRAGMENTNETWORKTEST: {
          if ("layout/scenes_fragment_network_test_0".equals(tag)) {
            return new app.lib.scenes.databinding.NetworkTestBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_network_test is invalid. Received: " + tag);
        }
        // Index 66, the second com.vellafen.sceneslib binding, after index 16.
        case  LAYOUT_SCENESLAYOUTAPSHARE: {
          if ("layout/scenes_layout_ap_share_0".equals(tag)) {
            return new com.vellafen.sceneslib.databinding.ScenesLayoutApShareBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_layout_ap_share is invalid. Received: " + tag);
        }
        // Index 67. The setting_per_require layout is bound by WifiApBinding from app.ui.scenes.
        case  LAYOUT_SCENESLAYOUTSETTINGPERREQUIRE: {
          if ("layout/scenes_layout_setting_per_require_0".equals(tag)) {
            return new app.ui.scenes.databinding.WifiApBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_layout_setting_per_require is invalid. Received: " + tag);
        }
        // Index 68. The wifi detail fragment is bound from com.app.module.wifi.
        case  LAYOUT_WIFIFRAGMENTDETAIL: {
          if ("layout/wifi_fragment_detail_0".equals(tag)) {
            return new com.app.module.wifi.databinding.WifiFragmentDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for wifi_fragment_detail is invalid. Received: " + tag);
        }
        // Index 69. app.wifi's CoolDownFragmentBinding, the third class of that simple name in
        // this switch, built from the view only.
        case  LAYOUT_WIFIITEMDETAIL: {
          if ("layout/wifi_item_detail_0".equals(tag)) {
            return new app.wifi.databinding.CoolDownFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_detail is invalid. Received: " + tag);
        }
        // Index 62. The wifi home fragment is bound from app.main.wifi.core.
        case  LAYOUT_WIFIFRAGMENTHOME: {
          if ("layout/wifi_fragment_home_0".equals(tag)) {
            return new app.main.wifi.core.databinding.WifiFragmentHomeBinding(view);
          }
          throw new IllegalArgumentException("The tag for wifi_fragment_home is invalid. Received: " + tag);
        }
        // Index 63. app.core.wifi.home supplies the bindings for 64 and 93 as well.
        case  LAYOUT_WIFIITEMMENUHOME: {
          if ("layout/wifi_item_menu_home_0".equals(tag)) {
            return new app.core.wifi.home.databinding.MenuHomeItemViews(view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_menu_home is invalid. Received: " + tag);
        }
        // Index 64. The plus variant of the home menu item has its own layout, tag and binding
        // class.
        case  LAYOUT_WIFIITEMMENUHOMEPLUS: {
          if ("layout/wifi_item_menu_home_plus_0".equals(tag)) {
            return new app.core.wifi.home.databinding.MenuHomePlusItemViews(view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_menu_home_plus is invalid. Received: " + tag);
        }
        // Index 70. com.tools.scenes' SceneLandingNewsBinding binds the landing news fragment.
        case  LAYOUT_SCENESFRAGMENTLANDINGNEWS: {
          if ("layout/scenes_fragment_landing_news_0".equals(tag)) {
            return new com.tools.scenes.databinding.SceneLandingNewsBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_landing_news is invalid. Received: " + tag);
        }
        // Index 71. The report landing header is bound from app.scenes.
        case  LAYOUT_SCENESFRAGMENTLANDINGHEADERREPORT: {
          if ("layout/scenes_fragment_landing_header_report_0".equals(tag)) {
            return new app.scenes.databinding.LandingHeaderReportBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_landing_header_report is invalid. Received: " + tag);
        }
        // Index 72. The include header is bound by app.tools' HeaderIncludeBinding.
        case  LAYOUT_OPENINCLUDEHEADER: {
          if ("layout/open_include_header_0".equals(tag)) {
            return new app.tools.databinding.HeaderIncludeBinding(view);
          }
          throw new IllegalArgumentException("The tag for open_include_header is invalid. Received: " + tag);
        }
        // Index 73. The watch-tip include is bound from com.app.tracking.
        case  LAYOUT_SCENESCOMMONINCLUDEWATCHTIP: {
          if ("layout/scenes_common_include_watch_tip_0".equals(tag)) {
            return new com.app.tracking.databinding.WatchTipIncludeBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_common_include_watch_tip is invalid. Received: " + tag);
        }
        // Index 74. app.tools' ParentItemViews binds the parent row of the junk detail list.
        case  LAYOUT_CLEANUPITEMJUNKDETAILPARENT: {
          if ("layout/cleanup_item_junk_detail_parent_0".equals(tag)) {
            return new app.tools.databinding.ParentItemViews(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_junk_detail_parent is invalid. Received: " + tag);
        }
        // Index 75. ChildItemViews binds the child row under it.
        case  LAYOUT_CLEANUPITEMJUNKDETAILCHILD: {
          if ("layout/cleanup_item_junk_detail_child_0".equals(tag)) {
            return new app.tools.databinding.ChildItemViews(view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_junk_detail_child is invalid. Received: " + tag);
        }
        // Index 76. The wifi menu dialog's binding receives the component.
        case  LAYOUT_WIFIDIALOGMENU: {
          if ("layout/wifi_dialog_menu_0".equals(tag)) {
            return new app.wifi.databinding.WifiMenuDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_dialog_menu is invalid. Received: " + tag);
        }
        // Index 77. Its menu item's binding also receives the component.
        case  LAYOUT_WIFIITEMDIALOGMENU: {
          if ("layout/wifi_item_dialog_menu_0".equals(tag)) {
            return new app.wifi.databinding.WifiItemDialogMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_dialog_menu is invalid. Received: " + tag);
        }
        // Index 78. The envelope test activity pairs with the fragment at index 31.
        case  LAYOUT_SCENESACTIVITYENVELOPETEST: {
          if ("layout/scenes_activity_envelope_test_0".equals(tag)) {
            return new com.app.scenes.databinding.ScenesActivityEnvelopeTestBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_activity_envelope_test is invalid. Received: " + tag);
        }
        // Index 79, the first of the three mine menu rows.
        case  LAYOUT_MINEITEMMENU: {
          if ("layout/mine_item_menu_0".equals(tag)) {
            return new app.client.feature.mine.databinding.MineItemMenuBinding(view);
          }
          throw new IllegalArgumentException("The tag for mine_item_menu is invalid. Received: " + tag);
        }
        // Index 80. The detail variant, from the same package as 79.
        case  LAYOUT_MINEITEMMENUDETAIL: {
          if ("layout/mine_item_menu_detail_0".equals(tag)) {
            return new app.client.feature.mine.databinding.MineItemMenuDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for mine_item_menu_detail is invalid. Received: " + tag);
        }
        // Index 81. The apk variant, the last of the mine rows.
        case  LAYOUT_MINEITEMMENUAPK: {
          if ("layout/mine_item_menu_apk_0".equals(tag)) {
            return new app.client.feature.mine.databinding.MineItemMenuApkBinding(view);
          }
          throw new IllegalArgumentException("The tag for mine_item_menu_apk is invalid. Received: " + tag);
        }
        // Index 82. The ad card template; its tag keeps the double underscore of the layout name.
        case  LAYOUT_ADTMPLCARDBTNIMAGE: {
          if ("layout/ad__tmpl_card_btn_image_0".equals(tag)) {
            return new ads.binding.CardButtonImageBinding(view);
          }
          throw new IllegalArgumentException("The tag for ad__tmpl_card_btn_image is invalid. Received: " + tag);
        }
        // Index 83. The mini tile ad template, bound from ads.binding.
        case  LAYOUT_ADTMPLMINITILE: {
          if ("layout/ad__tmpl_mini_tile_0".equals(tag)) {
            return new ads.binding.MiniTileBinding(view);
          }
          throw new IllegalArgumentException("The tag for ad__tmpl_mini_tile is invalid. Received: " + tag);
        }
        // Index 84. The two-button image template, the third ads.binding class.
        case  LAYOUT_ADTMPLTWOBTNIMAGE: {
          if ("layout/ad__tmpl_two_btn_image_0".equals(tag)) {
            return new ads.binding.TwoButtonImageBinding(view);
          }
          throw new IllegalArgumentException("The tag for ad__tmpl_two_btn_image is invalid. Received: " + tag);
        }
        // Index 85. The landing news content is bound from app.scenes.landing.
        case  LAYOUT_SCENESFRAGMENTLANDINGCONTENTNEWS: {
          if ("layout/scenes_fragment_landing_content_news_0".equals(tag)) {
            return new app.scenes.landing.databinding.ScenesFragmentLandingContentNewsBinding(view);
          }
          throw new IllegalArgumentException("The tag for scenes_fragment_landing_content_news is invalid. Received: " + tag);
        }
        // Index 86. The empty screen layout is bound from app.lock.core.ui.res.
        case  LAYOUT_ECLAYOUTEMPTYSCREEN: {
          if ("layout/ec__layout_empty_screen_0".equals(tag)) {
            return new app.lock.core.ui.res.databinding.EmptyScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for ec__layout_empty_screen is invalid. Received: " + tag);
        }
        // Index 87. FeedBinding gets null where other cases pass the component, so the component
        // the caller gave does not reach this binding.
        case  LAYOUT_NFINCNEWSFEEDLIST: {
          if ("layout/nf__inc_news_feed_list_0".equals(tag)) {
            return new app.chat.sync.databinding.FeedBinding(null, view);
          }
          throw new IllegalArgumentException("The tag for nf__inc_news_feed_list is invalid. Received: " + tag);
        }
        // Index 88. app.chat.sync also binds index 87.
        case  LAYOUT_NFFRAGMENTSCENESTASK: {
          if ("layout/nf_fragment_scenes_task_0".equals(tag)) {
            return new app.chat.sync.databinding.LotteryRedPacketSucBinding(view);
          }
          throw new IllegalArgumentException("The tag for nf_fragment_scenes_task is invalid. Received: " + tag);
        }
        // Index 89. WifiDeviceViews is built with the component.
        case  LAYOUT_SCENESITEMWIFIDEVICEDETAIL: {
          if ("layout/scenes_item_wifi_device_detail_0".equals(tag)) {
            return new app.tools.databinding.WifiDeviceViews(component, view);
          }
          throw new IllegalArgumentException("The tag for scenes_item_wifi_device_detail is invalid. Received: " + tag);
        }
        // Index 90. WifiStatusItemBinding is built with the component.
        case  LAYOUT_WIFIITEMCONNECTING: {
          if ("layout/wifi_item_connecting_0".equals(tag)) {
            return new app.wifi.databinding.WifiStatusItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_connecting is invalid. Received: " + tag);
        }
        // Index 91. AppNameComparator from app.feature.core.ui.res is returned as this layout's
        // binding.
        case  LAYOUT_NFFRAGMENTSCENESPREAPK: {
          if ("layout/nf_fragment_scenes_pre_apk_0".equals(tag)) {
            return new app.feature.core.ui.res.databinding.AppNameComparator(view);
          }
          throw new IllegalArgumentException("The tag for nf_fragment_scenes_pre_apk is invalid. Received: " + tag);
        }
        // Index 92. SecurityCheckController is built with the component.
        case  LAYOUT_SCENESITEMSECURITYCHECK: {
          if ("layout/scenes_item_security_check_0".equals(tag)) {
            return new app.tools.databinding.SecurityCheckController(component, view);
          }
          throw new IllegalArgumentException("The tag for scenes_item_security_check is invalid. Received: " + tag);
        }
        // Index 93. The menu title item is the third app.core.wifi.home binding.
        case  LAYOUT_WIFIITEMMENUTITLE: {
          if ("layout/wifi_item_menu_title_0".equals(tag)) {
            return new app.core.wifi.home.databinding.MenuTitleItemViews(view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_menu_title is invalid. Received: " + tag);
        }
        // Index 94. FooterViews is built with the component.
        case  LAYOUT_SCENESITEMHOMEFOOTER: {
          if ("layout/scenes_item_home_footer_0".equals(tag)) {
            return new app.tools.databinding.FooterViews(component, view);
          }
          throw new IllegalArgumentException("The tag for scenes_item_home_footer is invalid. Received: " + tag);
        }
        // Index 95, the highest index: the gallery item, bound from app.cleanup.album.
        case  LAYOUT_CLEANUPXITEMGALLERY: {
          if ("layout/cleanupx_item_gallery_0".equals(tag)) {
            return new app.cleanup.album.databinding.ItemGalleryBinding(view);
          }
          throw new IllegalArgumentException("The tag for cleanupx_item_gallery is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from the table; null tells the caller that this mapper
    // does not handle the layout.
    return null;
  }

  /**
   * Handles layouts with several root views. Null or empty arrays and unknown ids give null; for a
   * known id only the first view's tag is checked, and a missing tag throws before null is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested first so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of these layouts is a merge layout, so none binds several roots.
    }
    return null;
  }

  /**
   * The reverse of the table in getDataBinder: a root tag such as layout/wrh_0 gives wrh's
   * resource id. A null tag or a tag not listed gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key yields null, and unboxing it would throw, so null becomes 0 first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names one further mapper, from the androidx data binding base adapters library, for the data
   * binding library to consult along with this one; capacity 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout resource ids.
  private static class InnerLayoutIdLookup {
    /**
     * Tag to resource id, filled once in the static block. 15 is only the starting capacity, so
     * the map grows as the 95 entries go in; each key is the exact string that getDataBinder
     * compares for the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Keys follow layout/<layout name>_0; a key that differs by a single character from the
      // case's tag makes getLayoutId answer 0 for that layout.
      sKeys.put("layout/wrh_0", R.layout.wrh);
      sKeys.put("layout/open_activity_container_title_0", R.layout.open_activity_container_title);
      sKeys.put("layout/scenes_fragment_task_0", R.layout.scenes_fragment_task);
      sKeys.put("layout/scenes_item_task_0", R.layout.scenes_item_task);
      sKeys.put("layout/scenes_fragment_scenes_anim_0", R.layout.scenes_fragment_scenes_anim);
      sKeys.put("layout/scenes_fragment_cool_down_0", R.layout.scenes_fragment_cool_down);
      sKeys.put("layout/scenes_fragment_signal_boost_0", R.layout.scenes_fragment_signal_boost);
      sKeys.put("layout/news_activity_nd_0", R.layout.news_activity_nd);
      sKeys.put("layout/news_ad_tmpl_media_simple_0", R.layout.news_ad_tmpl_media_simple);
      sKeys.put("layout/news_fragment_tt_0", R.layout.news_fragment_tt);
      sKeys.put("layout/news_fragment_container_0", R.layout.news_fragment_container);
      sKeys.put("layout/wifi_dialog_input_password_0", R.layout.wifi_dialog_input_password);
      sKeys.put("layout/wifi_dialog_connecting_0", R.layout.wifi_dialog_connecting);
      sKeys.put("layout/wifi_dialog_common_0", R.layout.wifi_dialog_common);
      sKeys.put("layout/scenes_fragment_junk_0", R.layout.scenes_fragment_junk);
      sKeys.put("layout/cleanup_fragment_junk_detail_0", R.layout.cleanup_fragment_junk_detail);
      sKeys.put("layout/scenes_fragment_security_check_0", R.layout.scenes_fragment_security_check);
      sKeys.put("layout/cleanupx_activity_preview_0", R.layout.cleanupx_activity_preview);
      sKeys.put("layout/cleanupx_item_gallery_preview_0", R.layout.cleanupx_item_gallery_preview);
      sKeys.put("layout/cleanup_fragment_point_0", R.layout.cleanup_fragment_point);
      sKeys.put("layout/cleanup_item_point_0", R.layout.cleanup_item_point);
      sKeys.put("layout/wifi_fragment_wifi_list_0", R.layout.wifi_fragment_wifi_list);
      sKeys.put("layout/wifi_item_wifi_info_0", R.layout.wifi_item_wifi_info);
      sKeys.put("layout/wifi_item_wifi_state_0", R.layout.wifi_item_wifi_state);
      sKeys.put("layout/cleanup_fragment_document_sort_clean_0", R.layout.cleanup_fragment_document_sort_clean);
      sKeys.put("layout/cleanup_item_child_document_0", R.layout.cleanup_item_child_document);
      sKeys.put("layout/cleanup_item_media_catogry_0", R.layout.cleanup_item_media_catogry);
      sKeys.put("layout/cleanupx_item_recycled_0", R.layout.cleanupx_item_recycled);
      sKeys.put("layout/cleanupx_fragment_recycled_0", R.layout.cleanupx_fragment_recycled);
      sKeys.put("layout/libcommon_fragment_header_0", R.layout.libcommon_fragment_header);
      sKeys.put("layout/scenes_fragment_envelope_test_0", R.layout.scenes_fragment_envelope_test);
      sKeys.put("layout/scenes_item_host_delay_0", R.layout.scenes_item_host_delay);
      sKeys.put("layout/scenes_fragment_network_check_0", R.layout.scenes_fragment_network_check);
      sKeys.put("layout/scenes_fragment_landing_header_network_check_0", R.layout.scenes_fragment_landing_header_network_check);
      sKeys.put("layout/scenes_item_wifi_device_0", R.layout.scenes_item_wifi_device);
      sKeys.put("layout/cleanupx_fragment_tools_0", R.layout.cleanupx_fragment_tools);
      sKeys.put("layout/cleanupx_tools_item_menu_0", R.layout.cleanupx_tools_item_menu);
      sKeys.put("layout/cleanup_activity_media_clean_0", R.layout.cleanup_activity_media_clean);
      sKeys.put("layout/cleanup_fragment_document_clean_0", R.layout.cleanup_fragment_document_clean);
      sKeys.put("layout/cleanup_sort_item_0", R.layout.cleanup_sort_item);
      sKeys.put("layout/cleanup_fragment_img_clean_0", R.layout.cleanup_fragment_img_clean);
      sKeys.put("layout/cleanup_fragment_video_clean_0", R.layout.cleanup_fragment_video_clean);
      sKeys.put("layout/cleanup_fragment_media_clean_0", R.layout.cleanup_fragment_media_clean);
      sKeys.put("layout/cleanup_item_media_child_0", R.layout.cleanup_item_media_child);
      sKeys.put("layout/scenes_fragment_landing_header_clean_0", R.layout.scenes_fragment_landing_header_clean);
      sKeys.put("layout/scenes_fragment_landing_content_one_key_clean_0", R.layout.scenes_fragment_landing_content_one_key_clean);
      sKeys.put("layout/cleanupx_item_bucket_0", R.layout.cleanupx_item_bucket);
      sKeys.put("layout/scenes_fragment_landing_header_default_0", R.layout.scenes_fragment_landing_header_default);
      sKeys.put("layout/cleanup_fragment_tencent_clean_0", R.layout.cleanup_fragment_tencent_clean);
      sKeys.put("layout/cleanup_tencent_clean_header_0", R.layout.cleanup_tencent_clean_header);
      sKeys.put("layout/cleanup_tx_junk_container_0", R.layout.cleanup_tx_junk_container);
      sKeys.put("layout/cleanup_tx_reconmend_0", R.layout.cleanup_tx_reconmend);
      sKeys.put("layout/cleanup_item_menu_0", R.layout.cleanup_item_menu);
      sKeys.put("layout/cleanup_item_junk_classify_0", R.layout.cleanup_item_junk_classify);
      sKeys.put("layout/scenes_item_landing_guide_0", R.layout.scenes_item_landing_guide);
      sKeys.put("layout/news_fragment_single_0", R.layout.news_fragment_single);
      sKeys.put("layout/news_item_news_0", R.layout.news_item_news);
      sKeys.put("layout/news_item_news_image_0", R.layout.news_item_news_image);
      sKeys.put("layout/news_item_news_image3_0", R.layout.news_item_news_image3);
      sKeys.put("layout/news_item_news_ad_0", R.layout.news_item_news_ad);
      sKeys.put("layout/news_item_news_video_0", R.layout.news_item_news_video);
      // As in the lookup, the network test entry comes before the wifi home entries; a HashMap
      // keeps no order anyway.
      sKeys.put("layout/scenes_fragment_network_test_0", R.layout.scenes_fragment_network_test);
      sKeys.put("layout/scenes_layout_ap_share_0", R.layout.scenes_layout_ap_share);
      sKeys.put("layout/scenes_layout_setting_per_require_0", R.layout.scenes_layout_setting_per_require);
      sKeys.put("layout/wifi_fragment_detail_0", R.layout.wifi_fragment_detail);
      sKeys.put("layout/wifi_item_detail_0", R.layout.wifi_item_detail);
      sKeys.put("layout/wifi_fragment_home_0", R.layout.wifi_fragment_home);
      sKeys.put("layout/wifi_item_menu_home_0", R.layout.wifi_item_menu_home);
      sKeys.put("layout/wifi_item_menu_home_plus_0", R.layout.wifi_item_menu_home_plus);
      sKeys.put("layout/scenes_fragment_landing_news_0", R.layout.scenes_fragment_landing_news);
      sKeys.put("layout/scenes_fragment_landing_header_report_0", R.layout.scenes_fragment_landing_header_report);
      sKeys.put("layout/open_include_header_0", R.layout.open_include_header);
      sKeys.put("layout/scenes_common_include_watch_tip_0", R.layout.scenes_common_include_watch_tip);
      sKeys.put("layout/cleanup_item_junk_detail_parent_0", R.layout.cleanup_item_junk_detail_parent);
      sKeys.put("layout/cleanup_item_junk_detail_child_0", R.layout.cleanup_item_junk_detail_child);
      sKeys.put("layout/wifi_dialog_menu_0", R.layout.wifi_dialog_menu);
      sKeys.put("layout/wifi_item_dialog_menu_0", R.layout.wifi_item_dialog_menu);
      sKeys.put("layout/scenes_activity_envelope_test_0", R.layout.scenes_activity_envelope_test);
      sKeys.put("layout/mine_item_menu_0", R.layout.mine_item_menu);
      sKeys.put("layout/mine_item_menu_detail_0", R.layout.mine_item_menu_detail);
      sKeys.put("layout/mine_item_menu_apk_0", R.layout.mine_item_menu_apk);
      sKeys.put("layout/ad__tmpl_card_btn_image_0", R.layout.ad__tmpl_card_btn_image);
      sKeys.put("layout/ad__tmpl_mini_tile_0", R.layout.ad__tmpl_mini_tile);
      sKeys.put("layout/ad__tmpl_two_btn_image_0", R.layout.ad__tmpl_two_btn_image);
      sKeys.put("layout/scenes_fragment_landing_content_news_0", R.layout.scenes_fragment_landing_content_news);
      // The double-underscore names appear unchanged inside the tag keys.
      sKeys.put("layout/ec__layout_empty_screen_0", R.layout.ec__layout_empty_screen);
      sKeys.put("layout/nf__inc_news_feed_list_0", R.layout.nf__inc_news_feed_list);
      sKeys.put("layout/nf_fragment_scenes_task_0", R.layout.nf_fragment_scenes_task);
      sKeys.put("layout/scenes_item_wifi_device_detail_0", R.layout.scenes_item_wifi_device_detail);
      sKeys.put("layout/wifi_item_connecting_0", R.layout.wifi_item_connecting);
      sKeys.put("layout/nf_fragment_scenes_pre_apk_0", R.layout.nf_fragment_scenes_pre_apk);
      sKeys.put("layout/scenes_item_security_check_0", R.layout.scenes_item_security_check);
      sKeys.put("layout/wifi_item_menu_title_0", R.layout.wifi_item_menu_title);
      sKeys.put("layout/scenes_item_home_footer_0", R.layout.scenes_item_home_footer);
      // The 95th and last key. A new layout's tag belongs here as well as in the constants, the
      // lookup and the switch, or getLayoutId returns 0 for it.
      sKeys.put("layout/cleanupx_item_gallery_0", R.layout.cleanupx_item_gallery);
    }
  }
}
