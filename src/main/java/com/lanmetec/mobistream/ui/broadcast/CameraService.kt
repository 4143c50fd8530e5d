/*
 * Shows a camera preview in a floating overlay window above other apps, fed by an RtmpCamera1
 * bound to the layout's GL view. onCreate must run first: it reads sizes, places the window,
 * attaches the streamer and hands the service to the touch and layout listeners, which can read
 * its public fields. The preview starts from surfaceChanged, and onStartCommand picks or switches
 * the camera facing. All positioning goes through the shared layoutParams: updatePosition sets it
 * directly, snapPoint and animateToPoint move it toward a screen edge, and onConfigurationChanged
 * rescales it on rotation.
 */
package com.lanmetec.mobistream.ui.broadcast

import android.animation.ValueAnimator
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import app.ui.binding.StreamViewBaseBinding
import app.ui.layout.GestureTracker
import app.ui.broadcast.CameraPathListener
import app.ui.broadcast.CameraTouchListener
import app.ui.broadcast.ClearLockRunnable
import app.ui.broadcast.NoOpStreamListener
import app.ui.broadcast.RotationLayoutListener
import app.util.DisplayUtils
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.rtplibrary.rtmp.RtmpCamera1
import kotlin.math.abs
import kotlin.math.pow
import screenrecorder.screenmirroring.R

class CameraService : Service(), SurfaceHolder.Callback
{
    // Created in onCreate; every use goes through ?. so calls before then do nothing.
    var cameraStreamer: RtmpCamera1? = null
    lateinit var binding: StreamViewBaseBinding
    lateinit var windowManager: WindowManager

    // Portrait sizes from resources; in landscape the code swaps width and height wherever it
    // needs the window's horizontal or vertical extent.
    @JvmField
    var windowWidth = 1
    @JvmField
    var windowHeight = 1
    // Subtracted before percentage conversion in onConfigurationChanged and added back afterwards,
    // so the margin itself does not scale with the screen.
    @JvmField
    var defaultMargin = 0
    @JvmField
    var topMargin = 0
    @JvmField
    var positionRatioX = 0f
    @JvmField
    var positionRatioY = 0f
    @JvmField
    var screenWidth = 0
    // Its left and right edges are the two snap targets, and top and bottom bound the vertical
    // snap.
    @JvmField
    var screenBounds = Rect()
    // When false, surfaceChanged does not start the preview.
    @JvmField
    var autoStart = true
    @JvmField
    var isFrontCamera = true
    @JvmField
    var surfaceReady = false
    @JvmField
    var cameraStarted = false
    @JvmField
    var isPortrait = true

