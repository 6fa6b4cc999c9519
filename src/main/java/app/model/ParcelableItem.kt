/*
 * Carries a scene type, its recommended scene ids and three strings through a Parcel for the
 * landing page. writeToParcel and the creator must keep the same field order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** What a scene's landing page is opened with: the scene, the scenes it recommends next, and three labels. */
class ParcelableItem(
    val type: Int,
    val sceneIds: List<Int>,
    val source: String,
    val position: String,
    val action: String,
) : Parcelable {

    /**
     * Written as an int, an int array, then three strings; createFromParcel reads back in exactly
     * this order, so any change goes in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeIntArray(sceneIds.toIntArray())
        dest.writeString(source)
        dest.writeString(position)
        dest.writeString(action)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ParcelableItem> {
        /**
         * The non-null assertions throw if a null array or string sits at those places; the fields
         * are non-null, so writeToParcel never writes one there.
         */
        override fun createFromParcel(parcel: Parcel) = ParcelableItem(
            parcel.readInt(),
            parcel.createIntArray()!!.toList(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<ParcelableItem>(size)
    }
}
