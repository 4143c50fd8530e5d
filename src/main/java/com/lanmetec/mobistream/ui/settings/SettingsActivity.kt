/*
 * Shows the settings options passed in by intent through a shared view model and returns the
 * outcome when the user presses back. onCreate binds the lazily created view model to the layout,
 * attaches a list adapter, observes results, and fills the option list and loading flag. It also
 * sets up a billing manager, whose callback updates the loading flag.
 */
package com.lanmetec.mobistream.ui.settings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.lanmetec.mobistream.util.billing.BillingManager
import app.ui.binding.AdListBinding
import app.settings.listeners.BoolOptionModifier
import app.settings.listeners.SettingDialogHandler
import app.settings.listeners.SettingsAdapter
import app.settings.listeners.SettingsResultHandler
import app.settings.option.OptionSet
import app.ui.sheet.OneShotObserver
import androidx.appcompat.app.AppCompatActivity
import screenrecorder.screenmirroring.R

class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: AdListBinding
    /**
     * Created on first access, which happens at binding.setViewModel in onCreate; NONE skips
     * locking, so this property must only be read from the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, null, StoreOwnerSupplier(this), null))

    private var billingManager: BillingManager? = null

    /**
     * Does not call super, so back never finishes the activity directly; the view model publishes
     * its result instead, and the observer registered in onCreate handles it.
     */
    override fun onBackPressed() = viewModel.publishResult()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter =
            SettingsAdapter(SettingDialogHandler(this), BoolOptionModifier(viewModel))

        viewModel.result.observe(this, OneShotObserver(SettingsResultHandler(this)))

        billingManager = BillingManager(this@SettingsActivity, savedInstanceState) {
            viewModel.loadingLive.value = it
        }

        val settings = intent.getParcelableArrayListExtra<OptionSet>("settings") ?: arrayListOf()
        val purchased = billingManager?.let { BillingManager.purchased } ?: false
        viewModel.settingsLive.value = settings
        viewModel.loadingLive.value = purchased
        // ads are only shown when the purchase is known to be missing
        if (billingManager?.let { BillingManager.purchased } == false) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
        }
    }

    companion object

}
