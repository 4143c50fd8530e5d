/*
 * Option that carries one integer, sent across a Parcel as the title string followed by the int
 * and read back in that same order.
 */
package app.settings.option

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class IntOption(@Transient override val title: String, @SerializedName("value") val value: Int) : Option(title) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(value)
    }

    companion object CREATOR : Parcelable.Creator<IntOption> {
        override fun createFromParcel(`in`: Parcel): IntOption {
            // readString()!! throws if the title was written as null.
            return IntOption(`in`.readString()!!, `in`.readInt())
        }

        override fun newArray(size: Int): Array<IntOption?> {
            return arrayOfNulls(size)
        }
    }
}
