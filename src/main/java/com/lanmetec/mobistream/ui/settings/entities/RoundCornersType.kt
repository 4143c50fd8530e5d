/*
 * Which corners get rounding; Parcelable, so it can travel in intents and bundles.
 */
package com.lanmetec.mobistream.ui.settings.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RoundCornersType : Parcelable { TOP, BOTTOM, NONE, ALL }
