/*
 * Describes a game as Gson reads it from JSON and lets it travel between Android components as a
 * Parcelable. The field order in writeToParcel is the wire format: createFromParcel must read the
 * strings in exactly that order. The image field is mutable so that repositories can fill it in
 * after loading.
 */
package app.data.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Game(@SerializedName("id") val id: String,
                @SerializedName("name") val name: String,
                @SerializedName("twich") val twName: String?,
                @SerializedName("image") var image: String?,
                @SerializedName("twitchId") val twitchId: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Game> {
        /**
         * The !! throws on a null id, name or twitchId, so a parcel holding nulls for those fields
         * cannot be rebuilt; twName and image may be null.
         */
        override fun createFromParcel(parcel: Parcel): Game {
            return Game(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Game?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order (id, name, twName, image, twitchId) in step with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(twName)
        out.writeString(image)
        out.writeString(twitchId)
    }

}
