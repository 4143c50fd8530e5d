/*
 * Carries an overlay entry through a Parcel. writeToParcel and CREATOR must handle the five fields
 * in the same order, because the parcel stores no field names.
 */
package app.overlay.model

import android.os.Parcel
import android.os.Parcelable

class OverlayItem(
    val id: Int,
    val name: String,
    val imagePor: String,
    val imageLan: String,
    val selected: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(imagePor)
        out.writeString(imageLan)
        // The flag is written as 1 or 0. When read back, any non-zero int counts as true.
        out.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OverlayItem> {

        override fun createFromParcel(parcel: Parcel): OverlayItem {
            return OverlayItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OverlayItem?> {
            return arrayOfNulls(size)
        }
    }
}
