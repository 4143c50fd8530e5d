/*
 * Control panel shown during a recording. It binds to RecordService and keeps the service as
 * recorder. It copies the service's status text, camera, paused and sound states into the card
 * binding. Each of the four cards gets a click listener built around this fragment, which reaches
 * the service through recorder.
 */
package app.ui.broadcast

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.CardControlsBinding
import app.ui.notify.NotifyCallbacks
import com.lanmetec.mobistream.services.RecordService
import screenrecorder.screenmirroring.R

class RecordingFragment : Fragment(), ServiceConnection {
    @JvmField
    var recorder: NotifyCallbacks? = null
    private lateinit var binding: CardControlsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recording, container, false)
        // Lets the binding follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val mediaService = service as? RecordService.LocalBinder
        val recordService = mediaService?.service
        recorder = recordService
        // The state is copied only when the binder cast succeeds. A failed cast leaves recorder
        // null and the cards at their defaults.
        recordService?.let {
            binding.setTitle(it.getStatusText())
            binding.setCameraEnabled(it.getFrontalCamera())
            // The shield card reflects the service's paused state.
            binding.setShieldEnabled(it.getPaused())
            binding.setSoundEnabled(it.getSoundState())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stopCard.setOnClickListener(StopRecordingClickListener(this))
        binding.shieldCard.setOnClickListener(ToggleShieldClickListener(this))
        binding.soundCard.setOnClickListener(ToggleSoundClickListener(this))
        binding.cameraCard.setOnClickListener(SwitchCameraClickListener(this))

        // The connection arrives asynchronously after this call, by which time the binding from
        // onCreateView is set.
        requireContext().bindService(
            Intent(requireContext(), RecordService::class.java),
            this,
            1
        )
    }

    override fun onDestroyView() {
        // Unbinds in the matching view callback, so a recreated view binds again.
        requireContext().unbindService(this)
        super.onDestroyView()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
