/*
 * Option holding an on/off flag, parcelled as the title followed by the flag stored as an int.
 */
package app.settings.option

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ToggleOption(@Transient override val title: String, @SerializedName("value") val value: Boolean) : Option(title) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // true is stored as 1 and false as 0; the reader treats any nonzero int as true.
        out.writeInt(if (value) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ToggleOption> {
        override fun createFromParcel(`in`: Parcel): ToggleOption {
            return ToggleOption(`in`.readString()!!, `in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ToggleOption?> {
            return arrayOfNulls(size)
        }
    }
}
