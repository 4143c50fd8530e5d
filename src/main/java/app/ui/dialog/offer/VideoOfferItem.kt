/*
 * An offer page built around a video. It adds an icon, a raw video resource that OfferAdapter
 * plays from an android.resource URI, and a phone image, and passes the shared fields unchanged to
 * OfferItem.
 */
package app.ui.dialog.offer

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

class VideoOfferItem(
    title: String,
    titleColor: Int,
    titleBackground: Int,
    subtitle: String,
    message: String,
    messageBackground: Int,
    button: String,
    buttonBackground: Int,
    animationBackground: Int,
    closeIcon: Int,
    @param:DrawableRes val icon: Int,
    @param:RawRes val videoRes: Int,
    @param:DrawableRes val phoneImage: Int
) : OfferItem(
    title,
    titleColor,
    titleBackground,
    subtitle,
    message,
    messageBackground,
    button,
    buttonBackground,
    animationBackground,
    closeIcon
)
