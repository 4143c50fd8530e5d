/*
 * Defines a closed set of four platform constants for this package.
 */
package com.lanmetec.mobistream.ui.live

enum class Platform {
  FB, YT, TW, CUSTOM
}
