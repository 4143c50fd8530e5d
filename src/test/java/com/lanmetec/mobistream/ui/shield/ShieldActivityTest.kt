/*
 * Starts ShieldActivity with a ShieldResult extra, taps the portrait card and an option of the
 * image selector dialog, and reads the ShieldResult set under shield_result when back is pressed.
 * The gallery path is played out by hand: the ACTION_PICK request is answered with a picture, and
 * the crop request that follows is run in a real UCropActivity. That cropper's result code and
 * intent are then fed back to the activity. Storage permissions are granted before each start.
 */
package com.lanmetec.mobistream.ui.shield

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.shield.result.ShieldResult
import app.ui.binding.AbstractHomeBinding
import com.lanmetec.mobistream.ui.PickedPictures
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.koin.androidx.viewmodel.dsl.viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screenrecorder.screenmirroring.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShieldActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun open(shield: ShieldResult): Pair<ShieldActivity, AbstractHomeBinding> {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(ShieldActivity::class.java,
            Intent(app, ShieldActivity::class.java).putExtra("shield", shield)).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The binding is read from the dataBinding tag of the content view's first child.
        return activity to root.getTag(R.id.dataBinding) as AbstractHomeBinding
    }

    /** Taps the portrait card, then the option of the image selector. */
    private fun choosePortrait(binding: AbstractHomeBinding, option: Int) {
        binding.textFirst.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun returned(activity: ShieldActivity): ShieldResult {
        // Pressing back is what sets the result here, and the looper is idled so posted work
        // finishes before the result code is read.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getParcelableExtra("shield_result")!!
    }

    @Test
    fun galleryPictureIsCroppedIntoTheCacheAndReturned() {
        val (activity, binding) = open(ShieldResult())
        val picked = PickedPictures.pick(app.filesDir, 400, 300)

        choosePortrait(binding, R.id.layout_gallery)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Each call takes the next recorded start, so this one is the request made in answer to
        // the pick result.
        val crop = shadowOf(activity).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        val result = returned(activity)
        val copy = File(result.cachePath!!)
        assertEquals(app.cacheDir, copy.parentFile)
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(copy.path, size)
        // 9:16 out of the middle of a 400x300 picture
        assertEquals(169, size.outWidth)
        assertEquals(300, size.outHeight)
        assertNull(result.sourcePath)
    }

    @Test
    fun cancelKeepsThePictureAndDefaultClearsIt() {
        // The first argument comes back as cachePath and the second as sourcePath, as the asserts
        // below show.
        val (activity, binding) = open(ShieldResult("portrait.jpg", "land.jpg"))

        choosePortrait(binding, R.id.layout_cancel)
        // Cancel starts nothing and leaves the cached picture in the view model's result.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals("portrait.jpg", activity.viewModel.result.value!!.cachePath)

        choosePortrait(binding, R.id.layout_default)
        val result = returned(activity)
        // Default clears only cachePath: sourcePath still holds land.jpg.
        assertNull(result.cachePath)
        assertEquals("land.jpg", result.sourcePath)
    }
}
