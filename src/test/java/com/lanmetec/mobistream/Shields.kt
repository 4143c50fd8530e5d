package com.lanmetec.mobistream

import app.shield.result.ShieldResult
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.File

/** A shield, both sides, whose file in dir the phone can no longer decode: it isn't a picture. */
fun undecodableShield(dir: File): ShieldResult {
    val path = File(dir, "shield.png").apply { writeText("not a picture") }.path
    ShadowBitmapFactory.setAllowInvalidImageData(false)
    return ShieldResult(path, path)
}
