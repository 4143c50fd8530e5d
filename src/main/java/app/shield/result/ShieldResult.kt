package app.shield.result

import android.os.Parcel
import android.os.Parcelable

/**
 * Either path may be null. writeString and readString carry null through.
 */
class ShieldResult(var overlay: String? = null, var source: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * Overlay is written first, then source, matching the read order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(overlay)
        out.writeString(source)
    }

    companion object CREATOR : Parcelable.Creator<ShieldResult> {
        override fun createFromParcel(parcelIn: Parcel): ShieldResult {
            return ShieldResult(parcelIn.readString(), parcelIn.readString())
        }

        override fun newArray(size: Int): Array<ShieldResult?> {
            return arrayOfNulls(size)
        }
    }
}
