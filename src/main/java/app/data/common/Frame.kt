/*
 * Pairs a bitmap with the timestamp it belongs to.
 */
package app.data.common

import android.graphics.Bitmap

class Frame(val timestamp: Long, val bitmap: Bitmap)
