/*
 * Closes the offers dialog on every click and then runs its action callback only when the click is
 * primary.
 */
package app.ui.dialog.offer

class OfferClickListener(private val dialog: OffersDialog) : (Boolean) -> Unit {
    override fun invoke(isPrimary: Boolean) {
        dialog.dismiss()
        if (isPrimary) dialog.onActionClick?.invoke()
    }
}
