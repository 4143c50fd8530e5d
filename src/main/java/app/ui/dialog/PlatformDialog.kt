package app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.ui.binding.PlatformStatusBinding
import com.airbnb.lottie.LottieAnimationView
import com.lanmetec.mobistream.ui.live.Platform
import screenrecorder.screenmirroring.R

/**
 * Shows each chosen platform while its ingest address is fetched: a running animation, then a
 * mark for success or failure. With a mixed outcome it offers cancel (true) or continue with the
 * platforms that worked (false); otherwise it closes by itself. With dismissable, the screen may
 * rotate freely again once it is dismissed.
 */
class PlatformDialog(
    @JvmField var activity: Activity?,
    platforms: List<Platform>,
    @JvmField val dismissable: Boolean
) : AlertDialog(activity) {

    private val binding: PlatformStatusBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_platforms, null, false)
    private val handler = Handler(Looper.getMainLooper())

    init {
        setView(binding.root)
        setCancelable(false)
        setOnDismissListener(OrientationRestoreListener(this))
        Platform.values().forEach { platform ->
            val visibility = if (platform in platforms) View.VISIBLE else View.GONE
            binding.root.findViewById<View>(logoId(platform)).visibility = visibility
            lottieOf(platform).visibility = visibility
            checkOf(platform).visibility = View.GONE
        }
        binding.setShowPreparing(true)
        binding.setShowWrong(false)
        binding.setShowCancel(false)
        binding.setShowContinue(false)
    }

    /** Stops the platform's animation and marks it as reached or failed. */
    fun setPlatformApproved(platform: Platform, approved: Boolean) {
        lottieOf(platform).run {
            cancelAnimation()
            visibility = View.GONE
        }
        checkOf(platform).run {
            setImageResource(if (approved) R.drawable.ic_platform_ok else R.drawable.ic_platform_failed)
            visibility = View.VISIBLE
        }
    }

    /**
     * Every platform has answered. With show (some failed, some worked) the choice is offered and
     * reported to onOptionClick: true cancels, false continues. Otherwise the dialog closes.
     */
    fun showResult(show: Boolean, onOptionClick: (Boolean) -> Unit) {
        binding.setShowPreparing(false)
        if (show) {
            binding.setShowWrong(true)
            binding.setShowCancel(true)
            binding.setShowContinue(true)
            binding.root.findViewById<View>(R.id.frame_cancel).setOnClickListener(TrueOptionListener(onOptionClick, this))
            binding.root.findViewById<View>(R.id.frame_continue).setOnClickListener(FalseOptionListener(onOptionClick, this))
        } else {
            handler.postDelayed(DismissIfShowingRunnable(this), 1000L)
        }
        binding.executePendingBindings()
    }

    private fun lottieOf(platform: Platform): LottieAnimationView = binding.root.findViewById(
        when (platform) {
            Platform.FB -> R.id.lottie_fb
            Platform.YT -> R.id.lottie_yt
            Platform.TW -> R.id.lottie_tw
            Platform.CUSTOM -> R.id.lottie_rtmp
        }
    )

    private fun checkOf(platform: Platform): ImageView = binding.root.findViewById(
        when (platform) {
            Platform.FB -> R.id.image_check_fb
            Platform.YT -> R.id.image_check_yt
            Platform.TW -> R.id.image_check_tw
            Platform.CUSTOM -> R.id.image_check_rtmp
        }
    )

    private fun logoId(platform: Platform): Int = when (platform) {
        Platform.FB -> R.id.image_fb
        Platform.YT -> R.id.image_yt
        Platform.TW -> R.id.image_tw
        Platform.CUSTOM -> R.id.image_rtmp
    }
}
