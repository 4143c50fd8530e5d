/*
 * Routes every MediaCodec callback to the one BaseEncoder given at construction.
 * IllegalStateException from the buffer paths, which MediaCodec throws when it is no longer
 * executing, is logged at info level and dropped instead of reaching the codec's callback thread.
 */
package app.media.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * The codec's callbacks (API 23+) for a BaseEncoder: free input buffers are fed, encoded output is
 * handed to the encoder and released, format changes are passed on.
 */
public class AsyncCallback extends MediaCodec.Callback {
    private final BaseEncoder encoder;

    public AsyncCallback(BaseEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
        try {
            encoder.feedInputBuffer(mediaCodec, index);
        } catch (IllegalStateException e) {
            Log.i("BaseEncoder", "Encoding error", e);
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo bufferInfo) {
        try {
            // Both encoder calls run before the release below, because the codec may reuse the
            // buffer once it is released.
            ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(index);
            encoder.onEncodedBuffer(outputBuffer, bufferInfo);
            encoder.processOutputBuffer(outputBuffer, bufferInfo);
            // false returns the buffer without rendering it to a surface.
            mediaCodec.releaseOutputBuffer(index, false);
        } catch (IllegalStateException e) {
            Log.i("BaseEncoder", "Encoding error", e);
        }
    }

    @Override
    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
        // Only logged; nothing here informs the encoder.
        Log.e("BaseEncoder", "Error", e);
    }

    @Override
    public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
        // Not wrapped in a try, so exceptions from the encoder propagate.
        encoder.onOutputFormatChanged(mediaCodec, mediaFormat);
    }
}
