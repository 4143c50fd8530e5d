/*
 * Holds one broadcast setup and sends it between screens through a Parcel. writeToParcel and
 * createFromParcel must keep exactly the same field order, because the parcel holds bare values
 * and no field names. Any field added to one side must be added at the same position on the other.
 */
package app.config.handlers

import android.os.Parcel
import android.os.Parcelable
import app.data.common.Game
import app.overlay.model.OverlayItem
import app.settings.option.OptionSet
import app.shield.result.ShieldResult
import com.lanmetec.mobistream.ui.live.Platform
import com.lanmetec.mobistream.ui.watermark.entities.Watermark

/**
 * Fields are mutable, so screens edit a config in place, for example setting its game.
 */
class BroadcastConfig(
    var platforms: List<Platform> = emptyList(),
    var game: Game? = null,
    var name: String = "",
    var description: String = "",
    var settings: List<OptionSet>,
    var overlay: OverlayItem,
    var enabled: Boolean = false,
    var shield: ShieldResult = ShieldResult(),
    var hasWatermark: Boolean = true,
    var watermark: Watermark = Watermark()
): Parcelable {
    companion object CREATOR : Parcelable.Creator<BroadcastConfig> {
        override fun createFromParcel(parcel: Parcel): BroadcastConfig {
            return BroadcastConfig(
                    platforms = ArrayList<Platform>().apply {
                        // Lists are written as a count followed by that many entries, so the count
                        // is read first to know how many entries follow.
                        repeat(parcel.readInt()) {
                            // Platforms travel as their names and are turned back into values with
                            // valueOf.
                            add(Platform.valueOf(parcel.readString()!!))
                        }
                    },
                    game = when(parcel.readInt()) {
                        0 -> null
                        else -> Game.CREATOR.createFromParcel(parcel)
                    },
                    name = parcel.readString()!!,
                    description = parcel.readString()!!,
                    settings = ArrayList<OptionSet>().apply {
                        repeat(parcel.readInt()) {
                            add(OptionSet.CREATOR.createFromParcel(parcel))
                        }
                    },
                    overlay = OverlayItem.CREATOR.createFromParcel(parcel),
                    enabled = parcel.readInt() != 0,
                    shield = ShieldResult.CREATOR.createFromParcel(parcel),
                    hasWatermark = parcel.readInt() != 0,
                    watermark = Watermark.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<BroadcastConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(platforms.size)
        platforms.forEach {
            out.writeString(it.name)
        }
        // Reading the var property twice would let the smart cast fail, hence the non-null
        // assertion when writing the game.
        when(game) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                game!!.writeToParcel(out, flags)
            }
        }
        out.writeString(name)
        out.writeString(description)
        out.writeInt(settings.size)
        settings.forEach {
            it.writeToParcel(out, flags)
        }
        overlay.writeToParcel(out, flags)
        out.writeInt(if (enabled) 1 else 0)
        shield.writeToParcel(out, flags)
        out.writeInt(if (hasWatermark) 1 else 0)
        watermark.writeToParcel(out, flags)
    }
}
