package app.model

import android.os.Parcel
import android.os.Parcelable

/** A device found on the local network: its address and the name it answers to; handed on in a list. */
class ParcelablePair(val first: String, val second: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first)
        dest.writeString(second)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "$first $second"

    companion object CREATOR : Parcelable.Creator<ParcelablePair> {
        override fun createFromParcel(source: Parcel) = ParcelablePair(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ParcelablePair>(size)
    }
}
