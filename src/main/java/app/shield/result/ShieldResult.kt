package app.shield.result

import android.os.Parcel
import android.os.Parcelable

/**
 * Either path may be null. writeString and readString carry null through.
 */
class ShieldResult(@JvmField var cachePath: String? = null, @JvmField var sourcePath: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * The portrait path (cachePath) is written first, then the landscape one (sourcePath), matching the read order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cachePath)
        out.writeString(sourcePath)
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
