package app.ui.layout

var lastTimestamp: Long = System.currentTimeMillis()

fun logElapsed(s: String) {
    o.a.a.c.a(s + " ****** " + (System.currentTimeMillis() - lastTimestamp).toString() + " ms")
    // Resets the baseline, so each log shows time since the previous call.
    lastTimestamp = System.currentTimeMillis()
}
