package app.util

/**
 * The app's small helpers for views, bitmaps, permissions and the screen. Callers also reach it
 * under older names (common.util.DisplayUtils, e.h.b.d.a ...): those calls point here.
 */
object DisplayUtils {

    // region bindings (data-binding adapters)

    // endregion

    // region data

    // endregion

    // region main, paywall, info

    // endregion

    // region live, config, settings

    // endregion

    // region overlay, shield, watermark

    // endregion

    // region broadcast, camera

    // endregion

    // region media

    // endregion
}
