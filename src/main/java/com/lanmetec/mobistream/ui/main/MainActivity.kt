/*
 * Hosts the main screen: it binds ChannelListViewModel to the layout and hands one-shot view model
 * events (pick video, tab change, navigation) to small handler objects. A picked video comes back
 * through onActivityResult, is turned into a File either directly or by a MediaStore lookup on its
 * document id, and is saved as a Record in a coroutine on the view model's scope. The premium flag
 * is fed by BillingManager, and an ad loads only when no purchase is reported. The tab index, the
 * stack of visited tabs and the billing state go into the saved-instance bundle and are read back
 * in onCreate.
 */
package com.lanmetec.mobistream.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.ui.binding.MainContentBinding
import app.main.ChannelListViewModel
import app.main.FinishActivityAction
import app.main.FragmentSwitchAction
import app.main.MainActivityCallbacks
import app.main.PickVideoHandler
import app.main.RecordButtonClickListener
import app.ui.sheet.OneShotEvent
import app.ui.sheet.OneShotObserver
import app.util.DisplayUtils
import com.google.android.gms.ads.AdRequest
import com.lanmetec.mobistream.model.entities.Record
import com.lanmetec.mobistream.util.billing.BillingManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import screenrecorder.screenmirroring.R
import java.io.File

class MainActivity : AppCompatActivity(), MainActivityCallbacks {

  override fun onPurchased() {
    viewModel.premiumState.value = true
  }

  /**
   * Created on first use without locking, so it is read only from the main-thread lifecycle
   * callbacks below.
   */
  private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ChannelListViewModel>() }
  lateinit var binding: MainContentBinding
  /**
   * Stays null until onCreate builds it, so reads through ?. before then do nothing.
   */
  private var billingManager: BillingManager? = null


  @SuppressLint("InlinedApi")
  fun pickVideo() {
    // The video MIME filter lets the user choose from any content provider; the choice comes back
    // in onActivityResult under PICK_VIDEO_REQUEST_CODE.
    val intent = Intent()
    intent.type = "video/*"
    intent.action = Intent.ACTION_GET_CONTENT
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivityForResult(
      intent, PICK_VIDEO_REQUEST_CODE
    )
  }

  @SuppressLint("Recycle")
  @Suppress("NAME_SHADOWING")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled picks and other request codes are ignored.
    if (requestCode == PICK_VIDEO_REQUEST_CODE && resultCode == RESULT_OK) {
      val file = data?.data?.run {
        // Plain URIs are handed to DisplayUtils.uriToFile, while document URIs carry a MediaStore
        // row id that has to be looked up.
        if (!DocumentsContract.isDocumentUri(this@MainActivity, this)) {
          DisplayUtils.uriToFile(this, this@MainActivity)
        } else {
          val documentId: String = DocumentsContract.getDocumentId(this)
          // Only the text after the last colon is kept, so "video:42" gives "42", and an id with
          // no colon is used whole.
          val id = documentId.split(":".toRegex()).toTypedArray().last()
          val column = arrayOf(MediaStore.Video.Media.DATA)
          val sel = MediaStore.Video.Media._ID + "=?"
          val cursor = contentResolver.query(
              MediaStore.Video.Media.EXTERNAL_CONTENT_URI, column, sel, arrayOf(id), null
          )
          cursor?.run {
            val columnIndex = this.getColumnIndex(column[0])
            // An empty result yields no file, so nothing is saved; the cursor is closed either way.
            if (moveToFirst()) {
              getString(columnIndex)?.let { File(it) }.also { close() }
            } else {
              close()
              null
            }
          }
        }
      }
      // The title and the Record timestamp each read the clock separately, so they can differ by a
      // few milliseconds.
      val title = Record.formatTitle(this@MainActivity, System.currentTimeMillis())
      file?.run {
        val record = Record(
            0, title, absolutePath, System.currentTimeMillis(), 0L, absolutePath
        )
        // The save runs on the view model's scope, so it carries on through a configuration change
        // of the activity.
        viewModel.viewModelScope.launch {
          viewModel.saveRecord(record)
        }
      }
    }
  }

  override fun onBackPressed() {
    // With one tab or none left in the history, back emits a navigation event that
    // FinishActivityAction handles. Otherwise the current tab is popped and the one now on top is
    // selected.
    if (viewModel.tabHistory.size <= 1) {
      viewModel.navigationEvent.value = OneShotEvent(Unit)
    } else {
      viewModel.tabHistory.pop()
      if (viewModel.tabHistory.peek() != null) {
        val previousTab = viewModel.tabHistory.peek()
        viewModel.selectTab(previousTab ?: 0)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
    binding.setViewModel(viewModel)
    // Without a lifecycle owner, LiveData used in the layout would not update the views.
    binding.lifecycleOwner = this
    binding.imageButton.setOnClickListener(
        RecordButtonClickListener(this)
    )

    viewModel.pickVideoEvent.observe(
        this, OneShotObserver(PickVideoHandler(this))
    )
    viewModel.tabChangeEventData.observe(this, OneShotObserver(FragmentSwitchAction(this)))
    viewModel.navigationEventData.observe(this, OneShotObserver(FinishActivityAction(this)))

    // Each later purchase result from billing overwrites the premium flag.
    billingManager = BillingManager(this, savedInstanceState) { purchased ->
      viewModel.premiumState.value = purchased
    }

    // The purchase state is shared by the billing manager, read only once it exists
    viewModel.premiumState.value = billingManager?.let { BillingManager.purchased } == true

    with(viewModel.tabIndex) {
      // Falls back to tab 0 on a first launch, when there is no saved bundle.
      value = savedInstanceState?.getInt(SELECTED_POSITION_STATE_KEY) ?: 0
    }
    savedInstanceState?.getIntegerArrayList(BACK_STACK_STATE_KEY)?.run {
      // The view model outlives a rotation with the history it had: it is replaced, not added to.
      viewModel.tabHistory.clear()
      viewModel.tabHistory.addAll(this)
    }
    viewModel.selectTab(viewModel.tabIndex.value ?: 0)

    // billingManager was just assigned, so this checks only BillingManager.purchased, and the ad
    // loads only when that is false.
    if (billingManager?.let { BillingManager.purchased } == false) {
      val adRequest = AdRequest.Builder().build()
      binding.adView.loadAd(adRequest)
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<out String>, grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // The permission request is made with this public code. A video is picked only if every
    // requested permission was granted.
    if (requestCode == PICK_VIDEO_PERMISSION_REQUEST_CODE && DisplayUtils.isAllGranted(grantResults)) {
      pickVideo()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt(SELECTED_POSITION_STATE_KEY, viewModel.tabIndex.value ?: 0)
    viewModel.tabHistory.let { backStack ->
      outState.putIntegerArrayList(BACK_STACK_STATE_KEY, ArrayList<Int>(backStack))
    }
    // The saved state goes back to the BillingManager constructor in onCreate.
    billingManager?.saveState(outState)
  }

  companion object {

    /**
     * Both request codes are distinct, so the result callbacks can tell the pick result and the
     * permission result apart.
     */
    private const val PICK_VIDEO_REQUEST_CODE = 601
    const val PICK_VIDEO_PERMISSION_REQUEST_CODE = 602
    private const val SELECTED_POSITION_STATE_KEY = "SELECTED_POSITION_STATE_KEY"
    private const val BACK_STACK_STATE_KEY = "BACK_STACK_STATE_KEY"

    fun start(activity: Activity) {
      activity.startActivity(Intent(activity, MainActivity::class.java))
    }

    val PERMISSIONS = arrayOf(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE
    )

  }


}
