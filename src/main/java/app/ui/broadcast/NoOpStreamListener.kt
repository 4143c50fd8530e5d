package app.ui.broadcast

/**
 * Every override has an empty body, so all events sent to this listener are ignored.
 */
class NoOpStreamListener : i.a.a.b {
    override fun a() {}
    override fun b() {}
    override fun c(reason: String) {}
    override fun d() {}
    override fun e(bitrate: Long) {}
}
