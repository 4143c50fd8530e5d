/*
 * Logs a message with the milliseconds since the previous call, then resets the shared timestamp.
 */
package app.ui.layout

var lastTimestamp: Long = System.currentTimeMillis()

fun logElapsed(s: String) {
    timber.log.Timber.d(s + " ****** " + (System.currentTimeMillis() - lastTimestamp).toString() + " ms")
    lastTimestamp = System.currentTimeMillis()
}
