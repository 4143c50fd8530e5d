/*
 * Alert dialog that shows a row of icons with captions. On construction it animates the icons from
 * their offset positions back to full size with staggered delays and fades the texts in. The third
 * icon and the background close the dialog at once. The other three icons pass this dialog to
 * their own listeners. selectOptionAndDismiss plays the exit animation and delivers the chosen
 * index 300 ms later on the main thread. The exit animation itself dismisses the dialog when
 * iconSecond finishes moving, and the back button plays it instead of closing outright.
 */
package app.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import app.ui.binding.IconRowBaseBinding
import screenrecorder.screenmirroring.R

class OptionsDialog(context: Context, @JvmField val onOptionClick: (Int) -> Unit) : AlertDialog(context) {
    /**
     * These dimensions are the exit offsets. iconSecond moves by +translationX and iconFirst by
     * -translationX, both by translationY, so they leave in mirror image while iconFourth drops
     * straight down by centerTranslationY.
     */
    private val translationX = context.resources.getDimension(R.dimen.option_translationX)
    private val translationY = context.resources.getDimension(R.dimen.option_translationY)
    private val centerTranslationY = context.resources.getDimension(R.dimen.option_center_translationY)
    private val binding = IconRowBaseBinding.inflate(LayoutInflater.from(context), null, false).apply { setView(root) }

    init { binding.apply {
        // The 135-degree turn on entry is reversed to 0 in animateOut.
        iconThird.animate().rotation(135f).setDuration(300L).setStartDelay(50L).start()
        // A view's property animator keeps its listener between animations. Clearing it stops a
        // dismiss listener left by animateOut from closing the dialog when this entry animation
        // ends.
        iconSecond.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(300L).setInterpolator(OvershootInterpolator()).setStartDelay(50L).setListener(null).start()
        iconFourth.animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(300L).setInterpolator(OvershootInterpolator()).setStartDelay(125L).start()
        // Icons start in the order second (50 ms), fourth (125 ms), first (200 ms), and all settle
        // within 500 ms.
        iconFirst.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(300L).setInterpolator(OvershootInterpolator()).setStartDelay(200L).start()
        subtitleText.animate().alpha(1f).setDuration(300L).setStartDelay(50L).start()
        footerText.animate().alpha(1f).setDuration(300L).setStartDelay(125L).start()
        titleText.animate().alpha(1f).setDuration(300L).setStartDelay(200L).start()
        // Closing here skips both the exit animation and onOptionClick, so no index is delivered.
        iconThird.setOnClickListener { dismiss() }
        rootLayout.setOnClickListener { dismiss() }
        iconSecond.setOnClickListener(TabZeroListener(this@OptionsDialog))
        iconFourth.setOnClickListener(TabOneListener(this@OptionsDialog))
        iconFirst.setOnClickListener(TabTwoListener(this@OptionsDialog))
    }; window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    }

    // Lets the closing animation play before the choice is delivered
    @JvmOverloads
    fun selectOptionAndDismiss(index: Int, animate: Boolean = true) {
        // Timing example: the callback fires at 300 ms, while iconSecond's exit starts at 100 ms
        // and lasts 250 ms. Dismissal therefore follows at about 350 ms, after the choice is
        // delivered. With animate false nothing in this method dismisses the dialog.
        if (animate) animateOut()
        Handler(Looper.getMainLooper()).postDelayed({
            onOptionClick(index)
        }, 300)
    }

    fun animateOut() {
        binding.apply {
            // Every exit animation sets its own start delay, so delays left over from the entry
            // animation do not apply.
            iconThird.animate().rotation(0f).setDuration(300L).setStartDelay(0L).start()
            iconSecond.animate()
                .translationX(translationX).translationY(translationY).scaleX(0.5f).scaleY(0.5f).setDuration(250L).setInterpolator(
                    AccelerateInterpolator()).setStartDelay(100L).setListener(object: AnimatorListenerAdapter(){
                    // Only iconSecond carries the listener. Its animation ends last, at 350 ms,
                    // after the fourth icon (300 ms), the first icon (250 ms) and the texts (at
                    // most 320 ms), so the dialog closes once everything has finished.
                    override fun onAnimationEnd(animation: Animator) { dismiss() }
                }).start()
            iconFourth.animate()
                .translationY(centerTranslationY).scaleX(0.5f).scaleY(0.5f).setDuration(250L).setInterpolator(AccelerateInterpolator()).setStartDelay(50L).start()
            iconFirst.animate()
                .translationX(-translationX).translationY(translationY).scaleX(0.5f).scaleY(0.5f).setDuration(250L).setInterpolator(AccelerateInterpolator()).setStartDelay(0L).start()
            subtitleText.animate().alpha(0f).setDuration(200L).setStartDelay(120L).start()
            footerText.animate().alpha(0f).setDuration(200L).setStartDelay(60L).start()
            titleText.animate().alpha(0f).setDuration(200L).setStartDelay(0L).start()
        }
    }

    /**
     * super is not called, so the back button closes the dialog only through the exit animation.
     */
    override fun onBackPressed() { animateOut() }
}
