/*
 * Translates Android layout resource ids and view tags into data-binding objects for the Wi-Fi
 * screens, dialogs, list items and floating views of this module. A static lookup turns each of
 * sixteen layout ids into a small internal code from 1 to 16. The single-view getDataBinder
 * switches on that code and checks the root view's tag before building the matching binding class.
 * getLayoutId goes the other way, through the nested TagLayoutMap, from a tag string back to a
 * layout id. collectDependencies lists the mappers of other modules so that layouts this class
 * does not know can be resolved elsewhere.
 */
package com.vellafen.module.wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import codec.strings.StringDecoder;
import app.strings.format.impl.core.MessageBuilder;
import app.main.scenes.Layouts;
import app.wifi.databinding.WifiDialogCommonBindingImpl;
import app.wifi.databinding.WifiDialogConnectingBinding;
import app.wifi.databinding.WifiDialogInputPasswordBinding;
import app.wifi.databinding.WifiMenuDialogBinding;
import com.app.module.wifi.databinding.WifiFragmentDetailBinding;
import app.module.wifi.main.databinding.FragmentWifiListBinding;
import app.wifi.databinding.DialogConfirmBinding;
import app.wifi.databinding.WifiStatusItemBinding;
import app.wifi.databinding.CoolDownFragmentBinding;
import app.wifi.databinding.WifiItemDialogMenuBinding;
import app.wifi.databinding.CountdownObserver;
import app.wifi.databinding.WifiInfoRecyclerBinding;
import app.wifi.feature.ui.databinding.WifiItemWifiStateBinding;
import app.wifi.feature.ui.databinding.WifiViewFloatGoldBinding;
import app.wifi.feature.ui.databinding.WifiViewFloatLotteryBinding;
import app.wifi.feature.ui.databinding.WifiViewFloatLotteryWheelBinding;
import common.text.TextDecoder;

