/*
 * Picks a gallery image, crops it to portrait or landscape with UCrop, and hands it to the shield
 * view model. Permission results 700/701 start the picker. Picker results 900/901 copy the pick to
 * a file and start cropping into cacheDir, and the crop result launches a save action in the view
 * model's scope.
 */
package com.lanmetec.mobistream.ui.shield

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.databinding.DataBindingUtil
import app.ui.binding.AbstractHomeBinding
import app.ui.sheet.OneShotObserver
import app.shield.ResultCallback
import app.shield.SaveImageToCacheAction
import app.shield.ShowImageSelectorAction
import app.shield.result.ShieldResult
import com.yalantis.ucrop.UCrop
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.util.DisplayUtils
import kotlinx.coroutines.launch
import java.io.File
import screenrecorder.screenmirroring.R

class ShieldActivity : AppCompatActivity() {

    private lateinit var binding: AbstractHomeBinding
    val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, null, StoreOwnerSupplier(this), null))

    /**
     * Set when the picker returns and read when the crop returns, so it is saved in instance state
     * to survive recreation in between.
     */
    var isPortrait = true

    /**
     * Routed to the view model instead of super, so back does not finish the activity here.
     */
    override fun onBackPressed() = viewModel.refreshResult()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shield)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        viewModel.imagePickRequestLive.observe(this, OneShotObserver(ShowImageSelectorAction(this)))
        viewModel.resultEventLive.observe(this, OneShotObserver(ResultCallback(this)))

        val initial = intent.getParcelableExtra<ShieldResult>("shield") ?: ShieldResult()
        // Defaults to portrait on first launch; after recreation the saved value wins.
        isPortrait = savedInstanceState?.getBoolean("is_portrait", true) ?: true
        viewModel.mutableResult.value = initial
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_portrait", isPortrait)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 700 asks for a portrait image and 701 for landscape. The picker only starts when
        // every permission was granted.
        if (requestCode == 700 || requestCode == 701) {
            if (DisplayUtils.isAllGranted(grantResults)) launchImagePicker(requestCode == 700)
        }
    }

    /**
     * Encodes the orientation in the request code, 900 for portrait and 901 for landscape, because
     * onActivityResult receives nothing else to tell them apart.
     */
    fun launchImagePicker(isPortrait: Boolean) {
        val photoPickerIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        photoPickerIntent.type = "image/*"
        startActivityForResult(photoPickerIntent, if (isPortrait) 900 else 901)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
        when (requestCode) {
            901, 900 -> {

                if (resultCode == Activity.RESULT_OK) {
                    // The crop result only carries UCrop.REQUEST_CROP, so the orientation has to
                    // be remembered here.
                    isPortrait = requestCode == 900
                    val selectedImage = imageReturnedIntent?.data
                    val selectedImagePath = selectedImage?.let {
                        DisplayUtils.uriToFile(it, this)
                    }
                    // If the intent has no data or the URI cannot be turned into a file, this is
                    // null and no crop starts.
                    val srcFileUri = selectedImagePath?.let { Uri.fromFile(it) }
                    // A timestamped name in cacheDir keeps successive crops from reusing one file.
                    val destFileUri = Uri.fromFile(
                        File(
                            cacheDir, "crop_${System.currentTimeMillis()}.jpg"
                        )
                    )

                    if (srcFileUri != null) {
                        // Portrait crops to 9:16, capped at 1080x1920; landscape crops to 16:9,
                        // capped at 1920x1080.
                        UCrop.of(srcFileUri, destFileUri)
                            .withAspectRatio(if (isPortrait) 9f else 16f, if (isPortrait) 16f else 9f)
                            .withMaxResultSize(if (isPortrait) 1080 else 1920, if (isPortrait) 1920 else 1080)
                            .start(this)
                    }
                }
            }
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK && imageReturnedIntent != null) {
                    // The output is a file URI, so its path is the cropped file given to the save
                    // action.
                    val resultUri = UCrop.getOutput(imageReturnedIntent)
                    resultUri?.path?.let {
                        // save the cropped image in the view model's scope
                        viewModel.viewModelScope.launch(block = SaveImageToCacheAction(viewModel, isPortrait, it))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Both storage permissions as one array in the companion, reachable without an activity
         * instance.
         */
        val storagePermissions =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
