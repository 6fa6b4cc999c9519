/*
 * Maps thirteen data binding layouts to their generated binding classes and answers the
 * framework's lookups in both directions. A static SparseIntArray turns each layout resource id
 * into an index from 1 to 13. getDataBinder(View) switches on that index, checks the root view's
 * tag against an expected decoded string and builds the matching binding. getLayoutId goes from a
 * tag back to a layout id through the nested LayoutIdEntry table. collectDependencies supplies the
 * mappers of other modules, which handle layouts this class has no index for.
 */
package com.vellafen.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.gallery.ui.LayoutIds;
import app.cleanup.ui.databinding.AlbumGuideBinding;
import app.gallery.ui.databinding.AdTmplMediaVBinding;
import app.gallery.binding.GalleryBinding;
import com.app.cleanup.databinding.BucketViews;
import app.cleanup.databinding.DialogRecycledConfirmBinding;
import app.gallery.ui.databinding.ActivityUtils;
import app.modules.cleanup.databinding.CleanupItemBinding;
import app.gallery.ui.databinding.RecycledBinding;
import app.cleanup.gallery.databinding.PreviewItemView;
import app.cleanup.databinding.CleanupVideoDialogBinding;
import app.cleanup.album.databinding.CleanFragmentBinding;
import app.cleanup.album.databinding.ItemGalleryBinding;
import app.cleanup.gallery.databinding.ActivityPreviewBinding;
import codec.strings.StringDecoder;
import codec.strings.TextBuilder;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import lib.strings.ByteDecoder;

public  class DataBinderMapperImpl extends DataBinderMapper {

