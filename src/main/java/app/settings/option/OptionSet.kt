/*
 * Bundles a label, the selected index, a corner style and a list of options into one Parcelable,
 * written and read in the same field order, because a Parcel carries no field names.
 */
package app.settings.option

import android.os.Parcel
import android.os.Parcelable
import com.lanmetec.mobistream.ui.settings.entities.RoundCornersType
import kotlinx.parcelize.parcelableCreator

class OptionSet(
        val label: String?,
        var selected: Int,
        val cornersType: RoundCornersType,
        val options: List<Option>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(selected)
        // The corner style is written inline without a class name, so the reader rebuilds it with
        // its creator directly.
        cornersType.writeToParcel(out, flags)
        out.writeInt(options.size)
        // Each option is written with its class name, so readParcelable can return the actual
        // subclass; the count above says how many reads follow, e.g. 2 gives two.
        options.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OptionSet> {
        override fun createFromParcel(`in`: Parcel): OptionSet {
            return OptionSet(`in`.readString(),
                    `in`.readInt(),
                    parcelableCreator<RoundCornersType>().createFromParcel(`in`),
                    List(`in`.readInt()) { `in`.readParcelable<Option>(OptionSet::class.java.classLoader) } as List<Option>
            )
        }

        override fun newArray(size: Int): Array<OptionSet?> {
            return arrayOfNulls(size)
        }
    }
}