/**
 * All state is static and is filled once in static initializers. After that the mapper only reads
 * its maps and keeps no per-instance fields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The internal codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing
     * key. That keeps 0 free to mean "not a layout of this module". Each code must match exactly
     * one case label in the single-view getDataBinder.
     */
    private static final int LAYOUT_WIFI_DIALOG_COMMON = 1;

    private static final int LAYOUT_WIFI_DIALOG_CONNECTING = 2;

    private static final int LAYOUT_WIFI_DIALOG_INPUT_PASSWORD = 3;

    private static final int LAYOUT_WIFI_DIALOG_MENU = 4;

    private static final int LAYOUT_WIFI_FRAGMENT_DETAIL = 5;

    private static final int LAYOUT_WIFI_FRAGMENT_WIFILIST = 6;

    private static final int LAYOUT_WIFI_INCLUDE_BTN = 7;

    private static final int LAYOUT_WIFI_ITEM_CONNECTING = 8;

    private static final int LAYOUT_WIFI_ITEM_DETAIL = 9;

    private static final int LAYOUT_WIFI_ITEM_DIALOG_MENU = 10;

    private static final int LAYOUT_WIFI_ITEM_WIFI_INFO = 11;

    private static final int LAYOUT_WIFI_ITEM_WIFI_INFO_MORE = 12;

    private static final int LAYOUT_WIFI_ITEM_WIFI_STATE = 13;

    private static final int LAYOUT_WIFI_VIEW_FLOAT_GOLD = 14;

    private static final int LAYOUT_WIFI_VIEW_FLOAT_LOTTERY = 15;

    private static final int LAYOUT_WIFI_VIEW_FLOAT_LOTTERY_WHEEL = 16;

    /**
     * The map goes from a resource id in Layouts to an internal code, with an initial capacity of
     * 16 for the sixteen puts below. It is public and mutable, so anything that writes to it
     * changes which layouts this mapper accepts.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // Each layout id is paired with its own code. If a Layouts id were added twice, the later
        // put would replace the earlier one. An id left out here makes both getDataBinder
        // overloads return null for that layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_dialog_common, LAYOUT_WIFI_DIALOG_COMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_dialog_connecting, LAYOUT_WIFI_DIALOG_CONNECTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_dialog_input_password, LAYOUT_WIFI_DIALOG_INPUT_PASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_dialog_menu, LAYOUT_WIFI_DIALOG_MENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_fragment_detail, LAYOUT_WIFI_FRAGMENT_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_fragment_wifi_list, LAYOUT_WIFI_FRAGMENT_WIFILIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_include_btn, LAYOUT_WIFI_INCLUDE_BTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_item_connecting, LAYOUT_WIFI_ITEM_CONNECTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_item_detail, LAYOUT_WIFI_ITEM_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_item_dialog_menu, LAYOUT_WIFI_ITEM_DIALOG_MENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_item_wifi_info, LAYOUT_WIFI_ITEM_WIFI_INFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_item_wifi_info_more, LAYOUT_WIFI_ITEM_WIFI_INFO_MORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_item_wifi_state, LAYOUT_WIFI_ITEM_WIFI_STATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_view_float_gold, LAYOUT_WIFI_VIEW_FLOAT_GOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_view_float_lottery, LAYOUT_WIFI_VIEW_FLOAT_LOTTERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.wifi_view_float_lottery_wheel, LAYOUT_WIFI_VIEW_FLOAT_LOTTERY_WHEEL);
    }

    /**
     * This is the overload for several root views, used when a layout has more than one root. It
     * validates its input but never builds a binding. An empty or null array, or an unknown
     * layout, gives null. A known layout whose first view has no tag throws. Any other input also
     * ends in null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check must come before views[0] is read, because an empty array would otherwise
        // throw ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        // If layoutId is missing from the lookup, the result is 0. For example, a layout id from
        // another module yields 0 and takes the early null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only the first view's tag is checked. The tags of the remaining views in the array are
        // never read.
        if (views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 32));
        }
        return null;
    }

    /**
     * Returns 0 both for a null tag and for a tag with no entry in TagLayoutMap. Callers cannot
     * tell these two cases apart.
     */
    @Override
    public int getLayoutId(String view) {
        if (view == null) {
            return 0;
        }
        // The first reference to TagLayoutMap here triggers its static initializer. The
        // tag-to-layout table is therefore built lazily, on the first lookup rather than when this
        // class loads.
        Integer layoutId = TagLayoutMap.TAG_TO_LAYOUT.get(view);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * This overload resolves the layout to its internal code, checks that the root view carries
     * the tag expected for that layout, and then builds the binding. It returns null only when the
     * layout does not belong to this module. A known layout with a missing or wrong tag throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId gives 0, which fails the > 0 test and drops through to the final
        // null. View.getTag is never called in that case, so view may even be null then.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read once and reused by every case. The comparison is always
            // expected.equals(tag), so a tag that is not a String is never equal and falls to the
            // throw.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag at all fails here with RuntimeException. A
            // tag that is present but different fails later, inside its case, with
            // IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 18));
            }
            // Every case from 1 to 16 either returns a binding or throws. The switch therefore
            // never completes normally for a code that came from the lookup.
            switch (localizedLayoutId) {
                // The same pattern repeats in every case: compare the tag with the expected
                // string, build the binding when they match, otherwise throw with a message built
                // from the tag.
                case LAYOUT_WIFI_DIALOG_COMMON: {
                    if (StringDecoder.decode(new byte[]{}, 230).equals(tag)) {
                        return new WifiDialogCommonBindingImpl(component, view);
                    }
                    // The StringBuilder is passed into MessageBuilder together with the actual
                    // tag, so the exception message can report the tag that was found.
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.buildWithTag(new byte[]{}, 98, builder, tag));
                }
                case LAYOUT_WIFI_DIALOG_CONNECTING: {
                    if (TextDecoder.decode(new byte[]{}, 29).equals(tag)) {
                        return new WifiDialogConnectingBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.buildWithTag(new byte[]{}, 158, builder, tag));
                }
                case LAYOUT_WIFI_DIALOG_INPUT_PASSWORD: {
                    if (StringDecoder.decode(new byte[]{}, 234).equals(tag)) {
                        return new WifiDialogInputPasswordBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.buildWithTag(new byte[]{}, 211, builder, tag));
                }
                // This case uses MessageBuilder.formatWithTag, while others use buildWithTag. Both
                // receive the same four arguments: bytes, a number, the builder and the tag.
                case LAYOUT_WIFI_DIALOG_MENU: {
                    if (TextDecoder.decode(new byte[]{}, 155).equals(tag)) {
                        return new WifiMenuDialogBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 191, builder, tag));
                }
                case LAYOUT_WIFI_FRAGMENT_DETAIL: {
                    if (StringDecoder.decode(new byte[]{}, 89).equals(tag)) {
                        return new WifiFragmentDetailBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.buildWithTag(new byte[]{}, 93, builder, tag));
                }
                case LAYOUT_WIFI_FRAGMENT_WIFILIST: {
                    if (StringDecoder.decode(new byte[]{}, 184).equals(tag)) {
                        // This constructor takes only the view. The DataBindingComponent passed in
                        // is not forwarded for this layout.
                        return new FragmentWifiListBinding(view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 1, builder, tag));
                }
                case LAYOUT_WIFI_INCLUDE_BTN: {
                    if (TextDecoder.decode(new byte[]{}, 229).equals(tag)) {
                        return new DialogConfirmBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.buildWithTag(new byte[]{}, 142, builder, tag));
                }
                case LAYOUT_WIFI_ITEM_CONNECTING: {
                    if (StringDecoder.decode(new byte[]{}, 157).equals(tag)) {
                        return new WifiStatusItemBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 130, builder, tag));
                }
                case LAYOUT_WIFI_ITEM_DETAIL: {
                    if (StringDecoder.decode(new byte[]{}, 47).equals(tag)) {
                        // The class built here does not share its layout's name, and its
                        // constructor receives only the view, not the component.
                        return new CoolDownFragmentBinding(view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 248, builder, tag));
                }
                case LAYOUT_WIFI_ITEM_DIALOG_MENU: {
                    if (StringDecoder.decode(new byte[]{}, 140).equals(tag)) {
                        return new WifiItemDialogMenuBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 102, builder, tag));
                }
                case LAYOUT_WIFI_ITEM_WIFI_INFO: {
                    if (StringDecoder.decode(new byte[]{}, 113).equals(tag)) {
                        // Like the two other view-only cases, the component is dropped. The object
                        // returned must still be a ViewDataBinding to satisfy the method's return
                        // type.
                        return new CountdownObserver(view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 93, builder, tag));
                }
                case LAYOUT_WIFI_ITEM_WIFI_INFO_MORE: {
                    if (TextDecoder.decode(new byte[]{}, 97).equals(tag)) {
                        return new WifiInfoRecyclerBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.buildWithTag(new byte[]{}, 31, builder, tag));
                }
                case LAYOUT_WIFI_ITEM_WIFI_STATE: {
                    if (StringDecoder.decode(new byte[]{}, 43).equals(tag)) {
                        return new WifiItemWifiStateBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.buildWithTag(new byte[]{}, 52, builder, tag));
                }
                case LAYOUT_WIFI_VIEW_FLOAT_GOLD: {
                    if (StringDecoder.decode(new byte[]{}, 87).equals(tag)) {
                        return new WifiViewFloatGoldBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 98, builder, tag));
                }
                case LAYOUT_WIFI_VIEW_FLOAT_LOTTERY: {
                    if (TextDecoder.decode(new byte[]{}, 51).equals(tag)) {
                        return new WifiViewFloatLotteryBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.buildWithTag(new byte[]{}, 105, builder, tag));
                }
                // This is the last known code. A new layout needs a constant, a lookup entry, a
                // TagLayoutMap entry and a case here, all kept in step.
                case LAYOUT_WIFI_VIEW_FLOAT_LOTTERY_WHEEL: {
                    if (TextDecoder.decode(new byte[]{}, 244).equals(tag)) {
                        return new WifiViewFloatLotteryWheelBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    throw new IllegalArgumentException(MessageBuilder.formatWithTag(new byte[]{}, 234, builder, tag));
                }
            }
        }
        // This line is reached only when the lookup gave 0, meaning the layout belongs to no code
        // of this mapper.
        return null;
    }

    /**
     * Builds a new list of thirty other mappers on every call. Each entry is a fresh instance
     * created with its no-argument constructor.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 30 matches the number of add calls below, so the list never has to grow
        // while it is being filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
        // The entries are added in a fixed order, and the list keeps that order. Adding a module
        // means adding one more line here and raising the capacity to match.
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
        result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
        result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.vellafen.opensource.DataBinderMapperImpl());
        result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
        result.add(new com.test.calendar.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
        // The returned list is a plain ArrayList, so a caller that changes it changes only its own
        // copy from this call.
        return result;
    }

    // Maps a view's layout tag to its layout resource id.
    public static class TagLayoutMap {

        /**
         * Keys are the tag strings a bound root view carries, and values are resource ids from
         * Layouts. The table starts with capacity 16 and is filled once, when TagLayoutMap is
         * first used.
         */
        public static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>(16);

        static {
            // If two decoded keys were equal, the later put would overwrite the earlier one, and
            // getLayoutId would return only the last layout id for that tag.
            TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 221), Layouts.wifi_dialog_common);
            TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 164), Layouts.wifi_dialog_connecting);
            TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 176), Layouts.wifi_dialog_input_password);
            TAG_TO_LAYOUT.put(TextDecoder.decode(new byte[]{}, 210), Layouts.wifi_dialog_menu);
            TAG_TO_LAYOUT.put(TextDecoder.decode(new byte[]{}, 5), Layouts.wifi_fragment_detail);
            TAG_TO_LAYOUT.put(TextDecoder.decode(new byte[]{}, 16), Layouts.wifi_fragment_wifi_list);
            TAG_TO_LAYOUT.put(TextDecoder.decode(new byte[]{}, 233), Layouts.wifi_include_btn);
            TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 146), Layouts.wifi_item_connecting);
            TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 61), Layouts.wifi_item_detail);
            TAG_TO_LAYOUT.put(TextDecoder.decode(new byte[]{}, 168), Layouts.wifi_item_dialog_menu);
            TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 66), Layouts.wifi_item_wifi_info);
            TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 47), Layouts.wifi_item_wifi_info_more);
            TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 182), Layouts.wifi_item_wifi_state);
            TAG_TO_LAYOUT.put(TextDecoder.decode(new byte[]{}, 172), Layouts.wifi_view_float_gold);
            TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 116), Layouts.wifi_view_float_lottery);
            TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 192), Layouts.wifi_view_float_lottery_wheel);
        }
    }
}
