/*
 * Holds one recycle-bin entry (an id, plus an optional path, modified time, file name and day
 * value) and passes it between Android components as a Parcelable. writeToParcel and
 * RecycledFileCreator.createFromParcel must keep the same field order: a long, a string, a boxed
 * value, a string, a boxed value. Equality compares only the id.
 */
package app.gallery.data

import android.os.Parcel
import android.os.Parcelable
import codec.strings.TextBuilder
import app.protect.text.codec.StringDecoder
import codec.strings.StringDecoder as StringCipher

class RecycledFile(
    @JvmField val id: Long,
    @JvmField val path: String?,
    @JvmField val modifiedTime: Long?,
    @JvmField val fileName: String?,
    @JvmField val daysInRecycle: Long?
) : Parcelable {

    fun isVideo(): Boolean {
        // Returns true only when a non-null file name contains the decoded marker, matched
        // case-sensitively because ignoreCase is false.
        return fileName != null && fileName.contains(StringDecoder.INSTANCE.decode(byteArrayOf(), 55), false)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return other != null && other is RecycledFile && other.id == this.id
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (modifiedTime?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (daysInRecycle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 15)).append(id)
            .append(StringDecoder.INSTANCE.decode(byteArrayOf(), 103)).append(path)
            .append(StringDecoder.INSTANCE.decode(byteArrayOf(), 205)).append(modifiedTime)
            .append(StringCipher.decode(byteArrayOf(), 165)).append(fileName)
            .append(StringCipher.decode(byteArrayOf(), 146)).append(daysInRecycle)
        return TextBuilder.closeAndBuild(byteArrayOf(-83), 132, builder)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(path)
        // writeValue keeps null, so a missing time reads back as null rather than zero;
        // daysInRecycle below is written the same way.
        dest.writeValue(modifiedTime)
        dest.writeString(fileName)
        dest.writeValue(daysInRecycle)
    }

    companion object {
        @JvmField
        val CREATOR = RecycledFileCreator()
    }

    class RecycledFileCreator : Parcelable.Creator<RecycledFile> {
        override fun newArray(size: Int): Array<RecycledFile?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): RecycledFile {
            // Reads the fields in the order writeToParcel wrote them; the safe cast turns any
            // boxed value that is not a Long into null.
            return RecycledFile(
                parcel.readLong(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long
            )
        }
    }
}
