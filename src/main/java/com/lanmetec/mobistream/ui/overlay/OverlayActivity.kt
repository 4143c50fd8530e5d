/*
 * Shows a large pager and a small thumbnail list that both start at one position, taken from saved
 * state or else from the launch intent, and links them through a page-change listener that gets
 * the thumbnail adapter and a slow smooth scroller. Premium state reaches the view model from the
 * billing callback, from the stored billing flag, and from an OK result for request code 872; the
 * callback and result paths also refresh the pager adapter. View-model events show snackbars,
 * finish with a result or open the offer dialog, and the back press goes through the view model's
 * purchase request.
 */
package com.lanmetec.mobistream.ui.overlay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.ui.binding.PagerListBaseBinding
import app.ui.sheet.OneShotObserver
import app.overlay.tasks.FinishWithResult
import app.overlay.tasks.OverlayViewModel
import app.overlay.tasks.PagePositionListener
import app.overlay.tasks.PagerScrollTask
import app.overlay.tasks.RecyclerScrollTask
import app.overlay.tasks.SetCurrentPageAction
import app.overlay.tasks.ShowOfferDialogAction
import app.overlay.tasks.SlowSmoothScroller
import app.overlay.tasks.startOverlayCoroutine
import app.overlay.adapter.OverlayLargeAdapter
import app.overlay.adapter.OverlaySmallAdapter
import app.ui.layout.SnackBarObserver
import com.google.android.material.snackbar.Snackbar
import com.lanmetec.mobistream.util.billing.BillingManager
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import screenrecorder.screenmirroring.R

class OverlayActivity : AppCompatActivity() {
    val viewModel: OverlayViewModel by viewModel()
    lateinit var binding: PagerListBaseBinding
    var billingManager: BillingManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_overlay)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // The billing callback may fire after the pager adapter is set, so it refreshes the
        // adapter to redraw pages with the new premium state; the null check covers a callback
        // that arrives before the adapter is assigned.
        billingManager = BillingManager(this, savedInstanceState) { premium: Boolean ->
            viewModel.setPremium(premium)
            if (binding.pager.adapter != null) {
                binding.pager.adapter!!.notifyDataSetChanged()
            }
        }

        val root = binding.root
        viewModel.errorEvent.observe(this, SnackBarObserver(root, Snackbar.LENGTH_SHORT))
        viewModel.purchaseEvent.observe(this, OneShotObserver(FinishWithResult(this)))
        viewModel.navigateEvent.observe(this, OneShotObserver(ShowOfferDialogAction(this)))

        // The saved pager position wins over the intent extra, so after recreation the user
        // returns to the page they last saw; with neither present it starts at 0.
        val selectedPosition: Int = savedInstanceState?.getInt("pager_position")
            ?: intent.getIntExtra(SELECTED_POSITION, 0)
        binding.pager.adapter = OverlayLargeAdapter(viewModel)
        // The pager jump is delayed by 100 ms, while the list scroll is only posted; both run
        // after layout.
        binding.pager.postDelayed(PagerScrollTask(binding.pager, selectedPosition), 100)
        val adapter = OverlaySmallAdapter(selectedPosition, SetCurrentPageAction(this))
        binding.list.adapter = adapter
        // This scroller is handed to the page listener, which receives it together with the
        // thumbnail adapter.
        val smoothScroller = SlowSmoothScroller(this)
        binding.list.post(
            RecyclerScrollTask(
                binding.list,
                selectedPosition
            )
        )
        binding.pager.registerOnPageChangeCallback(
            PagePositionListener(
                this,
                adapter,
                smoothScroller
            )
        )
        // The manager was just assigned, so the let block always runs here and the companion's
        // purchased flag decides; comparing with true also turns a null result into false.
        viewModel.setPremium(billingManager?.let { BillingManager.purchased } == true)
        // On a first launch there is no saved bundle, so the flag starts as false.
        viewModel.purchased =
            savedInstanceState != null && savedInstanceState.getBoolean("was_purchased", false)
        viewModel.viewModelScope.launch { startOverlayCoroutine(viewModel, selectedPosition) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("was_purchased", viewModel.purchased)
        // Saving the current item is what lets onCreate restore the pager position after
        // recreation.
        outState.putInt("pager_position", binding.pager.currentItem)

        billingManager?.saveState(outState)
    }

    /**
     * Super is not called, so back never closes the screen directly; the view model handles it as
     * a declined purchase.
     */
    override fun onBackPressed() {
        viewModel.onPurchaseRequested(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 872 is the request code PremiumActivity.start uses, so a successful purchase there
        // unlocks premium here right away and redraws the pages.
        if (resultCode == Activity.RESULT_OK && requestCode == 872) {
            viewModel.setPremium(true)
            if (binding.pager.adapter != null) {
                binding.pager.adapter!!.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val SELECTED_POSITION = "selected_position"
    }
}
