/*
 * Base for MediaCodec encoders: subclasses supply input frames and handle encoded output, while
 * this class drives the codec on its own HandlerThread. startRecording fixes the shared time
 * origin, calls prepare and then startEncoder, which uses MediaCodec async callbacks on API 23+
 * and a polling loop over processFrames on older versions. Input frames are copied into codec
 * buffers with timestamps relative to baseTimeUs, and each output buffer goes to onEncodedBuffer
 * and then processOutputBuffer. release stops the loop, tears down the thread and codec, and
 * resets state.
 */
package app.media.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import app.media.encoder.mode.CodecMode;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public abstract class BaseEncoder implements EncoderFormatListener {
    public MediaCodec codec;
    public HandlerThread handlerThread;
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    /**
     * Bounded to 80 frames; release replaces it with a new empty queue of the same size.
     */
    public BlockingQueue<FrameBuffer> inputQueue = new ArrayBlockingQueue<>(80);
    /**
     * Static, so every encoder instance measures its timestamps from the same origin.
     */
    public static long baseTimeUs; // Use microseconds
    /**
     * volatile because the handler thread's loop reads it while release clears it.
     */
    public volatile boolean running = false;
    public MediaCodec.Callback asyncCallback;
    public boolean inputEnabled = true;
    public CodecMode codecMode = CodecMode.FIRST_COMPATIBLE_FOUND;
    public long lastTimestamp = 0;

    public abstract FrameBuffer nextInputBuffer() throws InterruptedException;

    public abstract void onEncodedBuffer(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo);

    public abstract void processOutputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo);

    public abstract void cleanup();

    public abstract void prepare(boolean recording);

    public void processFrames() throws IllegalStateException {
        // Process input
        if (inputEnabled) {
            // Timeout 0 means no waiting, and at most one input buffer is filled per call.
            int inputBufferId = codec.dequeueInputBuffer(0);
            if (inputBufferId >= 0) {
                feedInputBuffer(codec, inputBufferId);
            }
        }

        // Process output
        while (running) {
            int outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 0);
            // A format change is forwarded and draining continues; any other negative id ends the
            // drain until the next call.
            if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat newFormat = codec.getOutputFormat();
                onOutputFormatChanged(codec, newFormat);
            } else if (outputBufferId < 0) {
                break;
            } else {
                ByteBuffer outputBuffer = codec.getOutputBuffer(outputBufferId);
                onEncodedBuffer(outputBuffer,bufferInfo);
                processOutputBuffer(outputBuffer, bufferInfo);
                // Released without rendering, only after both subclass hooks have used the buffer.
                codec.releaseOutputBuffer(outputBufferId, false);
            }
        }
    }

    public final void startEncoder() {
        handlerThread = new HandlerThread("BaseEncoder");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        // Set before the codec starts, so the loop posted below sees it.
        running = true;

        // setCallback with a Handler needs API 23 (M); earlier versions poll instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            asyncCallback = new AsyncCallback(this);
            codec.setCallback(asyncCallback, handler);
            codec.start();
        } else {
            codec.start();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    while (running) {
                        try {
                            processFrames();
                        } catch (IllegalStateException e) {
                            Log.i("BaseEncoder", "Encoding error", e);
                        }
                    }
                }
            });
        }
    }

    public void feedInputBuffer(MediaCodec mediaCodec, int index) throws IllegalStateException {
        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(index);
        try {
            FrameBuffer frame = nextInputBuffer();
            // Keeps the codec thread here until a frame is returned; nextInputBuffer may return
            // null repeatedly.
            while (frame == null) {
                frame = nextInputBuffer();
            }
            inputBuffer.clear();
            // Oversized frames are cut: a 5000-byte frame into a buffer with 4096 bytes remaining
            // queues 4096 bytes.
            int size = Math.min(frame.length, inputBuffer.remaining());
            inputBuffer.put(frame.data, frame.offset, size);
            // Presentation time is now in microseconds minus baseTimeUs, e.g. 1,250,000 −
            // 1,000,000 = 250,000 µs.
            mediaCodec.queueInputBuffer(index, 0, size, ((System.nanoTime()) / 1000) - baseTimeUs, 0);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; this input buffer is not queued.
            Thread.currentThread().interrupt();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            Log.i("BaseEncoder", "Encoding error", e);
        }
    }

    public void startRecording() {
        // Only the first start after a reset sets the origin; later starts reuse it until
        // release(true) zeroes it.
        if (baseTimeUs == 0) {
            baseTimeUs = (System.nanoTime()) / 1000;
        }
        // prepare must leave codec non-null, since startEncoder calls setCallback and start on it.
        prepare(true);
        startEncoder();
    }

    public void release( boolean changeConfig) {
        // Zeroing the origin makes the next startRecording take a fresh one.
        if (changeConfig) {
            baseTimeUs=0;
        }

        running = false;
        cleanup();

        if (handlerThread != null) {
            if (handlerThread.getLooper() != null) {
                if (handlerThread.getLooper().getThread() != null) {
                    // The interrupt breaks a wait inside nextInputBuffer that throws
                    // InterruptedException, so the loop can see running is false.
                    handlerThread.getLooper().getThread().interrupt();
                }
                handlerThread.getLooper().quit();
            }
            handlerThread.quit();

            if (codec != null) {
                try {
                    codec.flush();
                } catch (IllegalStateException ignored) {}
            }

            try {
                // Waits at most 500 ms for the thread to end; any exception here is ignored.
                handlerThread.getLooper().getThread().join(500);
            } catch (Exception ignored) {}
        }
        inputQueue.clear();
        inputQueue = new ArrayBlockingQueue<>(80);
        
        try {
            codec.stop();
            codec.release();
            codec = null;
        } catch (IllegalStateException | NullPointerException e) {
            codec = null;
        }

        lastTimestamp = 0;
    }
}
