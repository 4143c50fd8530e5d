/*
 * Option holding a width and a height, parcelled as title, width, then height.
 */
package app.settings.option

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SizeOption(@Transient override val title: String, @SerializedName("width") val width: Int, @SerializedName("height") val height: Int) : Option(title) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<SizeOption> {
        override fun createFromParcel(`in`: Parcel): SizeOption {
            // Arguments are evaluated left to right, so the first readInt becomes width and the
            // second height, matching the write order.
            return SizeOption(`in`.readString()!!, `in`.readInt(), `in`.readInt())
        }

        override fun newArray(size: Int): Array<SizeOption?> {
            return arrayOfNulls(size)
        }
    }
}
