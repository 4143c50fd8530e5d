package com.lanmetec.mobistream

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper's due tasks until done() holds or ten seconds have passed: for work that ends on other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}
