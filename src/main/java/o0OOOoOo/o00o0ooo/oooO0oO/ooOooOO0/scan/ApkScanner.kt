/*
 * Finds files on external storage whose names end with a given suffix and turns each into an
 * AppInfo record. scanApps resolves the storage root, scanDirectory walks it recursively through
 * ApkFileFilter, and ApkInfoUtils parses each hit for its label, icon and package name.
 */
package o0OOOoOo.o00o0ooo.oooO0oO.ooOooOO0.scan

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Environment
import app.base.di.AppComponentHolder
import app.base.core.lib.util.file.ApkInfoUtils
import app.storage.util.FileUtils
import app.crash.LogHelper
import app.cache.data.AppInfo
import codec.strings.StringDecoder
import codec.strings.StringDecoder as StringCipher
import java.io.File
import java.io.FileFilter

object ApkScanner {
  init {
    StringDecoder.decode(byteArrayOf(), 123)
  }

  /**
   * Depth-first walk. A null or missing root is ignored and a plain file is added as is. A
   * directory recurses into the children the filter accepts. A null from listFiles, as for an
   * unreadable directory, ends that branch.
   */
  fun scanDirectory(list: MutableList<File>, file: File?, fileFilter: FileFilter) {
    if (file == null || !file.exists()) {
      return
    }
    if (file.isFile) {
      list.add(file)
      return
    }
    val listFiles = file.listFiles(fileFilter)
    if (listFiles != null) {
      for (file2: File in listFiles) {
        scanDirectory(list, file2, fileFilter)
      }
    }
  }

  class ApkFileFilter : FileFilter {
    @JvmField
    val suffix: String

    constructor(str: String) {
      suffix = str
    }

    /**
     * Directories always pass so the walk can descend. Files pass only when the name ends with the
     * suffix, ignoring case, so with suffix ".x" both "f.X" and "f.x" are kept.
     */
    override fun accept(file: File?): Boolean {
      if (file == null) {
        return false
      }
      if (!file.isDirectory) {
        val name: String = file.getName()
        if (!name.endsWith(suffix, true)) {
          return false
        }
      }
      return true
    }
  }

  fun scanApps(): List<AppInfo> {
    val list: MutableList<AppInfo> = ArrayList<AppInfo>()
    // When storage is not mounted the path stays empty, and File("") does not exist, so the scan
    // returns an empty list.
    var str = ""
    if (Environment.getExternalStorageState() == "mounted") {
      val file: File = Environment.getExternalStorageDirectory()
      str = file.getAbsolutePath()
    }
    val arrayList = ArrayList<File>()
    val file2 = File(str)
    scanDirectory(arrayList, file2, ApkFileFilter(StringCipher.decode(byteArrayOf(), 39)))
    for (file3: File in arrayList) {
      LogHelper.logDebug(
        StringCipher.decode(byteArrayOf(), 212),
        StringDecoder.decode(byteArrayOf(), 49) + file3.getPath(),
      )
      val path: String = file3.getPath()

      // Label of the archive, or empty when it can't be parsed
      val labelContext: Context = AppComponentHolder.baseAppComponent.appContext
      // The archive is parsed once for each field. A null result leaves the label empty, the icon
      // null, or the package name empty.
      val appInfo: ApplicationInfo? = ApkInfoUtils.getApkAppInfo(labelContext, path)
      val label: String =
        if (appInfo != null) {
          labelContext.packageManager.getApplicationLabel(appInfo).toString()
        } else {
          ""
        }

      val iconContext: Context = AppComponentHolder.baseAppComponent.appContext
      val iconInfo: ApplicationInfo? = ApkInfoUtils.getApkAppInfo(iconContext, path)
      val drawable: Drawable? =
        if (iconInfo != null) {
          iconContext.packageManager.getApplicationIcon(iconInfo)
        } else {
          null
        }

      val application: Application = AppComponentHolder.baseAppComponent.application
      val appInfo3: ApplicationInfo? = ApkInfoUtils.getApkAppInfo(application, path)
      val packageName: String =
        if (appInfo3 != null) {
          appInfo3.packageName ?: ""
        } else {
          ""
        }

      // The length is read twice, once as the raw byte count and once for the formatted text.
      val length = file3.length()
      val sizeText = FileUtils.formatSize(file3.length())
      list.add(AppInfo(label, packageName, path, file3.lastModified(), drawable, length, sizeText))
    }
    return list
  }

  fun delete(context: Context, path: String) {
    // No-op: nothing is removed here.
  }
}
