/*
 * Keeps the frames of a video, extracted for a given step, for a frames screen. framesByStep
 * caches one list per step. Calling loadFramesAtStep copies a cached list into frameList and posts
 * it through mutableFrames to observers of frames. Calling loadNewFrames extracts count frames
 * from videoPath on a background thread. It hands this view model and the step to
 * FrameExtractCallable and FrameAddConsumer, and sets showProgress while it runs. videoPath must
 * be assigned before loadNewFrames is called. onCleared cancels pending extraction and empties
 * both caches.
 */
package app.frames

import android.graphics.Bitmap
import android.util.ArrayMap
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.common.Frame
import app.twitch.contract.RepositoryMarker
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DetailViewModel(
        private val videoMediaRepository: RepositoryMarker
) : ViewModel() {

    @JvmField val backClicked = MutableLiveData<app.ui.sheet.OneShotEvent<Unit>>()
    val cancelEvent: LiveData<app.ui.sheet.OneShotEvent<Unit>> = backClicked

    @JvmField val mutableFrames = MutableLiveData<List<Frame>>()

    @JvmField val frames: LiveData<List<Frame>> = mutableFrames

    @JvmField val showProgress = ObservableBoolean()
    /**
     * Returns the same instance as showProgress, so setting one is seen through the other, and the
     * same holds for controlsHidden and hideControls.
     */
    val newFramesProgressLive: ObservableBoolean
        get() = showProgress


    @JvmField val hideControls = ObservableBoolean()
    val controlsHidden: ObservableBoolean
        get() = hideControls

    /**
     * Reading this before assignment, as loadNewFrames does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoPath: String

    @JvmField val frameList = mutableListOf<Frame>()

    @JvmField val framesByStep: MutableMap<Int, List<Frame>> = ArrayMap()

    override fun onCleared() {
        disposables.clear()

        frameList.clear()
        framesByStep.clear()
    }

    private val disposables = CompositeDisposable()

    fun rotateBitmap(source: Bitmap, degrees: Float): Bitmap {
        // Only exactly 0 and 360 return the source itself; any other angle, including 720, yields
        // a new bitmap.
        if (degrees == 0f || degrees == 360f) {
            return source
        }

        val matrix = android.graphics.Matrix()
        matrix.setRotate(degrees)

        // The matrix rotates the whole image, so a 1920x1080 source at 90 degrees gives a
        // 1080x1920 result, with filtering on.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    fun loadFramesAtStep(step: Int): Boolean {
        // Returns true only for a step with a cached, non-null list; for an unknown step frameList
        // and observers are left untouched.
        if (framesByStep.isNotEmpty() && framesByStep.containsKey(step)) {
            val outputFrames = framesByStep[step]
            if (outputFrames != null) {
                Timber.d("FramesDraggingScale loadFramesAtStep step=$step")
                // The list is refilled in place and that same object is posted, so observers hold
                // frameList itself.
                frameList.clear()
                frameList.addAll(outputFrames)
                mutableFrames.postValue(frameList)
                return true
            }
        }

        Timber.d("FramesDraggingScale loadFramesAtStep no contains step=$step")
        return false
    }

    fun loadNewFrames(count: Int, step: Int) {
        Timber.d("FramesDraggingScale loadNewFrames step=$step")

        if (newFramesProgressLive.get().not())
            showProgress.set(true)

        // Extraction runs on the io scheduler and results arrive on the main thread; a clip that
        // can't be read ends the progress. The disposable is kept so onCleared can cancel it.
        disposables.add(
                Single.fromCallable(FrameExtractCallable(videoPath, count, this, step))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FrameAddConsumer(this, step)) { showProgress.set(false) }
        )
    }
}
