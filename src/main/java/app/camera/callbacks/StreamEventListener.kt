package app.camera.callbacks

import i.a.a.b

/**
 * All five callbacks ignore their events and arguments.
 */
class StreamEventListener : b {
    override fun a() {
    }

    override fun b() {
    }

    override fun c(reason: String) {
    }

    override fun d() {
    }

    override fun e(value: Long) {
    }
}
