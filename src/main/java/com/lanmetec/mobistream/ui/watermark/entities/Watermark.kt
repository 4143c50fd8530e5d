package com.lanmetec.mobistream.ui.watermark.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * The watermark painted on the stream: an image (an empty path means none chosen), its opacity in
 * percent (0..100) and the corner it sits in.
 */
class Watermark(
    var path: String = "",
    var alpha: Int = 100,
    var corner: Corner = Corner.RIGHT_BOTTOM
) : Parcelable {

    enum class Corner { LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeInt(alpha)
        out.writeInt(corner.ordinal)
    }

    companion object CREATOR : Parcelable.Creator<Watermark> {
        override fun createFromParcel(parcel: Parcel): Watermark =
            Watermark(parcel.readString() ?: "", parcel.readInt(), Corner.values()[parcel.readInt()])

        override fun newArray(size: Int): Array<Watermark?> = arrayOfNulls(size)
    }
}
