package app.ui.singin.dialogs

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import com.lanmetec.mobistream.ui.watermark.entities.Watermark
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatermarkViewModelTest {

    @Test
    fun chosenCornerOpacityAndImageComeBackToTheConfig() {
        val viewModel = WatermarkViewModel()
        viewModel.watermark.value = Watermark("/pictures/logo.png", 40)
        viewModel.updateCorner(Watermark.Corner.LEFT_BOTTOM)
        viewModel.onBackClicked()
        shadowOf(Looper.getMainLooper()).idle()

        // the result crosses to ConfigActivity as a parcelled extra
        val parcel = Parcel.obtain()
        Intent().putExtra("watermark_result", viewModel.resultEventData.value!!.content).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(Watermark::class.java.classLoader) }
        val returned = intent.getParcelableExtra<Watermark>("watermark_result")!!
        parcel.recycle()
        assertEquals(Watermark.Corner.LEFT_BOTTOM, returned.corner)
        assertEquals(40, returned.alpha)
        assertEquals("/pictures/logo.png", returned.path)
    }
}
