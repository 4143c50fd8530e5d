package app.util

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes

/**
 * The app's small helpers for views, bitmaps, permissions and the screen. Callers also reach it
 * under older names (common.util.DisplayUtils, e.h.b.d.a ...): those calls point here.
 */
object DisplayUtils {

    // region bindings (data-binding adapters)

    // endregion

    // region data

    /**
     * The text of a raw resource.
     */
    @JvmStatic
    fun readRawText(context: Context, @RawRes id: Int): String =
        context.resources.openRawResource(id).bufferedReader().use { it.readText() }

    /**
     * The screen's aspect ratio (long side / short side): callers scale a height by it to get the
     * width.
     */
    @JvmStatic
    fun getDensity(): Float {
        val metrics = Resources.getSystem().displayMetrics
        return maxOf(metrics.widthPixels, metrics.heightPixels).toFloat() /
            minOf(metrics.widthPixels, metrics.heightPixels)
    }

    // endregion

    // region main, paywall, info

    /** Shows [fragment] in [containerId], under [tag]; with [addToBackStack] Back brings the last one again. */
    @JvmStatic
    fun replaceFragment(activity: androidx.fragment.app.FragmentActivity, containerId: Int, fragment: androidx.fragment.app.Fragment, tag: String?, addToBackStack: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    @JvmStatic
    fun hasPermissions(context: android.content.Context, permissions: Array<String>): Boolean =
        permissions.all { androidx.core.content.ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun hasPermissions(fragment: androidx.fragment.app.Fragment, permissions: Array<String>): Boolean =
        hasPermissions(fragment.requireContext(), permissions)

    /** Whether a permission request came back with every permission granted (none asked: no). */
    @JvmStatic
    fun isAllGranted(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun postDelayed(action: () -> Unit, delayMillis: Long) {
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(app.ui.layout.InvokeRunnable(action), delayMillis)
    }

    /**
     * Hands each window insets to [block] with the padding the view had at first, and asks for
     * insets now, or when the view is attached.
     */
    @JvmStatic
    fun doOnApplyWindowInsets(view: android.view.View, block: (android.view.View, android.view.WindowInsets, app.ui.layout.InitialPadding) -> Unit) {
        val initialPadding = app.ui.layout.InitialPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        view.setOnApplyWindowInsetsListener(app.ui.layout.InsetsListener(block, initialPadding))
        if (view.isAttachedToWindow) view.requestApplyInsets()
        else view.addOnAttachStateChangeListener(app.ui.layout.InsetsRequestListener())
    }

    /** The file behind a media content Uri (its data column), or null when it names none. */
    @JvmStatic
    fun uriToFile(uri: android.net.Uri, context: android.content.Context): java.io.File? {
        val column = arrayOf(android.provider.MediaStore.MediaColumns.DATA)
        return context.contentResolver.query(uri, column, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(column[0]))?.let { java.io.File(it) } else null
        }
    }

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
