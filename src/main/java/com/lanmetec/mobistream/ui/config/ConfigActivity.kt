/*
 * Hosts the screen where a user sets up a broadcast configuration for each stream source. `start`
 * passes the chosen platforms as enum ordinals and an optional tab position. `onCreate` first
 * restores or loads the configs, then hands them to the view model, wires each row's clicks to
 * view-model calls and observes one-shot events that open dialogs or other screens. Results from
 * those screens come back through `onActivityResult`, which writes into the view model's current
 * item and republishes `selectedItemData`. `onSaveInstanceState` writes the configs and the
 * selected tab under the same keys `onCreate` reads when the activity is recreated.
 */
package com.lanmetec.mobistream.ui.config

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.data.common.StreamSource
import app.ui.binding.SettingsBinding
import app.ui.sheet.OneShotEvent
import app.ui.sheet.OneShotObserver
import app.ui.dialog.GamesDialog
import app.config.handlers.BroadcastConfig
import app.config.handlers.ConfigViewModel
import app.config.handlers.DescriptionWatcher
import app.config.handlers.FinishActivityHandler
import app.config.handlers.OpenCameraHandler
import app.config.handlers.OpenOverlayHandler
import app.config.handlers.OpenSettingsHandler
import app.config.handlers.OpenShieldHandler
import app.config.handlers.ShowGameListDialog
import app.config.handlers.ShowOfferDialogHandler
import app.config.handlers.StartBroadcastHandler
import app.config.handlers.TitleWatcher
import app.config.handlers.WatermarkEditorLauncher
import app.config.handlers.loadGames
import app.settings.option.OptionSet
import app.shield.result.ShieldResult
import app.ui.layout.empty.PremiumUpsell
import app.util.DisplayUtils
import com.google.android.gms.ads.AdRequest
import com.lanmetec.mobistream.ui.live.Platform
import com.lanmetec.mobistream.ui.watermark.entities.Watermark
import com.lanmetec.mobistream.util.billing.BillingManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import screenrecorder.screenmirroring.R

class ConfigActivity : AppCompatActivity() {

    companion object {
        /**
         * Holds the audio and camera permissions, for callers that need the full set before
         * requesting it.
         */
        val requiredPermissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )

