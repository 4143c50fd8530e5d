/*
 * Reads duration, size and rotation from a video file and returns new Frame objects. Each frame
 * pairs a millisecond timestamp with a bitmap whose short side is scaled to 80 pixels, rotated
 * through the view model. With no existing frames it samples evenly from zero up to the duration.
 * Otherwise it takes one frame at the midpoint of each pair of neighbouring frames, filling the
 * gaps. The retriever is released before the list is returned.
 */
package app.frames;

import android.graphics.Bitmap;

import app.data.common.Frame;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Extracts scaled, rotated video frames with FFmpegMediaMetadataRetriever.
 * With no frames yet it samples the whole video; otherwise it adds a frame
 * between each pair of neighbouring frames.
 */
public final class FrameExtractCallable implements Callable {

    public final String filePath;
    public final int maxFrames;
    public final DetailViewModel viewModel;
    public final int frameStep;

    public FrameExtractCallable(String filePath, int maxFrames, DetailViewModel viewModel, int frameStep) {
        this.filePath = filePath;
        this.maxFrames = maxFrames;
        this.viewModel = viewModel;
        this.frameStep = frameStep;
    }

    @Override
    public Object call() {
        ArrayList list = new ArrayList();
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(filePath);
        String durationStr = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION);
        Intrinsics.checkNotNullExpressionValue(durationStr, "retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION)");
        // Duration is in milliseconds, as the later multiplication by 1000 for
        // getScaledFrameAtTime shows. Missing or non-numeric metadata throws here, before any
        // frame is read.
        long duration = Long.parseLong(durationStr);
        String widthStr = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        Intrinsics.checkNotNullExpressionValue(widthStr, "retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)");
        int vWidth = Integer.parseInt(widthStr);
        String heightStr = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        Intrinsics.checkNotNullExpressionValue(heightStr, "retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)");
        int vHeight = Integer.parseInt(heightStr);
        String rotStr = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        Intrinsics.checkNotNullExpressionValue(rotStr, "retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)");
        float rotate = Float.parseFloat(rotStr);
        int minSide = Math.min(vWidth, vHeight);
        int maxSide = Math.max(vWidth, vHeight);
        // About one frame per second, capped: 90000 ms with maxFrames 40 gives 90, which is at
        // least 80, so 40; landscape halves it to 20. A shorter clip still gets one sample.
        long est = duration / 1000;
        long maxExt = (long) maxFrames;
        // The cap applies only at twice maxFrames or more: with maxFrames 40, a 60 s clip keeps 60
        // samples while an 80 s clip drops to 40.
        if (est >= maxExt * 2) est = maxExt;
        if (vWidth > vHeight) est /= 2;
        if (est == 0L) est = 1L;
        // Both sides are scaled alike, short side to 80: 1080x1920 gives 80x142, 1920x1080 142x80.
        float scaleH = 80.0f / (float) minSide;
        int dstW = MathKt.roundToInt((float) vWidth * (80.0f / (float) minSide));
        int dstH = MathKt.roundToInt((float) vHeight * scaleH);
        if (viewModel.frameList.isEmpty()) {
            // A frameStep of 0 counts as 1; the step multiplies the spacing, so step 2 keeps every
            // other sample.
            int step = frameStep == 0 ? 1 : frameStep;
            // Spacing example: 90000 ms over 40 samples gives 2250 ms, and step 2 makes it 4500
            // ms. Because est is 1 whenever duration is under 1000 ms, delta is zero or negative
            // only for a zero or negative duration, which throws below.
            long delta = (duration / est) * ((long) step);
            long start = 0L;
            if (delta <= 0L) {
                throw new IllegalArgumentException("Step must be positive, was: " + delta + ".");
            }
            // last element of the progression 0..duration with the given step
            long last = duration;
            if (delta > 0L) {
                if (0L < last) {
                    // last is rounded down to the final multiple of delta that does not pass
                    // duration: duration 10000 with delta 3000 gives last 9000, so samples fall at
                    // 0, 3000, 6000 and 9000.
                    last -= Math.floorMod(Math.floorMod(last, delta) - Math.floorMod(0L, delta), delta);
                }
            } else {
                if (delta >= 0L) {
                    throw new IllegalArgumentException("Step is zero.");
                }
                if (0L > last) {
                    long negStep = -delta;
                    last += Math.floorMod(Math.floorMod(0L, negStep) - Math.floorMod(last, negStep), negStep);
                }
            }
            if (0L <= last) {
                // The loop ends by comparing start with last rather than with duration, so it
                // takes last/delta + 1 samples and start never passes last.
                while (true) {
                    long next = start + delta;
                    Bitmap bmp = retriever.getScaledFrameAtTime(((long) 1000) * start, dstW, dstH);
                    // A null bitmap is skipped, so the result can hold fewer frames than the
                    // samples taken.
                    if (bmp != null) list.add(new Frame(start, viewModel.rotateBitmap(bmp, rotate)));
                    if (start == last) break;
                    start = next;
                }
            }
        } else {
            // size is read once, but the bounds check uses the live size; neighbours come from
            // frameList, which the consumer keeps sorted by timestamp.
            int size = viewModel.frameList.size();
            int idx = 0;
            if (size >= 0) {
                while (true) {
                    int cur = idx;
                    idx++;
                    if (idx < viewModel.frameList.size()) {
                        Object o1 = viewModel.frameList.get(cur);
                        Intrinsics.checkNotNullExpressionValue(o1, "list[index]");
                        Frame f1 = (Frame) o1;
                        Object o2 = viewModel.frameList.get(idx);
                        Intrinsics.checkNotNullExpressionValue(o2, "list[nextIndex]");
                        Frame f2 = (Frame) o2;
                        // The midpoint uses integer division: timestamps 0 and 2250 give 1125,
                        // while frames 1 ms apart give the earlier timestamp again.
                        long ts = (f1.getTimestamp() + f2.getTimestamp()) / 2;
                        Bitmap bmp = retriever.getScaledFrameAtTime(((long) 1000) * ts, dstW, dstH);
                        if (bmp != null) list.add(new Frame(ts, viewModel.rotateBitmap(bmp, rotate)));
                    }
                    // With size frames this makes size+1 passes; the last two find no neighbour,
                    // so n frames yield at most n-1 new ones.
                    if (cur == size) break;
                }
            }
        }
        retriever.release();
        // New frames are only returned here; merging them into viewModel.frameList happens in the
        // consumer.
        return list;
    }
}
