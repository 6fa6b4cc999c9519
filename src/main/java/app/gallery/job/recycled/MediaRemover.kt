/*
 * Moves a media file into an app-owned recycle folder and then removes it from the media store,
 * keeping a database record of the copy. doJob first picks a target folder: a subfolder on
 * external storage when the storage state and permission checks pass, otherwise the cache dir,
 * otherwise a path built from the package name. It then copies the file at the record's title path
 * byte by byte. Only after a successful copy does it call removeMedia, which deletes the content
 * URI for the record's pageId and reports a RemoveStatus. The status handler in doJob then inserts
 * a RecycledFile row, or deletes the original file directly when permission was refused.
 */
package app.gallery.job.recycled

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.base.log.logError
import app.gallery.data.RecycledFile
import app.gallery.job.Job
import app.gallery.media.model.PageRecord
import app.gallery.media.query.MediaStoreHelper
import app.gallery.media.query.MediaStoreWriter
import app.gallery.media.viewmodel.MediaRepository
import codec.strings.TextBuilder as BuilderDecoder
import codec.strings.StringDecoder as TextDecoder
import app.ui.base.util.getAppContext
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import codec.strings.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

/**
 * A Job whose holder value is expected to be a PageRecord; the optional callback receives the
 * status from removeMedia once doJob has handled it.
 */
