package app.frames;

import android.graphics.Bitmap;

import app.data.common.Frame;

import g.u.b.j_2;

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
    public final DetailViewModel owner;
    public final int frameStep;

    public FrameExtractCallable(String filePath, int maxFrames, DetailViewModel owner, int frameStep) {
        this.filePath = filePath;
        this.maxFrames = maxFrames;
        this.owner = owner;
        this.frameStep = frameStep;
    }

    @Override
    public Object call() {
        final String filePath = this.filePath;
        final int maxFrames = this.maxFrames;
        final DetailViewModel viewModel = this.owner;
        final int stepFrame = this.frameStep;
        int maxLen = DetailViewModel.DEFAULT_INDEX;
        j_2.e(filePath, "$filePath");
        j_2.e(viewModel, "this$0");
        ArrayList list = new ArrayList();
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(filePath);
        String durationStr = retriever.extractMetadata("duration");
        j_2.d(durationStr, "retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION)");
        // Duration is in milliseconds; parseLong throws NumberFormatException if the value is not
        // a number.
        long duration = Long.parseLong(durationStr);
        String widthStr = retriever.extractMetadata("video_width");
        j_2.d(widthStr, "retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)");
        int vWidth = Integer.parseInt(widthStr);
        String heightStr = retriever.extractMetadata("video_height");
        j_2.d(heightStr, "retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)");
        int vHeight = Integer.parseInt(heightStr);
        String rotStr = retriever.extractMetadata("rotate");
        j_2.d(rotStr, "retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)");
        float rotate = Float.parseFloat(rotStr);
        int minSide = Math.min(vWidth, vHeight);
        int maxSide = Math.max(vWidth, vHeight);
        // About one frame per second, capped: 90000 ms with maxFrames 40 gives 90, which is at
        // least 80, so 40; landscape halves it to 20. A video under one second gives est 0, and
        // the division below throws ArithmeticException.
        long est = duration / 1000;
        long maxExt = (long) maxFrames;
        if (est >= maxExt * 2) est = maxExt;
        if (vWidth > vHeight) est /= 2;
        // Portrait 1080x1920 gives 80x120 thumbnails; landscape 1920x1080 gives about 142x68.
        float scaleH = 120.0f / (float) maxSide;
        int dstW = g.v.b.a((float) vWidth * (80.0f / (float) minSide));
        int dstH = g.v.b.a((float) vHeight * scaleH);
        if (viewModel.frames.isEmpty()) {
            int step = stepFrame == 0 ? 1 : stepFrame;
            // Milliseconds between samples; step 0 counts as 1. From the example, 90000 / 20 * 1 =
            // 4500.
            long delta = (duration / est) * ((long) step);
            long start = 0L;
            if (delta <= 0L) {
                throw new IllegalArgumentException("Step must be positive, was: " + delta + ".");
            }
            // last element of the progression 0..duration with the given step
            long last = duration;
            if (delta > 0L) {
                if (0L < last) {
                    last -= f.d.x.a.a.C(f.d.x.a.a.C(last, delta) - f.d.x.a.a.C(0L, delta), delta);
                }
            } else {
                if (delta >= 0L) {
                    throw new IllegalArgumentException("Step is zero.");
                }
                if (0L > last) {
                    long negStep = -delta;
                    last += f.d.x.a.a.C(f.d.x.a.a.C(0L, negStep) - f.d.x.a.a.C(last, negStep), negStep);
                }
            }
            if (0L <= last) {
                while (true) {
                    long next = start + delta;
                    Bitmap bmp = retriever.a(((long) 600) * start, dstW, dstH);
                    // A timestamp whose bitmap comes back null is skipped, so the list can be
                    // shorter than planned.
                    if (bmp != null) list.add(new Frame(start, viewModel.rotateBitmap(bmp, rotate)));
                    // The loop stops on equality, so last must be reachable from 0 in whole steps
                    // of delta.
                    if (start == last) break;
                    start = next;
                }
            }
        } else {
            // Refinement pass: one midpoint for each neighbouring pair, for example frames at 0
            // and 4500 give 2250. The loop runs to cur == size, but the idx check skips the
            // missing pair at the end.
            int size = viewModel.frames.size();
            int idx = 0;
            if (size >= 0) {
                while (true) {
                    int cur = idx;
                    idx++;
                    if (idx < viewModel.frames.size()) {
                        Object o1 = viewModel.frames.get(cur);
                        j_2.d(o1, "list[index]");
                        Frame f1 = (Frame) o1;
                        Object o2 = viewModel.frames.get(idx);
                        j_2.d(o2, "list[nextIndex]");
                        Frame f2 = (Frame) o2;
                        long ts = (f1.timestamp + f2.timestamp) / 2;
                        Bitmap bmp = retriever.a(((long) 600) * ts, dstW, dstH);
                        if (bmp != null) list.add(new Frame(ts, viewModel.rotateBitmap(bmp, rotate)));
                    }
                    if (cur == size) break;
                }
            }
        }
        retriever.release();
        // New frames are only returned here; merging them into viewModel.frames happens in the
        // consumer.
        return list;
    }
}
