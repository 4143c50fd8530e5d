/*
 * Base option holding only a title, the single field it writes to and reads from a Parcel; the
 * subclasses write their own values after it.
 */
package app.settings.option

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class Option(@SerializedName("title") open val title: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(`in`: Parcel): Option {
            // A null title in the parcel makes readString()!! throw.
            return Option(`in`.readString()!!)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
