/*
 * Shows one of four information pages, picked by the caller, with an InfoViewModel bound to the
 * activity_info layout. start puts the page's ordinal in the intent. onCreate reads it back, sets
 * the title resource and loading flag on the model, launches fetchInfo in the model's scope, and
 * hands result emissions to FinishInfoAction. A BillingManager built from the saved state pushes
 * purchase changes into mutableLoading and is saved again in onSaveInstanceState. A banner ad
 * loads only while no purchase is recorded.
 */
package com.lanmetec.mobistream.ui.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.ui.binding.AdBannerBinding
import app.ui.sheet.OneShotObserver
import app.info.ui.FinishInfoAction
import app.info.ui.InfoViewModel
import com.google.android.gms.ads.AdRequest
import com.lanmetec.mobistream.util.billing.BillingManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import screenrecorder.screenmirroring.R

class InfoActivity : AppCompatActivity() {

  private lateinit var binding: AdBannerBinding

  private var billingManager: BillingManager? = null

  private val model: InfoViewModel by viewModel()

  /**
   * Pages travel as ordinals, so the constant order must match what start writes and onCreate
   * indexes; a missing extra defaults to 0, which opens COMMUNITY.
   */
  enum class InfoPage {
    COMMUNITY, PRIVACY, TERMS, SUBS_INFO
  }

  companion object {
    fun start(activity: Activity, type: InfoPage) = Intent(activity, InfoActivity::class.java).run {
      putExtra("type", type.ordinal)
      activity.startActivity(this)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_info)
    binding.setItem(model)
    binding.lifecycleOwner = this

    billingManager = BillingManager(this, savedInstanceState) { purchased ->
      // Called after BillingManager state changes
      model.mutableLoading.value = purchased
    }

    // Load requested page
    val type = InfoPage.values()[intent.getIntExtra("type", 0)]
    // The let body runs only for a non-null billingManager, which was just assigned, so this
    // copies BillingManager.purchased into mutableLoading.
    model.mutableLoading.value = billingManager?.let { BillingManager.purchased } == true
    model.mutableTitleRes.value = when (type) {
      InfoPage.COMMUNITY -> R.string.title_community
      InfoPage.PRIVACY -> R.string.privacy_policy
      InfoPage.TERMS -> R.string.terms_of_use
      InfoPage.SUBS_INFO -> R.string.subs_info
    }
    // fetchInfo runs in the view model's scope rather than the activity's, so it is tied to the
    // model's lifetime.
    model.viewModelScope.launch {
      model.fetchInfo(type)
    }

    // LiveData delivers result emissions to FinishInfoAction only while this activity's lifecycle
    // is active.
    model.result.observe(this, OneShotObserver(FinishInfoAction(this)))

    if (billingManager != null && !BillingManager.purchased) {
      val adRequest = AdRequest.Builder().build()
      binding.adView.loadAd(adRequest)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    billingManager?.saveState(outState)
  }
}
