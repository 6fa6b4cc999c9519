/*
 * Gathers files from device storage as MediaRecord values and hands them on as one Category whose
 * children are Track entries. visitDirectory picks the source by Android version. From API 30 (R)
 * on, listTreeFiles reads a saved tree Uri from shared preferences and walks it through
 * DocumentFile, with traverseDocuments recursing into subdirectories. Before that, listLocalFiles
 * reads one directory under the external root with java.io.File. Each record is then turned into a
 * Track before the Category reaches the callback.
 */
package app.cache.sync

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.base.di.AppComponentHolder
import app.home.menu.config.Category
import app.home.menu.config.KeyValue
import app.home.menu.config.MediaRecord
import app.home.menu.config.Track
import app.media.filter.FileVisitor
import app.storage.util.StorageHelper
import codec.strings.StringDecoder
import codec.strings.TextBuilder as StringConcat
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import ooOoOo00.oo0o0O0O.oooO0oO

class DocumentFileListing:FileVisitor() {
    /**
     * Returns null only when the directory is missing. If listFiles yields null the list stays
     * empty. Only direct entries are read, and subdirectories are recorded like files.
     */
    fun listLocalFiles(): List<MediaRecord>? {
        val musicFiles = mutableListOf<MediaRecord>()
        val path = StringConcat.appendDecoded(byteArrayOf(), 109, StringConcat.newBuilder(StorageHelper.externalRoot))
        val directory = File(path)
        if (!directory.exists()) {
            return null
        }
        directory.listFiles()?.also { files ->
            for (file in files) {
                // When the name has no separator, lastIndexOf gives -1, so the start index is 0
                // and the whole name is kept.
                val artist = file.name.substring(file.name.lastIndexOf(StringDecoder.decode(byteArrayOf(), 33)) + 1)
                val date  = file.lastModified()
                // Holds the full path, built as the directory path, then '/', then the name.
                val album = StringConcat.newBuilderWithChar(path, '/').append(file.name).toString()
                val size = file.length()
                val title = file.name
                musicFiles.add(MediaRecord(date ,album , size,  artist,title))
            }

        }
        return musicFiles
    }
    fun listTreeFiles():List<MediaRecord> = mutableListOf<MediaRecord>().also { files ->
        // The picked tree uri is read back from the preferences
        val prefs =
            AppComponentHolder.baseAppComponent.application().getSharedPreferences(StringDecoder.decode(byteArrayOf(), 26), Context.MODE_PRIVATE)
        val uri = prefs.getString(oooO0oO.ooOooO(byteArrayOf(), 136), "")
        val treeUri = Uri.parse(uri)
        // The !! throws if no DocumentFile can be built from the saved Uri.
        val parent = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), treeUri)!!
        if (parent.uri != null) {
            val loadSubFiles = DocumentFile.fromTreeUri(
                AppComponentHolder.baseAppComponent.application(),
                parent.uri
            )!!
            val subFiles = loadSubFiles.listFiles()
            for (file in subFiles) {
                // At the top level, only directories whose document id equals this concatenated
                // value are searched. Any other entry is ignored.
                if (file.isDirectory && DocumentsContract.getDocumentId(file.uri) == StringDecoder.decode(byteArrayOf(), 157) + oooO0oO.ooOooO(byteArrayOf(), 10)) {
                    traverseDocuments(
                        file.uri
                    ) { song ->  files.add(song)}
                }
            }
        }
    }
    // Directories with the matching document id hold the files; any other directory is searched recursively
    fun traverseDocuments(uri: Uri, callback:Consumer<MediaRecord>) : Unit {
        // Each level of recursion rebuilds a DocumentFile from the child's uri before listing it.
        val loadSubFiles = DocumentFile.fromTreeUri(
            AppComponentHolder.baseAppComponent.application(),
            uri
        )!!
        val subFiles = loadSubFiles.listFiles()
        for (file in subFiles) {
            if (file.isDirectory) {
                if (DocumentsContract.getDocumentId(file.uri) != StringDecoder.decode(byteArrayOf(), 157) + oooO0oO.ooOooO(byteArrayOf(), 93)){
                    traverseDocuments(
                        file.uri,
                        callback
                    )
                    // Skips the file scan below, so files are only read from directories whose id
                    // matches.
                    continue
                }
                // Only direct children of a matching directory are read, and nested directories
                // inside it are not searched.
                for ( sub_file in DocumentFile.fromTreeUri(
                    AppComponentHolder.baseAppComponent.application(),
                    file.uri
                )!!.listFiles()){
                    if (sub_file.isFile){
                        val artist = sub_file.name?.substring(file.name!!.lastIndexOf(StringDecoder.decode(byteArrayOf(), 17)) + 1)
                        val date  =  sub_file.lastModified()
                        val size   =  sub_file.length()
                        val title  =  sub_file.name!!
                        val trackId  =  sub_file.uri
                        // Tree records carry an empty album and use the document uri as trackId. A
                        // null name gives an empty artist.
                        callback.accept(MediaRecord(date ,"" , size,  artist?:"",title,trackId))
                    }
                }
            }
        }
    }
    /**
     * Returns false without calling the callback if any Exception is thrown while listing or
     * mapping.
     */
    override fun visitDirectory(callback: Consumer<Category>): Boolean {
        var item =Category(
            type = 4,
            cacheUrl = StringDecoder.decode(byteArrayOf(), 133),
            coverArt = oooO0oO.ooOooO(byteArrayOf(), 242),
            title=null,
            path = KeyValue(StringDecoder.decode(byteArrayOf(), 216),StringDecoder.decode(byteArrayOf(), 42)))
        try {
            val files = mutableListOf<MediaRecord>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                files.addAll(listTreeFiles()    ) }
            else{
                listLocalFiles()?.let {  files.addAll(it)}
            }
            var total_duration:Long = 0
            val trackList: MutableList<Track> = mutableListOf()
            for (trackFile in files ){
                val track =Track(
                    lyricsCount = 0,
                    subDirCount =
                    100,
                    duration = trackFile.duration,
                    coverArtItem = trackFile.album,
                    albumName =  trackFile.artist,
                    size=trackFile.size,
                    filePath = trackFile.title
                )
                trackList.add(track)
                // The sizes are summed: records of 100 and 250 bytes give 350, which is stored in
                // item.timestamp.
                total_duration += trackFile.size
            }
            item.timestamp = total_duration
            item.children = trackList
        }catch (e:Exception){
            return false
        }
       // Runs outside the try, so an exception thrown by the callback propagates to the caller
       // instead of turning into false.
       callback.accept(item)
        return true
    }

    /**
     * Accepts every category without checking it.
     */
    override fun visitFile(track: Category): Boolean {
        return true
    }



}
