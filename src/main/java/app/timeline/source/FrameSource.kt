package app.timeline.source

import android.content.Context
import android.view.SurfaceView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoSize

/**
 * The view the player draws into. onResume gives its surface to the renderer's player and onPause
 * takes it back; with resizeMode 0 the view keeps the video's aspect ratio inside its bounds.
 */
class FrameSource(context: Context) : SurfaceView(context), Player.Listener {

    var resizeMode = 0
    var player: SimpleExoPlayer? = null
    val renderer = Renderer()
    private var videoAspectRatio = 0f

    class Renderer {
        var player: SimpleExoPlayer? = null
    }

    fun onResume() {
        renderer.player?.setVideoSurfaceView(this)
    }

    fun onPause() {
        renderer.player?.clearVideoSurfaceView(this)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        videoAspectRatio = if (videoSize.height == 0) 0f
        else videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (resizeMode != 0 || videoAspectRatio <= 0f) return
        var width = measuredWidth
        var height = measuredHeight
        if (width > height * videoAspectRatio) width = (height * videoAspectRatio).toInt()
        else height = (width / videoAspectRatio).toInt()
        setMeasuredDimension(width, height)
    }
}
