/*
 * Receives a codec's new output format; BaseEncoder calls it on INFO_OUTPUT_FORMAT_CHANGED.
 */
package app.media.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

public interface EncoderFormatListener {
  void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat);
}
