/*
 * An offer page drawn from an animation. It adds the animation file's name and the folder holding
 * its images to the shared offer fields, and passes all other fields unchanged to OfferItem.
 */
package app.ui.dialog.offer

class AnimationOfferItem(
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
    val animFileName: String,
    val animFolder: String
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
    closeIcon,
)
