package app.ui.notify

import i.a.a.b

/**
 * Every callback is ignored, for places where a listener is required but no events need handling.
 */
class NoOpRecordListener : b {
    override fun a() {}

    override fun b() {}

    override fun c(reason: String) {}

    override fun d() {}

    override fun e(value: Long) {}
}
