/*
 * Hosts a screen broadcast by starting and binding RecordService, then switching between a
 * permission fragment and a recording fragment as the service reports its state. Callers open it
 * through start, and the config and face_cam extras decide in onServiceConnected whether a preview
 * is started. Platform and loading callbacks from the service, and the result broadcast, become
 * dialog work posted on mainHandler. onDestroy cancels those posts and detaches from the service
 * before unbinding.
 */
package com.lanmetec.mobistream.ui.broadcast

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.config.handlers.BroadcastConfig
import app.settings.option.EnumOption
import app.ui.binding.ActivityBroadcastBinding
import app.ui.broadcast.CreatePlatformDialogRunnable
import app.ui.broadcast.DismissDialogRunnable
import app.ui.broadcast.GoToMainClickListener
import app.ui.broadcast.PermissionFragment
import app.ui.broadcast.PlatformDialogRunnable
import app.ui.broadcast.PlatformSelectRunnable
import app.ui.broadcast.RecordingFragment
import app.ui.broadcast.ResultDialog
import app.ui.broadcast.ShowDialogRunnable
import app.ui.dialog.PlatformDialog
import app.ui.dialog.PlatformStatusListener
import app.ui.notify.NotifyCallbacks
import app.util.DisplayUtils
import com.lanmetec.mobistream.services.RecordService
import com.lanmetec.mobistream.ui.live.Platform
import com.lanmetec.mobistream.ui.main.MainActivity
import com.lanmetec.mobistream.ui.settings.entities.Orientation
import screenrecorder.screenmirroring.R

class BroadcastActivity: AppCompatActivity(), ServiceConnection, PlatformStatusListener {

    companion object {
        /**
         * A null faceCam is read back as false in onServiceConnected.
         */
        fun start(activity: Activity, config: BroadcastConfig?, faceCam: Boolean?) {
            activity.run {
                startActivity(Intent(this, BroadcastActivity::class.java).apply {
                    putExtra("config", config)
                    putExtra("face_cam", faceCam)
                })
            }
        }
    }

    lateinit var binding: ActivityBroadcastBinding
    @JvmField
    var serviceController: NotifyCallbacks? = null
    @JvmField
    var dialog: ResultDialog? = null
    @JvmField
    var platformDialog: PlatformDialog? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Builds a ResultDialog from is_successful, shows it 500 ms after the broadcast and dismisses
     * it at 3500 ms, so it stays up about three seconds; a missing extra counts as failure.
     */
    private val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val isSuccessful = intent?.getBooleanExtra("is_successful", false) ?: false
            dialog = ResultDialog(this@BroadcastActivity, isSuccessful)
            mainHandler.postDelayed(ShowDialogRunnable(this@BroadcastActivity), 500L)
            mainHandler.postDelayed(DismissDialogRunnable(this@BroadcastActivity), 3500L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast)

        val config = intent.getParcelableExtra<BroadcastConfig>("config")
        // Finds the setting whose label is the localized orientation string and reads the option
        // at its selected index. A missing config, a missing setting or a value that is not an
        // Orientation falls back to AUTO, and AUTO leaves requestedOrientation unchanged.
        config?.settings?.firstOrNull {
            it.label == getString(R.string.orientation)
        }.let {
            val orientation = (it?.options?.get(it.selected) as? EnumOption)?.value as? Orientation
            setOrientation(orientation ?: Orientation.AUTO)
        }

        // Starting the service before binding to it keeps the service running after unbindService
        // is called in onDestroy.
        val streamIntent = Intent(this, RecordService::class.java)
        startService(streamIntent)
        bindService(streamIntent, this, Context.BIND_AUTO_CREATE)

        // onSaveInstanceState always stores was_rotated, so a fragment is chosen only on a fresh
        // launch; a recreated activity keeps the fragments the fragment manager restores.
        if (savedInstanceState == null || savedInstanceState.getBoolean("was_rotated", false) == false) {
            val fragment = if (RecordService.isRecording) RecordingFragment() else PermissionFragment()
            DisplayUtils.replaceFragment(this, R.id.fragment_container, fragment, null, true)
        }
        binding.toolbar.setLeftClickListener(GoToMainClickListener(this))
    }

    override fun onDestroy() {
        // Pending dialog runnables are dropped and the service listeners cleared before unbinding,
        // so the service keeps no callback into this destroyed activity.
        dialog?.dismiss()
        mainHandler.removeCallbacksAndMessages(null)
        serviceController?.setPlatformStatusListener(null)
        serviceController?.setStateListener(null)
        serviceController = null
        unbindService(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("was_rotated", true)
    }

    /**
     * Does not call super, so pressing back opens MainActivity instead of finishing this activity.
     */
    override fun onBackPressed() {
        MainActivity.start(this)
    }

    override fun setPlatforms(platforms: List<Platform>) {
        // Locks rotation to the current portrait or landscape family, while still letting the
        // sensor flip it, before the platform dialog is created.
        requestedOrientation =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        mainHandler.post(CreatePlatformDialogRunnable(this, platforms))
    }

    override fun setPlatformStatus(platform: Platform, isSelected: Boolean) {
        mainHandler.post(PlatformSelectRunnable(this, platform, isSelected))
    }

    override fun setLoading(loading: Boolean) {
        mainHandler.post(PlatformDialogRunnable(this, loading))
    }

    /**
     * A binder that is not a LocalBinder leaves serviceController null, so nothing below it runs.
     */
    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        val binder = service as? RecordService.LocalBinder
        serviceController = binder?.service
        serviceController?.setPlatformStatusListener(this)
        val config = intent.getParcelableExtra<BroadcastConfig>("config")
        serviceController?.run {
            // With a config, the preview starts using the face_cam extra; without one, the
            // orientation is set from the controller's getOrientation.
            if (config != null) {
                startPreview(config, intent.getBooleanExtra("face_cam", false))
            } else {
                setOrientation(getOrientation())
            }
            // A true state shows RecordingFragment and a false state shows PermissionFragment.
            setStateListener {
                DisplayUtils.replaceFragment(this@BroadcastActivity, R.id.fragment_container, if (it) RecordingFragment() else PermissionFragment(), null, true)
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {}

    override fun onStart() {
        super.onStart()
        // The receiver is registered only between onStart and onStop, and because it is not
        // exported it receives only this app's own broadcasts.
        ContextCompat.registerReceiver(this, stateReceiver, IntentFilter("BROADCAST_ACTION_SAVED_STATE_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(stateReceiver)
    }

    /**
     * AUTO, like any other value, changes nothing and keeps whatever orientation is already
     * requested.
     */
    private fun setOrientation(orientation: Orientation) {
        if (orientation == Orientation.LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (orientation == Orientation.PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

}
