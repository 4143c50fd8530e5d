/*
 * Opens the watermark dialog seeded with the current watermark's alpha, falling back to 100 when
 * no watermark is set. Its action callback shows an image selector that either clears the
 * watermark's image path or starts a gallery pick, asking for permissions instead when they are
 * missing. Seek bar changes write the new alpha into the watermark and republish it.
 */
package app.ui.singin.dialogs

import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.ui.dialog.ImageSelectorDialog
import app.util.DisplayUtils
import com.lanmetec.mobistream.ui.watermark.WatermarkActivity

class WatermarkAlphaDialogOpener(private val activity: WatermarkActivity) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        WatermarkDialog(
            activity,
            activity.viewModel.currentWatermark.value?.alpha ?: 100,
            {
                ImageSelectorDialog(
                    activity,
                    { option ->
                        // 0 clears the watermark image, 1 picks one from the gallery
                        when (option) {
                            0 -> run {
                                // Mutates the current watermark in place and reassigns it so
                                // observers are notified; with no watermark, null is published
                                // again.
                                activity.viewModel.watermark.value =
                                    activity.viewModel.currentWatermark.value.apply {
                                        this?.path = ""
                                    }
                                it.dismiss()
                            }
                            1 -> run {
                                if (DisplayUtils.hasPermissions(activity, WatermarkActivity.PERMISSIONS))
                                    activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                                        type = "image/*"
                                    }, 201)
                                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                    activity.requestPermissions(WatermarkActivity.PERMISSIONS, 200)
                                it.dismiss()

                            }
                        }
                    }
                ).show()
            },
            {
                // Runs on every progress change, so each seek bar step publishes the watermark
                // again.
                activity.viewModel.watermark.value = activity.viewModel.currentWatermark.value.apply { this?.alpha = it }
            }
        ).show()
    }

}
