/*
 * Immutable value record of four padding amounts, one per side.
 */
package app.ui.layout

data class InitialPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
