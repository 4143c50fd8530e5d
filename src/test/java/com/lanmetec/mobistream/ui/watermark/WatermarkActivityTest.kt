/*
 * Starts WatermarkActivity with a default Watermark, picks the top-right corner, sets opacity 40
 * in the opacity dialog and answers the gallery pick with a 64 by 64 picture. It then checks the
 * corner, alpha and path of the Watermark returned under watermark_result after back. Storage
 * permissions are granted before the start.
 */
package com.lanmetec.mobistream.ui.watermark

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.ui.binding.WatermarkBinding
import com.lanmetec.mobistream.ui.PickedPictures
import com.lanmetec.mobistream.ui.watermark.entities.Watermark
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screenrecorder.screenmirroring.R

@RunWith(RobolectricTestRunner::class)
class WatermarkActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun chosenCornerOpacityAndImageComeBack() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val picked = PickedPictures.pick(app.filesDir, 64, 64)
        val activity = Robolectric.buildActivity(WatermarkActivity::class.java,
            Intent(app, WatermarkActivity::class.java).putExtra("watermark", Watermark())).setup().get()
        val binding = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            .getTag(R.id.dataBinding) as WatermarkBinding
        val main = shadowOf(Looper.getMainLooper())

        binding.rightTopButton.performClick()
        // the toolbar's right button opens the opacity dialog, its button the image selector
        binding.toolbarBinding.rightIconView.performClick()
        main.idle()
        val opacity = ShadowDialog.getLatestDialog()
        // The progress is set directly on the SeekBar, and 40 is expected back as the Watermark's
        // alpha.
        opacity.findViewById<SeekBar>(R.id.seek_opacity).progress = 40
        opacity.findViewById<View>(R.id.btn_change).performClick()
        main.idle()
        // No looper idle comes between this click and the check below, so the pick request is
        // expected to be recorded as soon as the gallery option is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_gallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // picked goes back as the gallery reply's data, and its path is expected as
        // watermark.path.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))

        activity.onBackPressed()
        main.idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val watermark = shadowOf(activity).resultIntent.getParcelableExtra<Watermark>("watermark_result")!!
        assertEquals(Watermark.Corner.RIGHT_TOP, watermark.corner)
        assertEquals(40, watermark.alpha)
        assertEquals(PickedPictures.pickedPath, watermark.path)
    }
}
