/*
 * Holds the text and resource ids shared by every offer page. The concrete subclass decides which
 * layout and view holder OfferAdapter uses for it.
 */
package app.ui.dialog.offer

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

abstract class OfferItem(
    val title: String,
    @param:ColorRes val titleColor: Int,
    @param:DrawableRes val titleBackground: Int,
    val subtitle: String,
    val message: String,
    @param:DrawableRes val messageBackground: Int,
    val button: String,
    @param:DrawableRes val buttonBackground: Int,
    @param:DrawableRes val animationBackground: Int,
    @param:DrawableRes val closeIcon: Int
)
