/*
 * Plays a video file whose path arrives in the launching intent and shows a horizontal strip of
 * its frames. onCreate builds one TimelinePresenter, and every listener and callback object shares
 * it. The presenter then receives the ExoPlayer, the FrameSource view that renders it, the layout
 * manager and a PlaybackController, which starts playback as the last step. The lifecycle methods
 * go through the same presenter: onPause remembers whether playback was running and pauses,
 * onResume restarts it, and onDestroy tears down the view and the player. With no path extra, only
 * the title and the cancel observer are set up, and onPause and onDestroy return straight to the
 * superclass.
 */
package com.lanmetec.mobistream.ui.media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.Gravity
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.MovieDetailBaseBinding
import app.frames.MediaFinishHandler
import app.frames.DetailViewModel
import app.timeline.scrub.MovieTouchListener
import app.timeline.scrub.PlayClickListener
import app.timeline.scrub.PlaybackCallbacks
import app.timeline.scrub.PlaybackController
import app.timeline.scrub.ProgressTracker
import app.timeline.scrub.ScaleListener
import app.timeline.scrub.ScaleTouchListener
import app.timeline.scrub.ScrollSyncListener
import app.timeline.scrub.ScaleCallbacks
import app.timeline.scrub.TimelineGestureListener
import app.timeline.scrub.TimelinePresenter
import app.timeline.source.FrameSource
import app.ui.sheet.OneShotObserver
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.lanmetec.mobistream.ui.media.adapter.BlockingLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import screenrecorder.screenmirroring.R
import java.io.File
import java.util.Collections

class MediaActivity : AppCompatActivity() {

  private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<DetailViewModel>() }
  private lateinit var binding: MovieDetailBaseBinding
  /**
   * Set in onCreate, and holds the player, views and controllers that the rest of the activity
   * reaches through it.
   */
  private lateinit var actions: TimelinePresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_media)
    binding.setViewModel(viewModel)
    binding.lifecycleOwner = this
    binding.actionBarInclude.setTitle(intent?.getStringExtra(TITLE))

    viewModel.cancelEvent.observe(this, OneShotObserver(MediaFinishHandler(this)))

    // The screen width in pixels is given to the presenter.
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    val width = metrics.widthPixels

    actions = TimelinePresenter(this, width, binding, viewModel)

    intent.getStringExtra(MODEL)?.run {
      val context = actions.context

      with(actions) {
        this.viewModel.videoPath = this@run
        // Frames are requested only when the path names an existing file, but the player is built
        // either way.
        if (File(this.viewModel.videoPath).exists()) {
          this.viewModel.loadNewFrames(10, 0)
        }
      }


      // Scale-to-fit keeps the whole video visible. Passing true with the audio attributes lets
      // the player handle audio focus itself.
      val exoPlayer = SimpleExoPlayer.Builder(context)
          .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
          .setAudioAttributes(AudioAttributes.DEFAULT, true)
          .build()

      actions.player = exoPlayer


      with(exoPlayer) {
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(this@run))
            .build()

        // Passing true for resetPosition starts the single item from its default position.
        setMediaItems(Collections.singletonList(mediaItem), true)
        prepare()
      }

      val imageSource = FrameSource(context)
      actions.frameSource = imageSource

      with(imageSource) {
        // Any player already attached to the view is released before the new one is attached. The
        // view listens to the new player and passes it to its renderer.
        this.resizeMode = 0
        // Replace any previous player and hand the new one to the view and its renderer
        player?.let {
          it.release()
          player = null
        }
        player = exoPlayer
        exoPlayer.addListener(this)
        renderer.player = exoPlayer
        // The frame view fills the wrapper and is centred in it.
        val layout = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layout.gravity = Gravity.CENTER
        this.layoutParams = layout
      }


      // Touches on the movie area go through this detector via MovieTouchListener.
      actions.gestureDetector = GestureDetector(context, TimelineGestureListener(actions))
      actions.binding.movieWrapperView.setOnTouchListener(MovieTouchListener(actions))
      actions.binding.movieWrapperView.addView(imageSource)
      imageSource.requestFocus()
      imageSource.onResume()

      // The padding on each end of the frame strip is half a frame minus the indicator width. For
      // example, frameWidth 200 and lineIndicatorWidth 4 give 96 pixels.
      val sidePadding = actions.frameWidth / 2 - actions.lineIndicatorWidth


      actions.layoutManager = BlockingLayoutManager(context).apply {
        this.orientation = LinearLayout.HORIZONTAL
      }

      actions.layoutManager.let {
        actions.binding.recyclerView.apply {
          this.adapter = actions.adapter
          this.layoutManager = it
          // With no item animator, items change in place without animation.
          itemAnimator = null
          setHasFixedSize(false)
          addItemDecoration(actions.spacingDecoration)
          setPadding(sidePadding, 0, sidePadding, 0)
          // Pinch gestures on touchView drive the scale listener, and scrolling the strip is
          // reported to the presenter through ScrollSyncListener.
          val detector = ScaleGestureDetector(context, ScaleListener(actions))
          addOnScrollListener(ScrollSyncListener(actions))
          actions.binding.touchView.setOnTouchListener(ScaleTouchListener(detector, actions, this))
        }
      }

      actions.binding.btnPlay.setOnClickListener(PlayClickListener(actions))
      // The controller wraps the player and reports back to the presenter. Playback starts only
      // once every listener is attached.
      actions.mediaController = PlaybackController(exoPlayer, PlaybackCallbacks(actions))
      actions.draggingScale = ProgressTracker(ScaleCallbacks(actions))
      actions.mediaController.play()

    }

  }

  override fun onDestroy() {
    // The frame view is paused and detached first. Then playback stops, and the pending position
    // and seek callbacks are removed before the player is released. Without a path none was set up.
    if (intent.getStringExtra(MODEL) == null) return super.onDestroy()
    actions.playOnResume = false
    actions.frameSource.onPause()
    actions.binding.movieWrapperView.removeAllViews()
    actions.mediaController.apply {
      player.playWhenReady = false
      handler.removeCallbacks(positionRunnable)
      handler.removeCallbacks(seekRunnable)
      player.release()
    }
    super.onDestroy()
  }

  override fun onPause() {
    if (intent.getStringExtra(MODEL) == null) return super.onPause()
    actions.mediaController.let { mediaController ->
      actions.playOnResume = mediaController.isPlaying
      mediaController.pause()
    }
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    if (actions.playOnResume) {
      actions.playOnResume = false
      // isPlaying is cleared before play is called again, leaving the controller in a stopped
      // state.
      actions.mediaController.isPlaying = false
      actions.mediaController.play()
    }
  }

  companion object {

    /**
     * These keys name the intent extras written in start and read in onCreate and the lifecycle
     * methods.
     */
    private const val MODEL = "media_path_for_play"
    private const val TITLE = "media_name"
    private const val REQUEST_CODE_PLAY = 8802

    fun start(activity: Activity, name: String, path: String) {
      // The activity is started for a result, so REQUEST_CODE_PLAY reaches the caller's
      // onActivityResult.
      activity.startActivityForResult(Intent(activity, MediaActivity::class.java).apply {
        putExtra(MODEL, path)
        putExtra(TITLE, name)
      }, REQUEST_CODE_PLAY)
    }

  }
}