    // Overlay type depends on API level: TYPE_PHONE below 26, TYPE_APPLICATION_OVERLAY from 26.
    // The window takes no key focus and does not block touches outside it. This one instance is
    // changed in place by every positioning method.
    @JvmField
    val layoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT,
        if (Build.VERSION.SDK_INT < 26) LayoutParams.TYPE_PHONE else LayoutParams.TYPE_APPLICATION_OVERLAY,
        LayoutParams.FLAG_NOT_FOCUSABLE or
                LayoutParams.FLAG_NOT_TOUCH_MODAL or
                LayoutParams.FLAG_LAYOUT_IN_SCREEN,
        PixelFormat.TRANSLUCENT
    )

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val gestureTracker = GestureTracker()

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)

        val parameter = layoutParams

        // Ratios are taken against the old bounds before they are replaced; for example, x = 300
        // with margin 20 across a 1080-wide bound gives about 25.9, which on a 1920-wide bound
        // becomes 497 + 20 = 517.
        val ratioX = (parameter.x - defaultMargin) * 100f / (screenBounds.right - screenBounds.left)
        val ratioY = (parameter.y - topMargin) * 100f / (screenBounds.bottom - screenBounds.top)

        screenBounds = DisplayUtils.getScreenBounds(this)
        isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        screenWidth = Resources.getSystem().displayMetrics.widthPixels

        parameter.x = (ratioX *
                (screenBounds.right - screenBounds.left) / 100f).toInt() + defaultMargin
        parameter.y = (ratioY *
                (screenBounds.bottom - screenBounds.top) / 100f).toInt() + topMargin

        windowManager.updateViewLayout(binding.root, parameter)
    }

    @JvmField
    var lastTouchIndex = -1

    // Sets an absolute position and pushes it to the window manager immediately.
    fun updatePosition(xpos: Int, ypos: Int) {
        layoutParams.x = xpos
        layoutParams.y = ypos
        windowManager.updateViewLayout(binding.root, layoutParams)
    }

    // Picks the left or right bound by comparing the window's centre with the screen's centre; for
    // example, a portrait window 300 wide at x = 200 on a 1080 screen has centre 350 < 540, so it
    // snaps left. y is clamped into top..bottom.
    fun snapPoint(xpos: Int, ypos: Int): Point {
        val x = if (xpos + (if (isPortrait) windowWidth else windowHeight) / 2 < screenWidth / 2) {
            screenBounds.left
        } else {
            screenBounds.right
        }
        var y = ypos
        if (y < screenBounds.top) {
            y = screenBounds.top
        }
        if (ypos > screenBounds.bottom) {
            y = screenBounds.bottom
        }
        return Point(x, y)
    }

    // Returns the magnitude capped at 100, so -150 gives 100 and -40 gives 40.
    fun clampPercent(value: Int): Int {
        val abs = abs(value)
        return if (abs > 100) 100 else abs
    }

    // Moves the window from its current position to (xpos, ypos) over 350 ms. The path and
    // per-step offsets are computed here and handed to CameraPathListener, which receives each
    // animated value from 0 to 100.
    fun animateToPoint(
        xpos: Int, ypos: Int, lastTouchX: Int, lastTouchY: Int,
        lastTouchXPercent: Int, lastTouchYPercent: Int
    ) {
        var finalPoint: ArrayList<Point>? = null
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        // Start coordinates are first clamped to 0..bound + defaultMargin.
        var startX = layoutParams.x
        if (startX < 0) {
            startX = 0
        } else if (startX > screenBounds.right + defaultMargin) {
            startX = screenBounds.right + defaultMargin
        }
        var startY = layoutParams.y
        if (startY < 0) {
            startY = 0
        } else if (startY > screenBounds.bottom + defaultMargin) {
            startY = screenBounds.bottom + defaultMargin
        }
        // Halfway between start and target; for example, startY 800 and ypos 200 give 500.
        val intermediateY = startY - (startY - ypos) / 2
        // Without a recorded touch (-1), finalPoint stays null and the listener gets only the
        // straight-line step sizes.
        if (lastTouchX != -1 && lastTouchY != -1) {

            val startPoint = Point(startX, startY)
            val intermediatePoint = Point(lastTouchX, intermediateY)
            val endPoint = Point(xpos, ypos)
            // Quadratic Bezier curve sampled in 101 steps from the start through the touch point to the end
            finalPoint = ArrayList<Point>().apply {
                (0..100).forEach {
                    val stepRatio: Float = it.toFloat() / 100
                    val inverseRatio = 1 - stepRatio

                    // B(t) = (1-t)²·P0 + 2(1-t)t·P1 + t²·P2; at t = 0.5 this is a quarter of the
                    // start, half of the touch point and a quarter of the end.
                    val x = inverseRatio.toDouble().pow(2.0).toFloat() * startPoint.x +
                            2 * inverseRatio * stepRatio * intermediatePoint.x +
                            stepRatio.toDouble().pow(2.0).toFloat() * endPoint.x

                    val y = inverseRatio.toDouble().pow(2.0).toFloat() * startPoint.y +
                            2 * inverseRatio * stepRatio * intermediatePoint.y +
                            stepRatio.toDouble().pow(2.0).toFloat() * endPoint.y

                    this.add((Point(x.toInt(), y.toInt())))
                }
            }
        }
        // Pixels per unit of the animator's 0..100 range.
        val stepSizeX = (xpos - startX) / 100f
        val stepSizeY = (ypos - startY) / 100f


        val stepIncr = 100
        // For example, a margin of 28 gives 28 / 14 / 100 = 0.02.
        val  stepAdjustment = defaultMargin.toFloat() / 14 / stepIncr
        // Horizontal distance from touch to target, relative to 65% of the window's current
        // horizontal extent.
        val distanceXPerTouch = abs(xpos - lastTouchX).toFloat() / (
                (if (isPortrait) windowWidth else windowHeight) * 0.65
                )
        val directionX = if (lastTouchX < xpos) 1 else -1

        val scaledXTouchPercent = clampPercent(lastTouchXPercent)
        val scaledYTouchPercent = clampPercent(lastTouchYPercent)

        // For example, 0.02 × 50% × direction 1 × distance 2.0 gives 2.0.
        val extremeXValue = stepAdjustment * scaledXTouchPercent * directionX * distanceXPerTouch
        val distanceYPerTouch = abs(intermediateY - startY).toFloat() / if (isPortrait) windowHeight else windowWidth
        val directionY = if (startY < intermediateY) 1 else -1

        val extremeYValue = stepAdjustment * scaledYTouchPercent * directionY * distanceYPerTouch

        valueAnimator.addUpdateListener(CameraPathListener(finalPoint, startX, stepSizeX, startY, stepSizeY, this, extremeXValue, extremeYValue))

        // With this interpolator, values briefly run past 100 before settling at 100.
        valueAnimator.interpolator = OvershootInterpolator()
        valueAnimator.duration = 350
        // Posted 400 ms out, so it runs just after the 350 ms animation ends.
        mainHandler.postDelayed(ClearLockRunnable(this), 400)
        valueAnimator.start()
    }

    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // Inflated with no parent because the window manager hosts the root view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.window_camera, null, false)

        windowWidth = resources.getDimensionPixelSize(R.dimen.window_width)
        windowHeight = resources.getDimensionPixelSize(R.dimen.window_height)
        defaultMargin = resources.getDimensionPixelSize(R.dimen.window_default_margin)
        topMargin = resources.getDimensionPixelSize(R.dimen.window_top_margin)
        isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        screenBounds = DisplayUtils.getScreenBounds(this)
        screenWidth = Resources.getSystem().displayMetrics.widthPixels

        layoutParams.apply {
            gravity = Gravity.TOP or Gravity.START
            // In landscape the two sizes are swapped.
            width = if (isPortrait) windowWidth else windowHeight
            height = if (isPortrait) windowHeight else windowWidth
            x = screenBounds.left
            // Starts at the left bound, bar_height above the bottom bound.
            y = screenBounds.bottom - resources.getDimensionPixelSize(R.dimen.bar_height)
        }

        windowManager.addView(binding.root, layoutParams)

        cameraStreamer = RtmpCamera1(binding.glView,  NoOpStreamListener())
        binding.glView.holder.addCallback(this)
        binding.root.addOnLayoutChangeListener(RotationLayoutListener(this))

        binding.root.run {
            setOnTouchListener(CameraTouchListener(this@CameraService))
        }
    }

    override fun onDestroy() {
        // The preview is stopped before its view leaves the window.
        cameraStreamer?.stopPreview()

        windowManager.removeView(binding.root)
        super.onDestroy()
    }

    // Returns null, so the service cannot be bound and is only started.
    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // A missing or different action counts as not starting, so switchCamera() runs.
            val isStartAction = it.getStringExtra("action").orEmpty() == "action_start"

            // Facing is read on every start; an absent extra means the front camera.
            isFrontCamera = it.getBooleanExtra("is_frontal_camera", true)

            if (!isStartAction) {
                cameraStreamer?.switchCamera()
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    // Nothing starts here; the preview waits for surfaceChanged, which reports the size.
    override fun surfaceCreated(holder: SurfaceHolder) = Unit

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
        // When autoStart is set, startPreview() is called on every surface change, not only the first, with a
        // fixed 640 × 480 size.
        surfaceReady = true

        if (autoStart) {
            cameraStreamer?.startPreview(
                if (isFrontCamera) CameraHelper.Facing.FRONT else CameraHelper.Facing.BACK,
                640,
                480
            )
        }
    }

    // Does nothing; the preview is stopped only in onDestroy.
    override fun surfaceDestroyed(holder: SurfaceHolder) = Unit

    companion object
}
