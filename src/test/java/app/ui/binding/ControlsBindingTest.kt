/*
 * Inflates the recording layout into ControlsBindingImpl under an activity that Robolectric has
 * set up. It checks that the binding's fields point to the layout's views and that the binding is
 * registered on its root. It then follows a LiveData title through the activity's lifecycle.
 */
package app.ui.binding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import screenrecorder.screenmirroring.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ControlsBindingTest {

    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()

    private fun bind(): ControlsBindingImpl {
        val root = LayoutInflater.from(controller.get()).inflate(R.layout.fragment_recording, null, false)
        return ControlsBindingImpl(null, root)
    }

    @Test
    fun layoutViewsAreMappedByTagAndId() {
        val binding = bind()
        assertTrue(binding.cameraCard is CardView)
        assertTrue(binding.stopCard is CardView)
        assertSame(binding.root.findViewById(R.id.linear_camera), binding.layoutOne)
        assertSame(binding, androidx.databinding.DataBindingUtil.getBinding(binding.root))
    }

    @Test
    fun observedLiveDataRebindsOnlyWhileTheOwnerIsStarted() {
        val binding = bind()
        binding.lifecycleOwner = controller.get()
        val title = MutableLiveData("00:01")
        binding.setTitle(title)
        // The first bind stays pending until executePendingBindings runs it.
        binding.executePendingBindings()
        assertEquals("00:01", binding.titleText.text.toString())

        title.value = "00:02"
        // A new value reaches the text view only after the main looper runs the posted rebind.
        ShadowLooper.idleMainLooper()
        assertEquals("00:02", binding.titleText.text.toString())

        // Once stopped, the owner is no longer started, so LiveData holds back 00:03.
        controller.pause().stop()
        title.value = "00:03"
        ShadowLooper.idleMainLooper()
        assertEquals("00:02", binding.titleText.text.toString())

        // Starting again delivers the latest value, 00:03, without it being set again.
        controller.start()
        ShadowLooper.idleMainLooper()
        assertEquals("00:03", binding.titleText.text.toString())
    }
}