        /**
         * Stores each platform as its enum ordinal, which `onCreate` turns back into a platform
         * with `Platform.values()[it]`, so the enum's order must stay the same between the two. A
         * null `platforms` adds no extra, and `onCreate` then sees an empty list. A null
         * `position` makes `getIntExtra` fall back to -1.
         */
        fun start(context: Context, platforms: List<Platform>?, position: Int?) {
            val intent = Intent(context, ConfigActivity::class.java)
            platforms?.also {
                val intList = arrayListOf<Int>()
                platforms.forEach {
                    intList.add(it.ordinal)
                }
                intent.putIntegerArrayListExtra("platforms", intList)
            }
            intent.putExtra("selected_tab", position)
            context.startActivity(intent)
        }
    }

    /**
     * Koin provides this lazily, so it must not be touched before the activity exists.
     */
    val viewModel by viewModel<ConfigViewModel>()

    /**
     * Dismissed in `onDestroy` if it is set, so a dialog still showing is not left attached to a
     * destroyed activity.
     */
    var dialog: GamesDialog? = null
    var billingManager: BillingManager? = null
    /**
     * Assigned first in `onCreate`; every later use relies on that order.
     */
    lateinit var binding: SettingsBinding

    /**
     * Each successful result updates `currentItem` and then reassigns `selectedItemData`, so bound
     * views see the change even though the same object is mutated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // An OK result for 872 only marks the configuration as confirmed.
                872 -> viewModel.setConfirmed(true)
                8791 -> {
                    // If the extra is missing, the early `return` leaves the whole method, and the
                    // current item is left unchanged.
                    val settings = data?.getParcelableArrayListExtra<OptionSet>("settings_result")
                        ?: return
                    with(viewModel) {
                        currentItem?.settings = settings
                        selectedItemData.value = currentItem
                    }
                }
                8792 -> {
                    with(viewModel) {
                        // A position of -1 means no overlay was chosen. The purchase flag is
                        // checked separately, so a purchase confirms the item even when no overlay
                        // was picked.
                        val position = data?.getIntExtra("position_result", -1) ?: -1
                        if (position != -1) {
                            currentItem?.overlay = overlaysSource.getOverlay(position)
                            currentItem?.enabled = true
                            selectedItemData.value = currentItem
                        }
                        val wasPurchased =
                            data?.getBooleanExtra("was_purchased_result", false) ?: false
                        if (wasPurchased) {
                            setConfirmed(true)
                        }
                    }
                }
                8793 -> {
                    with(viewModel) {
                        // A missing extra replaces the shield with a default `ShieldResult()`
                        // rather than keeping the old value.
                        val result = data?.getParcelableExtra<ShieldResult>("shield_result")
                            ?: ShieldResult()
                        currentItem?.shield = result
                        selectedItemData.value = currentItem
                    }
                }
                5442 -> {
                    with(viewModel) {
                        // Like the shield case, a missing extra resets the watermark to a default
                        // `Watermark()`.
                        val result = data?.getParcelableExtra<Watermark>("watermark_result")
                            ?: Watermark()
                        currentItem?.watermark = result
                        selectedItemData.value = currentItem
                    }
                }
            }
        }
        // This check sits outside the `RESULT_OK` branch, so 9113 is handled whatever the result
        // code is. On API 23 and later the toggle fires only if overlay drawing is now allowed; on
        // older versions it always fires.
        if (requestCode == 9113) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    viewModel.emitToggle()
                }
            } else {
                viewModel.emitToggle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_config)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        val platforms = arrayListOf<Platform>()
        intent.getIntegerArrayListExtra("platforms")?.forEach {
            platforms.add(Platform.values()[it])
        }
        val position = intent.getIntExtra("selected_tab", -1)

        billingManager = BillingManager(this, savedInstanceState) {
            viewModel.confirmedData.value = it
        }

        with(viewModel) {
            // Editing stays enabled only when no tab position came with the intent.
            enabledData.value = position == -1
            confirmedData.value = BillingManager.purchased
            // A saved tab wins over the intent. For example, with no saved state, intent position
            // 2 selects tab 2, and a missing position (-1) selects tab 0.
            selectedTabData.setValue(savedInstanceState?.getInt("selected_tab") ?: when {
                position == -1 -> 0
                else -> position
            })
            // Configs are reused from saved state after recreation, so cached or default configs
            // are only loaded on a fresh start.
            var targets: ArrayList<BroadcastConfig?>? =
                savedInstanceState?.getParcelableArrayList("configs")
            if (targets == null) {
                val hasPlatform = platforms.isNotEmpty()
                targets = cacheSource.loadConfigs(hasPlatform)
                // Missing configs get default settings for their stream source
                for ((index, item) in targets.withIndex()) {
                    if (item == null) {
                        // A list index is read as a `StreamSource` ordinal, so `loadConfigs` must
                        // return entries in enum order and no more entries than the enum has.
                        val source = StreamSource.values()[index]
                        targets[index] = BroadcastConfig(
                            platforms = platforms,
                            settings = when (source) {
                                StreamSource.BROADCAST -> settingsSource.gameSettings(hasPlatform)
                                StreamSource.CAMERA -> settingsSource.screenSettings(hasPlatform)
                                StreamSource.FACECAM -> settingsSource.cameraSettings(hasPlatform)
                            },
                            overlay = overlaysSource.getOverlay(0)
                        )
                    }
                }
            }
            tabItems = targets
            // Every config receives the current platforms, overwriting any stored ones. The
            // watermark is forced on only when `confirmed` is exactly false; a null value leaves
            // it as it is.
            for (item in targets) {
                item?.platforms = platforms
                if (confirmed.value == false && item != null) {
                    item.hasWatermark = true
                }
            }
            // Published only after `tabItems` is set, because `currentItem` is read from that
            // list.
            selectedItemData.value = currentItem
            viewModelScope.launch { loadGames() }
        }

        // Each watcher gets the activity so that typed title and description text reaches the
        // current config.
        binding.editName.addTextChangedListener(TitleWatcher(this))
        binding.editDescription.addTextChangedListener(DescriptionWatcher(this))

        // The rows of the screen: game, settings, overlay, shield, watermark; then start
        binding.frameOne.setOnClickListener { viewModel.onGameClick() }
        binding.frameTwo.setOnClickListener { viewModel.onSettingsClick() }
        binding.frameThree.setOnClickListener { viewModel.onOverlayClick() }
        binding.frameFour.setOnClickListener { viewModel.onShieldClick() }
        binding.frameFive.setOnClickListener { viewModel.onWatermarkClick() }
        binding.textTen.setOnClickListener { viewModel.onStartClick() }

        with(viewModel) {
            // Each `OneShotObserver` passes an event to its handler once, so a replayed value
            // after rotation does not reopen a dialog or screen.
            gamesResult.observe(this@ConfigActivity, OneShotObserver(ShowGameListDialog(this@ConfigActivity)))
            settingsResult.observe(this@ConfigActivity, OneShotObserver(OpenSettingsHandler(
                this@ConfigActivity
            )))
            overlayResult.observe(this@ConfigActivity, OneShotObserver(OpenOverlayHandler(
                this@ConfigActivity
            )))
            shieldResult.observe(this@ConfigActivity, OneShotObserver(OpenShieldHandler(
                this@ConfigActivity
            )))
            doneResult.observe(this@ConfigActivity, OneShotObserver(FinishActivityHandler(
                this@ConfigActivity
            )))
            toggleResult.observe(this@ConfigActivity, OneShotObserver(StartBroadcastHandler(
                this@ConfigActivity
            )))
            itemResult.observe(this@ConfigActivity, OneShotObserver(OpenCameraHandler(this@ConfigActivity)))
            resetResult.observe(this@ConfigActivity, OneShotObserver(ShowOfferDialogHandler(this@ConfigActivity)))
            watermarkResult.observe(this@ConfigActivity, OneShotObserver(WatermarkEditorLauncher(this@ConfigActivity)))
        }

        // Ads and the upsell appear only when the product was not already purchased at creation
        // time; a purchase made later does not remove them here.
        if (!BillingManager.purchased) {
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
            PremiumUpsell(this).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            9112 -> {
                // With all permissions granted on tab 1 and a config selected, posting
                // `itemResultData` sets off the `itemResult` observer, which runs
                // `OpenCameraHandler`.
                if (DisplayUtils.isAllGranted(grantResults)) {
                    with(viewModel) {
                        val config = selectedItemData.value
                        if (config != null && selectedTab.value == 1) {
                            itemResultData.value = OneShotEvent(config)
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(viewModel) {
            // Uses the same keys that `onCreate` reads back. The tab falls back to 0 when it has
            // no value, matching the default that `onCreate` picks.
            outState.putParcelableArrayList("configs", tabItems)
            outState.putInt("selected_tab", selectedTabData.value ?: 0)
        }
        billingManager?.saveState(outState)
    }

}
