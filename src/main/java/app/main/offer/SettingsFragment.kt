/*
 * Shows the premium offer screen. It binds PremiumViewModel to the inflated layout, creates a
 * BillingManager once the view exists, and syncs the view model's premium flag with
 * BillingManager.purchased on creation, on resume and from purchase callbacks. When nothing is
 * purchased, a looping preview video plays; onPause stores its position and onResume continues
 * from it. A tap on the layout root launches PremiumActivity, and a RESULT_OK reply marks premium
 * and notifies the host. Info-page events from the view model open InfoActivity.
 */
package app.main.offer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.main.MainActivityCallbacks
import app.ui.sheet.OneShotObserver
import com.lanmetec.mobistream.ui.info.InfoActivity
import com.lanmetec.mobistream.util.billing.BillingManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import screenrecorder.screenmirroring.R
import app.ui.binding.PremiumBaseBinding

class SettingsFragment : androidx.fragment.app.Fragment() {

    private lateinit var binding: PremiumBaseBinding

    private val viewModel by viewModel<PremiumViewModel>()
    private var billingManager: BillingManager? = null
    private var listener: MainActivityCallbacks? = null
    private var savedPosition: Int = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 872 is the request code used when launching PremiumActivity
        if (requestCode == 872) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.setPremium(true)
                listener?.onPurchased()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host activity implements MainActivityCallbacks;
        // onDetach clears the reference.
        listener = context as MainActivityCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PremiumBaseBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onPause() {
        super.onPause()

        // The position is saved only if the video was playing, so a stopped video keeps the last
        // saved position, 0 at first.
        binding.premiumLayout.videoView.apply {
            if (isPlaying) {
                pause()
                savedPosition = currentPosition
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val isPremium = billingManager != null && BillingManager.purchased
        viewModel.setPremium(isPremium)

        binding.premiumLayout.videoView.apply {
            if (visibility == View.VISIBLE && isPlaying.not()) {
                seekTo(savedPosition)
                start()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (billingManager != null) {
            // The bundle written here is the savedInstanceState handed back to the BillingManager
            // constructor in onViewCreated.
            billingManager!!.saveState(outState)
        }
    }

    override fun onStart() {
        super.onStart()

        if (billingManager != null && BillingManager.purchased) {
            listener?.onPurchased()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity

        // Each purchase result from the billing callback goes straight into the view model, so the
        // bound layout updates without waiting for onResume.
        billingManager = BillingManager(activity, savedInstanceState) { purchased ->
            viewModel.setPremium(purchased)
        }

        viewModel.setPremium(billingManager != null && BillingManager.purchased)
        // Copies the stored record-to-file setting into the LiveData the layout observes.
        viewModel.setRecordToFile(viewModel.isRecordToFile())

        if (billingManager != null && BillingManager.purchased) {
            listener?.onPurchased()
        }

        // The preview video gets a source only when nothing is purchased; otherwise the VideoView
        // stays empty.
        if (billingManager != null && BillingManager.purchased.not()) {
            binding.premiumLayout.videoView.apply {
                // An android.resource URI addresses the raw video by package name and resource id.
                setVideoURI(Uri.parse("android.resource://${requireContext().packageName}/${R.raw.video2}"))
                // Loop the preview video
                setOnPreparedListener { mp ->
                    mp.isLooping = true
                }
                start()
                requestLayout()
            }
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel
                .infoEvent
                .observe(viewLifecycleOwner, OneShotObserver { infoPage ->
                    InfoActivity.start(requireActivity(), infoPage)
                })

        binding.premiumLayout.root.setOnClickListener {
            val launch = PremiumLauncher(this)
            launch()
        }
    }
}
