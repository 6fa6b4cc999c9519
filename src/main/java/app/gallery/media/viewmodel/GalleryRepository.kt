/*
 * Loads paged media records and bucket listings on the IO dispatcher and publishes each finished
 * list through a CashLiveData field. getMediaData picks which MediaRepository query to run by
 * matching a decoded sort-type constant. getBuckets reads MediaStore image and video rows through
 * the repository's mapper and file filter. Both methods build their list inside
 * withContext(Dispatchers.IO) and call setValue only after that block returns, so observers get
 * one complete list per call.
 */
package app.gallery.media.viewmodel

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import codec.strings.StringDecoder as StringCipher
import app.gallery.ui.MediaRepository
import app.gallery.media.model.PageMeta
import app.gallery.media.model.PageRecord
import app.device.util.LogUtils
import common.livedata.CashLiveData
import codec.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryRepository {


    val imageBuckets = CashLiveData<List<PageRecord>>()
    val videoBuckets = CashLiveData<List<PageRecord>>()
    /**
     * Replaced on every getMediaData call, and gets an empty list when sortType matches no branch.
     */
    val mediaData = CashLiveData<List<PageRecord>>()
    /**
     * Receives the image header entry, then the deduplicated image rows, then the video bucket, in
     * that order.
     */
    val bucketData = CashLiveData<List<PageMeta>>()


    /**
     * offset and limit go unchanged to each query; sortType must equal one of the three decoded
     * constants below, or nothing is queried.
     */
    suspend fun getMediaData(context: Context,bucketId: String,offset: Int,limit:Int,sortType:String) {
        val list = mutableListOf<PageRecord>()
        withContext(Dispatchers.IO){
            // The branches compare sortType with each decoded value by equality, so the first
            // match wins.
            when(sortType){
                StringDecoder.decode(
                    byteArrayOf(),
                    7
                )->{
                    MediaRepository.instance.queryMediaList(context, bucketId,offset,limit)?.let {
                        list.addAll(it)
                    }
                }
                StringCipher.decode(
                    byteArrayOf(),
                    159
                )->{
                    list.addAll(MediaRepository.instance.queryMedia(context, bucketId,offset,limit))
                }
                StringDecoder.decode(
                    byteArrayOf(),
                    56
                )->{
                    // Both queries get the same offset and limit; their results are joined photos
                    // first, with no merging or re-sorting, and a null result is skipped.
                    val photos = MediaRepository.instance.queryMedia(context, bucketId,offset,limit)
                    val videos = MediaRepository.instance.queryMediaList(context, bucketId,offset,limit)
                    photos?.let {
                        list.addAll(it)
                    }
                    videos?.let {
                        list.addAll(it)
                    }
                }
                else->{
                    // An unmatched sortType only logs; list stays empty and is still published
                    // below.
                    LogUtils.logger.log(
                        StringDecoder.decode(
                            byteArrayOf(),
                            214
                        ) + " " + StringCipher.decode(
                            byteArrayOf(),
                            191
                        )
                    )
                }
            }
        }
        // Runs after withContext returns, so it executes on the caller's dispatcher.
        mediaData.setValue(list)
    }

    /**
     * Loads the image buckets followed by the video bucket and publishes them to [bucketData].
     */
    suspend fun getBuckets(context: Context) {
        val buckets = mutableListOf<PageMeta>()
        withContext(Dispatchers.IO){
            val result: MutableList<PageMeta>
            val repo = MediaRepository.instance
            val mapper = repo.itemMapper

            val projection = mapper.buildProjection()
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Clear duplicate directories
            result = ArrayList()
            // The header entry sits at index 0 with key Int.MIN_VALUE and is added even if the
            // query throws or returns no cursor.
            val imageTitle = PageMeta()
            imageTitle.setContentType(StringDecoder.decode(
                byteArrayOf(),
                29
            ))
            imageTitle.setKey(Int.MIN_VALUE.toString())
            result.add(imageTitle)
            try {
                context.contentResolver.query(
                    uri, projection,
                    null, null, StringCipher.decode(
                        byteArrayOf(),
                        124
                    )
                )?.use { c ->
                    c.moveToFirst()
                    do {
                        val item: PageMeta = mapper.loadMediaItem(context, c)
                        // Deduplication uses PageMeta equality in a linear scan of result, so each
                        // row costs O(n), and the header is compared too.
                        if (!result.contains(item)) {
                            // The header takes the etag of the first non-duplicate row; once it is
                            // non-empty, later rows leave it unchanged.
                            val etag = imageTitle.etag
                            if (etag.isNullOrEmpty()) {
                                imageTitle.setEtag(item.etag)
                            }
                            result.add(item)
                        }
                    } while (c.moveToNext())
                }
            } catch (ignored: Exception) {
                // A failure stops the image scan but keeps every entry already added to result.
                Log.d(StringDecoder.decode(
                    byteArrayOf(),
                    253
                ), StringDecoder.decode(
                    byteArrayOf(),
                    77
                )+ ignored.message)
            }


            /**
             * video bucket
             */
            val fileFilter = repo.fileFilter
            val videoProjection = fileFilter.getProjection()
            val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // This video bucket entry also uses key Int.MIN_VALUE and gets its content type and
            // location from decoded constants.
            val watermarkCategory = PageMeta()

            val categoryResult: MutableList<PageMeta> = ArrayList()
            watermarkCategory.setLocation(StringCipher.decode(
                byteArrayOf(),
                115
            ))
            watermarkCategory.setContentType(StringDecoder.decode(
                byteArrayOf(),
                240
            ))
            watermarkCategory.setKey(Int.MIN_VALUE.toString())
            try {
                context.contentResolver.query(
                    videoUri, videoProjection,
                    null, null, StringCipher.decode(
                        byteArrayOf(),
                        198
                    )
                )?.use { cursor1 ->
                    cursor1.moveToFirst()
                    do {
                        val item: PageMeta = fileFilter.readVideoInfo(context, cursor1)
                        // The single video bucket takes the etag of the first video
                        if (watermarkCategory.etag.isNullOrEmpty()) {
                            watermarkCategory.setEtag(item.etag)
                            // This runs only while the bucket's etag is still empty, copying the
                            // row's etag and adding the bucket; after a non-empty etag is set,
                            // later rows are read but change nothing.
                            categoryResult.add(watermarkCategory)
                        }

                    } while (cursor1.moveToNext())
                }
            } catch (ignored: Exception) {
                // If the query threw while the etag was still empty, the bucket is added here so
                // the list still ends with a video entry.
                if (watermarkCategory.etag.isNullOrEmpty()){
                    categoryResult.add(watermarkCategory)
                }

                Log.d(
                    StringCipher.decode(
                        byteArrayOf(),
                        196
                    ), StringDecoder.decode(
                        byteArrayOf(),
                        220
                    )+ ignored.message
                )
            }

            // Images, led by their header, come before the video bucket in the combined list.
            val allBuckets: MutableList<PageMeta> = ArrayList()
            allBuckets.addAll(result)
            allBuckets.addAll(categoryResult)
            buckets.addAll(allBuckets)
        }
        // Published once, after both queries finish, on the caller's dispatcher.
        bucketData.setValue(buckets)
    }

}
