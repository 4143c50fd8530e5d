package com.lanmetec.mobistream.ui.watermark

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.WatermarkBinding
import app.ui.sheet.OneShotObserver
import app.ui.singin.dialogs.WatermarkAlphaDialogOpener
import app.ui.singin.dialogs.WatermarkResultHandler
import app.ui.singin.dialogs.WatermarkViewModel
import app.util.DisplayUtils
import com.lanmetec.mobistream.ui.watermark.entities.Watermark
import org.koin.androidx.viewmodel.ext.android.viewModel
import screenrecorder.screenmirroring.R

/**
 * The watermark editor: opened by ConfigActivity (5442) with the extra "watermark"; the corner
 * buttons move the mark, the toolbar's right button opens the opacity dialog (and from it the image
 * picker), and Back returns the watermark under "watermark_result".
 */
class WatermarkActivity : AppCompatActivity() {
    val viewModel: WatermarkViewModel by viewModel()
    private lateinit var binding: WatermarkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_watermark)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        viewModel.unitEventData.observe(this, OneShotObserver(WatermarkAlphaDialogOpener(this)))
        viewModel.resultEventData.observe(this, OneShotObserver(WatermarkResultHandler(this)))

        // The view model outlives a recreation, so the launch extra is read only once.
        if (viewModel.currentWatermark.value == null)
            viewModel.watermark.value = intent.getParcelableExtra("watermark") ?: Watermark()
    }

    override fun onBackPressed() = viewModel.onBackClicked()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 200 is the storage request of the image option; once granted the picker opens (201).
        if (requestCode == 200 && DisplayUtils.isAllGranted(grantResults))
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                type = "image/*"
            }, 201)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            val path = data?.data?.let { DisplayUtils.uriToFile(it, this) }?.path ?: return
            viewModel.watermark.value = viewModel.currentWatermark.value.apply { this?.path = path }
        }
    }

    companion object {
        @JvmField
        val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