    // Layout resource id -> internal layout index used by the switch below
    public static final SparseIntArray layoutIndexes = new SparseIntArray(13);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so any value
        // <= 0 means a layout this mapper does not own. Adding a layout means adding an entry
        // here, a case with the same number in the switch, and a tag in LayoutIdEntry.
        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_activity_gallery, 1);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_activity_preview, 2);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_activity_recycled, 3);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_dialog_album, 4);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_dialog_album_guide, 5);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_dialog_recycled_confirm, 6);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_dialog_video, 7);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_fragment_recycled, 8);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_gallery_native_render, 9);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_item_bucket, 10);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_item_gallery, 11);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_item_gallery_preview, 12);

        DataBinderMapperImpl.layoutIndexes.put(LayoutIds.cleanupx_item_recycled, 13);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperBinder, View[] views, int layoutId) {
        // Returns null when there are no views, when the layout id has no index (get yields 0), or
        // when the first view already carries a tag. Only a known layout whose first view is
        // untagged reaches the throw below.
        if (views == null || views.length == 0 || DataBinderMapperImpl.layoutIndexes.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        } else {
            // The message comes from StringDecoder with key 204. This branch never produces a
            // binding.
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 204));
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is the result both for a null tag and for a tag absent from LayoutIdEntry, so callers
        // cannot tell these cases apart.
        if (tag == null) {
            return 0;
        } else {
            Integer num = LayoutIdEntry.layoutIdsByTag.get(tag);
            // The null check must come before unboxing; without it, an unknown tag would raise a
            // NullPointerException instead of returning 0.
            return num != null ? num : 0;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperBinder, View view, int layoutId) {
        // An unknown layoutId gives index 0. That skips the tag check and the switch and ends at
        // return null.
        int index = DataBinderMapperImpl.layoutIndexes.get(layoutId);
        if (index > 0) {
            Object tag = view.getTag();
            // An untagged root view cannot be matched to any case. It fails here with a
            // RuntimeException rather than falling through to null.
            if (tag == null) {
                String message = StringDecoder.decode(new byte[]{}, 243);
                throw new RuntimeException(message);
            }
            // Each case follows one pattern: compare the tag with an expected decoded string and
            // build the binding on a match. Otherwise it throws an IllegalArgumentException whose
            // message TextBuilder builds from a byte array, a key, a fresh StringBuilder and the
            // tag. For example, LayoutIds.cleanupx_item_bucket maps to 10, so case 10 returns a
            // BucketViews when the tag matches.
            switch (index) {
                case 1:
                    // The decoded string is the receiver of equals, so a tag of another type, such
                    // as an Integer, fails the match and reaches the throw instead of causing a
                    // ClassCastException.
                    if ((ByteDecoder.decode(new byte[]{}, 4)).equals(tag)) {
                        return new GalleryBinding(view);
                    }
                    StringBuilder galleryBuilder = new StringBuilder();
                    // Cases 1, 3, 5 and 13 build their message with decodeWithTag, the others with
                    // decodeAndAppend. Both take the same four arguments.
                    String galleryMessage = TextBuilder.decodeWithTag(new byte[]{}, 109, galleryBuilder, tag);
                    throw new IllegalArgumentException(galleryMessage);
                case 2:
                    if ((ByteDecoder.decode(new byte[]{}, 247)).equals(tag)) {
                        return new ActivityPreviewBinding(view);
                    }
                    StringBuilder previewBuilder = new StringBuilder();
                    String previewMessage = TextBuilder.decodeAndAppend(new byte[]{}, 52, previewBuilder, tag);
                    throw new IllegalArgumentException(previewMessage);
                case 3:
                    if ((ByteDecoder.decode(new byte[]{}, 12)).equals(tag)) {
                        // Cases 3 and 9 pass mapperBinder into the binding constructor. The other
                        // cases build the binding from the view alone.
                        return new ActivityUtils(mapperBinder, view);
                    }
                    StringBuilder recycledActivityBuilder = new StringBuilder();
                    String recycledActivityMessage = TextBuilder.decodeWithTag(new byte[]{}, 54, recycledActivityBuilder, tag);
                    throw new IllegalArgumentException(recycledActivityMessage);
                case 4:
                    if ((StringDecoder.decode(new byte[]{}, 178)).equals(tag)) {
                        return new CleanFragmentBinding(view);
                    }
                    StringBuilder albumBuilder = new StringBuilder();
                    String albumMessage = TextBuilder.decodeAndAppend(new byte[]{}, 207, albumBuilder, tag);
                    throw new IllegalArgumentException(albumMessage);
                case 5:
                    if ((ByteDecoder.decode(new byte[]{}, 31)).equals(tag)) {
                        return new AlbumGuideBinding(view);
                    }
                    StringBuilder albumGuideBuilder = new StringBuilder();
                    String albumGuideMessage = TextBuilder.decodeWithTag(new byte[]{}, 63, albumGuideBuilder, tag);
                    throw new IllegalArgumentException(albumGuideMessage);
                case 6:
                    if ((ByteDecoder.decode(new byte[]{}, 214)).equals(tag)) {
                        return new DialogRecycledConfirmBinding(view);
                    }
                    StringBuilder recycledConfirmBuilder = new StringBuilder();
                    String recycledConfirmMessage = TextBuilder.decodeAndAppend(new byte[]{}, 210, recycledConfirmBuilder, tag);
                    throw new IllegalArgumentException(recycledConfirmMessage);
                case 7:
                    if ((StringDecoder.decode(new byte[]{}, 120)).equals(tag)) {
                        return new CleanupVideoDialogBinding(view);
                    }
                    StringBuilder videoBuilder = new StringBuilder();
                    String videoMessage = TextBuilder.decodeAndAppend(new byte[]{}, 128, videoBuilder, tag);
                    throw new IllegalArgumentException(videoMessage);
                case 8:
                    if ((StringDecoder.decode(new byte[]{}, 89)).equals(tag)) {
                        return new RecycledBinding(view);
                    }
                    StringBuilder recycledFragmentBuilder = new StringBuilder();
                    String recycledFragmentMessage = TextBuilder.decodeAndAppend(new byte[]{}, 71, recycledFragmentBuilder, tag);
                    throw new IllegalArgumentException(recycledFragmentMessage);
                case 9:
                    if ((ByteDecoder.decode(new byte[]{}, 53)).equals(tag)) {
                        // Like case 3, this binding also receives the DataBindingComponent.
                        return new AdTmplMediaVBinding(mapperBinder, view);
                    }
                    StringBuilder nativeRenderBuilder = new StringBuilder();
                    String nativeRenderMessage = TextBuilder.decodeAndAppend(new byte[]{}, 65, nativeRenderBuilder, tag);
                    throw new IllegalArgumentException(nativeRenderMessage);
                case 10:
                    if ((ByteDecoder.decode(new byte[]{}, 249)).equals(tag)) {
                        return new BucketViews(view);
                    }
                    StringBuilder bucketBuilder = new StringBuilder();
                    String bucketMessage = TextBuilder.decodeAndAppend(new byte[]{}, 123, bucketBuilder, tag);
                    throw new IllegalArgumentException(bucketMessage);
                case 11:
                    if ((StringDecoder.decode(new byte[]{}, 57)).equals(tag)) {
                        return new ItemGalleryBinding(view);
                    }
                    StringBuilder galleryItemBuilder = new StringBuilder();
                    String galleryItemMessage = TextBuilder.decodeAndAppend(new byte[]{}, 195, galleryItemBuilder, tag);
                    throw new IllegalArgumentException(galleryItemMessage);
                case 12:
                    if ((ByteDecoder.decode(new byte[]{}, 113)).equals(tag)) {
                        return new PreviewItemView(view);
                    }
                    StringBuilder previewItemBuilder = new StringBuilder();
                    String previewItemMessage = TextBuilder.decodeAndAppend(new byte[]{}, 126, previewItemBuilder, tag);
                    throw new IllegalArgumentException(previewItemMessage);
                case 13:
                    if ((StringDecoder.decode(new byte[]{}, 24)).equals(tag)) {
                        return new CleanupItemBinding(view);
                    }
                    StringBuilder recycledItemBuilder = new StringBuilder();
                    String recycledItemMessage = TextBuilder.decodeWithTag(new byte[]{}, 99, recycledItemBuilder, tag);
                    throw new IllegalArgumentException(recycledItemMessage);
            }
        }
        // Reached only when layoutId has no index, since every case in the switch either returns
        // or throws.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 17 matches the seventeen mappers added below. A new list with new mapper
        // instances is built on every call.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(17);
        // Each entry is another module's generated mapper, starting with the androidx base
        // adapters. Layouts without an index here are resolved through these.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        arrayList.add(new com.chad.library.DataBinderMapperImpl());

        arrayList.add(new com.dn.vi.app.base.DataBinderMapperImpl());

        arrayList.add(new com.dn.vi.app.cm.DataBinderMapperImpl());

        arrayList.add(new com.dn.vi.ext.DataBinderMapperImpl());

        arrayList.add(new com.mc.cpyr.guide.DataBinderMapperImpl());

        arrayList.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());

        arrayList.add(new com.vellafen.admodule.DataBinderMapperImpl());

        arrayList.add(new com.vellafen.api.DataBinderMapperImpl());

        arrayList.add(new com.vellafen.baselib.DataBinderMapperImpl());

        arrayList.add(new com.vellafen.cleancore.DataBinderMapperImpl());

        arrayList.add(new com.vellafen.openlib.DataBinderMapperImpl());

        arrayList.add(new com.vellafen.opensource.DataBinderMapperImpl());

        arrayList.add(new com.tz.dln.h5play.DataBinderMapperImpl());

        arrayList.add(new com.tz.gg.appproxy.DataBinderMapperImpl());

        arrayList.add(new com.tz.gg.kits.DataBinderMapperImpl());

        arrayList.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return arrayList;
    }

    // Layout tag -> layout resource id
    public static class LayoutIdEntry {

        /**
         * Keys are decoded tag strings and values are the same LayoutIds constants used in
         * layoutIndexes. So each of the thirteen layouts appears in both tables, and the two must
         * be kept in step.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(13);

        static {
            // These entries are filled when LayoutIdEntry is first loaded. That happens on the
            // first getLayoutId call, not when the outer class loads. If two decoded tags were
            // equal, the later put would replace the earlier mapping and one layout would become
            // unreachable by tag.
            LayoutIdEntry.layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 128), LayoutIds.cleanupx_activity_gallery);

            LayoutIdEntry.layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 135), LayoutIds.cleanupx_activity_preview);

            LayoutIdEntry.layoutIdsByTag.put(ByteDecoder.decode(new byte[]{}, 138), LayoutIds.cleanupx_activity_recycled);

            LayoutIdEntry.layoutIdsByTag.put(ByteDecoder.decode(new byte[]{}, 199), LayoutIds.cleanupx_dialog_album);

            LayoutIdEntry.layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 35), LayoutIds.cleanupx_dialog_album_guide);

            LayoutIdEntry.layoutIdsByTag.put(ByteDecoder.decode(new byte[]{}, 197), LayoutIds.cleanupx_dialog_recycled_confirm);

            LayoutIdEntry.layoutIdsByTag.put(ByteDecoder.decode(new byte[]{}, 164), LayoutIds.cleanupx_dialog_video);

            LayoutIdEntry.layoutIdsByTag.put(ByteDecoder.decode(new byte[]{}, 242), LayoutIds.cleanupx_fragment_recycled);

            LayoutIdEntry.layoutIdsByTag.put(ByteDecoder.decode(new byte[]{}, 58), LayoutIds.cleanupx_gallery_native_render);

            LayoutIdEntry.layoutIdsByTag.put(ByteDecoder.decode(new byte[]{}, 33), LayoutIds.cleanupx_item_bucket);

            LayoutIdEntry.layoutIdsByTag.put(ByteDecoder.decode(new byte[]{}, 81), LayoutIds.cleanupx_item_gallery);

            LayoutIdEntry.layoutIdsByTag.put(ByteDecoder.decode(new byte[]{}, 153), LayoutIds.cleanupx_item_gallery_preview);

            LayoutIdEntry.layoutIdsByTag.put(ByteDecoder.decode(new byte[]{}, 162), LayoutIds.cleanupx_item_recycled);
        }
    }
}
