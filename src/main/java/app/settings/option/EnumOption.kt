package app.settings.option

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An option that holds a constant of one of the settings enums. Stored as JSON it carries the
 * enum class under "path" and the constant under "value" as {"ordinal": n}, which is what
 * OptionDeserializer reads back.
 */
class EnumOption(@Transient override val title: String, @Transient val value: Enum<*>) : Option(title) {

    @SerializedName("path")
    private val path: String = value.declaringJavaClass.name

    @SerializedName("value")
    private val constant = Constant(value.ordinal)

    private class Constant(@SerializedName("ordinal") val ordinal: Int)

    /**
     * The field order is title then value, and createFromParcel reads them in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeSerializable(value)
    }

    companion object CREATOR : Parcelable.Creator<EnumOption> {
        override fun createFromParcel(`in`: Parcel): EnumOption {
            return EnumOption(`in`.readString()!!, `in`.readSerializable() as Enum<*>)
        }

        override fun newArray(size: Int): Array<EnumOption?> {
            return arrayOfNulls(size)
        }
    }
}