class MediaRemover(
    val item: Job.Holder,
    val context: Context,
    val callback: ((RemoveStatus) -> Unit)?) : Job {

    companion object {
        /**
         * Runs once when the class is first loaded, before any instance method executes.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 144)
        }
    }

    /**
     * Deletes the media-store row for item.pageId and reports the outcome through callBack. A null
     * or empty title makes it return without any callback. pageId must be non-null or the !!
     * throws.
     */
    fun removeMedia(item: PageRecord, callBack: (RemoveStatus) -> Unit) {
        // Image records use the MediaStoreHelper URI and the application context's resolver; all
        // other records use the MediaStoreWriter URI and the instance context's resolver.
        if (item.isImageContent()) { //图片
            val helper = MediaStoreHelper()
            val ctx = context
            val title = item.title
            if (!title.isNullOrEmpty()) {
                //开始删除
                val contentResolver = ctx.applicationContext.contentResolver
                val uri = ContentUris.withAppendedId(helper.getContentUri(), item.pageId!!)
                try {
                    contentResolver.delete(uri, null, null)
                    Log.d(
                        StringDecoder.decode(byteArrayOf(), 53),
                        StringDecoder.decode(byteArrayOf(), 215) + item.title
                    )
                } catch (e: java.lang.Exception) {
                    // The consent prompt needs an Activity, because startIntentSenderForResult is
                    // an Activity method. Without Q, a recoverable exception or an Activity
                    // context, the failure is only logged and no status is reported.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException && ctx is Activity) {
                        val bundle = Bundle()
                        // The bundle is passed as the options argument of
                        // startIntentSenderForResult and carries the title under a decoded key.
                        bundle.putString(StringDecoder.decode(byteArrayOf(), 37), item.title)
                        //使用RecoverableSecurityException弹框申请获取权限
                        ctx.startIntentSenderForResult(
                            e.userAction.actionIntent.intentSender,
                            100, null, 0, 0, 0, bundle
                        )
                        // Reported right after the prompt is launched, before the user answers, so
                        // the caller never waits for the result of request code 100.
                        callBack.invoke(RemoveStatus.REJECT_BY_PERMISSION)
                    }
                    Log.d(
                        TextDecoder.decode(byteArrayOf(), 223),
                        TextDecoder.decode(byteArrayOf(), 176) + item.title
                    )
                    // Returning here keeps the REMOVED callback below from firing after a failed
                    // delete.
                    return
                }
                // Reached only when delete did not throw; the returned row count is not checked.
                callBack.invoke(RemoveStatus.REMOVED)
            }
        } else {
            val writer = MediaStoreWriter()
            val ctx = context
            val title = item.title
            if (!title.isNullOrEmpty()) {
                //开始删除
                val contentResolver = ctx.contentResolver
                val uri = ContentUris.withAppendedId(writer.getContentUri(), item.pageId!!)
                try {
                    contentResolver.delete(uri, null, null)
                    Log.d(
                        StringDecoder.decode(byteArrayOf(), 135),
                        TextDecoder.decode(byteArrayOf(), 27) + item.title
                    )
                } catch (e: java.lang.Exception) {
                    // Same consent flow as the image branch, but with no options bundle.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                        if (ctx is Activity) { //使用RecoverableSecurityException弹框申请获取权限
                            ctx.startIntentSenderForResult(
                                e.userAction.actionIntent.intentSender,
                                100,
                                null,
                                0,
                                0,
                                0,
                                null
                            )
                            callBack.invoke(RemoveStatus.REJECT_BY_PERMISSION)
                        }
                    } else {
                        callBack.invoke(RemoveStatus.REMOVED)
                    }
                    Log.d(
                        TextDecoder.decode(byteArrayOf(), 0),
                        StringDecoder.decode(byteArrayOf(), 189) + item.title
                    )
                    return
                }
                callBack.invoke(RemoveStatus.REMOVED)
            }
        }
    }

    /**
     * Always returns true, whether or not anything was moved. It does nothing unless item.value is
     * a PageRecord with a non-null title, which is used as the source file path.
     */
    override fun doJob(): Boolean {
        Log.d(TextDecoder.decode(byteArrayOf(), 189), TextDecoder.decode(byteArrayOf(), 66))
        val record = item.value
        if (record is PageRecord) {
            record.title?.let { title ->
                val appContext = getAppContext()
                // Set to true only after the whole copy loop finishes, and this gates every
                // media-store change below.
                var moved = false
                val internal_media_dir = run {
                    // If the storage-state query throws a NullPointerException, it is turned into
                    // an empty string so the comparison can run instead of the exception
                    // propagating. The external folder is used only when both the state check and
                    // the permission check pass.
                    if (StringDecoder.decode(byteArrayOf(), 174) == try {
                                Environment.getExternalStorageState()
                            } catch (e: NullPointerException) { // Don't know why this can fail...
                                ""
                            } &&
                        PackageManager.PERMISSION_GRANTED == appContext
                            .checkCallingOrSelfPermission(TextDecoder.decode(byteArrayOf(), 58))
                    ) {
                        val appDir =
                            File(
                                File(
                                    Environment.getExternalStorageDirectory(),
                                    TextDecoder.decode(byteArrayOf(), 168)
                                ), TextDecoder.decode(byteArrayOf(), 120)
                            )
                        val appDownloadDir = File(
                            File(appDir, appContext.packageName),
                            TextDecoder.decode(byteArrayOf(), 117)
                        )
                        // When the download folder is first created, an extra file is also created
                        // inside it; an IOException from that step is only logged and does not
                        // stop the job.
                        if (!appDownloadDir.exists()) {
                            if (!appDownloadDir.mkdirs()) { // 创建失败
                                Log.d(
                                    TextDecoder.decode(byteArrayOf(), 72),
                                    StringDecoder.decode(byteArrayOf(), 160)
                                )
                                return@run null
                            }

                            try {
                                File(appDownloadDir, StringDecoder.decode(byteArrayOf(), 146)).createNewFile()
                            } catch (ex: IOException) {
                                Log.d(
                                    TextDecoder.decode(byteArrayOf(), 18),
                                    StringDecoder.decode(byteArrayOf(), 133)
                                )
                            }
                        }

                        val recycledDir = File(appDownloadDir, StringDecoder.decode(byteArrayOf(), 210))
                        // Short-circuit: mkdirs runs only when the folder is missing. A folder
                        // that cannot be created yields null, which moves on to the cacheDir
                        // fallback.
                        if (recycledDir.exists() || recycledDir.mkdirs()) {
                            recycledDir
                        } else {
                            Log.d(
                                StringDecoder.decode(byteArrayOf(), 89),
                                StringDecoder.decode(byteArrayOf(), 32)
                            )
                            null
                        }
                    } else {
                        null
                    }
                } ?: appContext.cacheDir ?: run { //如果前面失败了，使用此路下
                    val path = BuilderDecoder.appendDecoded(
                        byteArrayOf(),
                        108,
                        StringBuilder()
                            .append(TextDecoder.decode(byteArrayOf(), 57))
                            .append(appContext.packageName)
                    )
                    Log.d(
                        TextDecoder.decode(byteArrayOf(), 150),
                        String.format(TextDecoder.decode(byteArrayOf(), 95), path)
                    )
                    File(path)
                }

                // Keeps only the file name from the title. For example, for "/sdcard/DCIM/a.jpg",
                // lastIndexOf('/') is 12 and lastIndexOf('\\') is -1, so max is 12 and the
                // substring starts at 13, giving "a.jpg". A title with no separator gives
                // max(-1,-1)+1 = 0, which keeps the whole title.
                val internal_media_path =
                    internal_media_dir.absolutePath + TextDecoder.decode(
                        byteArrayOf(),
                        94
                    ) + title.substring(
                        max(
                            title.lastIndexOf('/'),
                            title.lastIndexOf('\\')
                        ) + 1
                    )
                internal_media_path?.run {
                    Log.d(
                        StringDecoder.decode(byteArrayOf(), 110),
                        StringDecoder.decode(byteArrayOf(), 234) + internal_media_path
                    )
                    //需移动到自定义回收站目录
                    val sourcePath = record.title!!
                    try {
                        val source = File(sourcePath)
                        // Missing files, directories and unreadable files are skipped without an
                        // exception, so moved stays false and the media store is left untouched.
                        if (source.exists() && source.isFile && source.canRead()) {
                            val `is` = FileInputStream(sourcePath)
                            val os = FileOutputStream(internal_media_path)
                            val buf = ByteArray(1024) //非常规移动，会占用一倍的空间
                            var len: Int = -1
                            // Each read returns up to 1024 bytes and exactly len of them are
                            // written. A 2500-byte file is copied in chunks of 1024, 1024 and 452,
                            // and the loop ends when read returns -1.
                            while (`is`.read(buf).also { len = it } != -1) {
                                os.write(buf, 0, len) //往输出流写最多len个字节的数据
                            }
                            `is`.close()
                            os.flush()
                            os.close()
                            moved = true
                        }
                    } catch (e: java.lang.Exception) {
                        Log.d(
                            StringDecoder.decode(byteArrayOf(), 17),
                            TextDecoder.decode(byteArrayOf(), 246) + e.message
                        )
                    }
                    Log.d(StringDecoder.decode(byteArrayOf(), 64), TextDecoder.decode(byteArrayOf(), 63) + moved)
                    if (moved) { //拷贝成功,才从媒体库删除
                        // The lambda runs synchronously inside removeMedia, so every database
                        // insert happens on the thread that runs doJob.
                        removeMedia(record) { status ->
                            when (status) {
                                RemoveStatus.REMOVED -> {
                                    //从媒体库删除成功,再将这个数据插入数据库
                                    var type: String? = null
                                    if (record.isImageContent()) {
                                        type = StringDecoder.decode(byteArrayOf(), 232)
                                    } else if (record.isTextContent()) {
                                        type = TextDecoder.decode(byteArrayOf(), 81)
                                    }
                                    // The row stores pageId, the path of the copy, the record's
                                    // fetchedAt and the current time in milliseconds. The outer
                                    // callback is invoked only after the insert call.
                                    MediaRepository(
                                        GalleryDataBase.INSTANCE.galleryDao())
                                        .insert(
                                            RecycledFile(
                                                record.pageId!!, internal_media_path,
                                                record.fetchedAt, type,
                                                System.currentTimeMillis()
                                            )
                                        )
                                    callback?.invoke(status)
                                }
                                // The outer callback hears of the refusal first. The original is
                                // then removed through the file system instead of through the
                                // media store.
                                RemoveStatus.REJECT_BY_PERMISSION -> {
                                    callback?.invoke(status)
                                    //删除原文件
                                    record.title?.run {
                                        val file = File(this)
                                        // A plain file is removed with delete, and any other path
                                        // (a directory or a missing path) goes through
                                        // deleteRecursively.
                                        if (file.isFile) {
                                            try {
                                                file.delete()
                                            } catch (exception: Exception) {
                                                logError("FileUtils deleteFile failed,file=$this")
                                            }
                                        } else {
                                            try {
                                                file.deleteRecursively()
                                            } catch (ex: IOException) {
                                                logError("FileUtils deleteFile-dir failed,file=$this")
                                            }
                                        }
                                        //原文件已删除,回收站的副本同样要记入数据库(未删除时,授权后重新执行会记入)
                                        if (!file.exists()) {
                                            MediaRepository(GalleryDataBase.INSTANCE.galleryDao()).insert(
                                                RecycledFile(
                                                    record.pageId!!, internal_media_path, record.fetchedAt,
                                                    if (record.isImageContent()) StringDecoder.decode(byteArrayOf(), 232)
                                                    else if (record.isTextContent()) TextDecoder.decode(byteArrayOf(), 81) else null,
                                                    System.currentTimeMillis()
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
        return true
    }
}
