/*
 * Orders sizes by width divided by height as a float, so 640x480 (1.33) sorts before 1920x1080
 * (1.78).
 */
package app.camera.callbacks

import android.util.Size

class AspectRatioComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val size1 = o1 as Size
        val ratio1 = size1.width.toFloat() / size1.height
        val size2 = o2 as Size
        val ratio2 = size2.width.toFloat() / size2.height
        return ratio1.compareTo(ratio2)
    }
}
