/*
 * Stand-in for wseemann's FFmpegMediaMetadataRetriever, whose served build carries native code for
 * the phone only. It reads the file with the platform's android.media.MediaMetadataRetriever and
 * takes the library's metadata keys (strings) and its getScaledFrameAtTime(timeUs, width, height).
 */
package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class FFmpegMediaMetadataRetriever {
    public static final String METADATA_KEY_DURATION = "duration";
    public static final String METADATA_KEY_VIDEO_WIDTH = "video_width";
    public static final String METADATA_KEY_VIDEO_HEIGHT = "video_height";
    public static final String METADATA_KEY_VIDEO_ROTATION = "rotate";

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path) {
        retriever.setDataSource(path);
    }

    /** Returns the value of a key above, or null for an unknown key or a value the file lacks. */
    public String extractMetadata(String key) {
        int platformKey;
        switch (key) {
            case METADATA_KEY_DURATION: platformKey = MediaMetadataRetriever.METADATA_KEY_DURATION; break;
            case METADATA_KEY_VIDEO_WIDTH: platformKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH; break;
            case METADATA_KEY_VIDEO_HEIGHT: platformKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT; break;
            case METADATA_KEY_VIDEO_ROTATION: platformKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION; break;
            default: return null;
        }
        return retriever.extractMetadata(platformKey);
    }

    /** The frame nearest the time (microseconds), scaled to the given size; null if none. */
    public Bitmap getScaledFrameAtTime(long timeUs, int width, int height) {
        return retriever.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException ignored) {
            // nothing is left to free
        }
    }
}
