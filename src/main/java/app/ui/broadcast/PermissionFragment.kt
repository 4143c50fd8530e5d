/*
 * Drives the start screen before recording. The fragment binds to RecordService and keeps it as
 * recorder. Once permissions for request 800 are all granted, it launches the recorder's intent
 * for result 71 and hands that result back to the recorder. A phrase in the legacy text becomes a
 * link to the community info page.
 */
package app.ui.broadcast

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.BroadcastStartBaseBinding
import app.ui.layout.ActionSpan
import app.ui.notify.NotifyCallbacks
import app.util.DisplayUtils
import com.lanmetec.mobistream.services.RecordService
import screenrecorder.screenmirroring.R

class PermissionFragment : Fragment(), ServiceConnection {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: BroadcastStartBaseBinding
    @JvmField
    var recorder: NotifyCallbacks? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent is not forwarded to the recorder.
        if (requestCode == 71 && data != null) {
            recorder?.let {
                it.onActivityResult(resultCode, data)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 800 && DisplayUtils.isAllGranted(grantResults)) {
            // Without a bound recorder or an intent from it, nothing is launched.
            val intentToFire = recorder?.getIntent() ?: return
            startActivityForResult(intentToFire, 71)
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val localBinder = service as? RecordService.LocalBinder
        val recordService = localBinder?.service
        recorder = recordService
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textLegacy.run {
            val linkText = getString(R.string.stream_link_text)
            val linkAction = OpenCommunityAction(this@PermissionFragment)
            // LinkMovementMethod is what lets the span below receive clicks; the transparent
            // highlight hides the tap flash.
            movementMethod = LinkMovementMethod.getInstance()
            setHighlightColor(Color.TRANSPARENT)
            val fullText = text
            val idx = fullText.indexOf(linkText, startIndex = 0, ignoreCase = false)
            // If the link phrase is absent from the text, no span is added and the text stays
            // plain.
            if (idx != -1) {
                val endIdx = idx + linkText.length
                SpannableString(this.text).apply {
                    setSpan(ActionSpan(linkAction), idx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = this
                }
            }
        }

        // The Start button asks for the permissions (and the camera with the face camera), then
        // for the screen-capture consent.
        binding.contentStart.setOnClickListener(CameraPermissionClickListener(this))
        val intent = Intent(this.requireContext(), RecordService::class.java)
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not running.
        requireContext().bindService(intent, this, 1)
    }

    override fun onDestroyView() {
        // Pairs with the bind in onViewCreated, so each view binds and unbinds once.
        requireContext().unbindService(this)
        super.onDestroyView()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    companion object {
        @JvmField
        val PERMISSIONS = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"
        )
    }
}
