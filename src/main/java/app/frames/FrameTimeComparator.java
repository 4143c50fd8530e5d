/*
 * Compares two Frame objects by their long timestamp, returning -1, 0 or 1, through one shared
 * instance used when sorting the frame list.
 */
package app.frames;

import app.data.common.Frame;

import java.util.Comparator;

/**
 * Orders frames by timestamp.
 */
public final class FrameTimeComparator implements Comparator {

    public static final FrameTimeComparator INSTANCE = new FrameTimeComparator();

    @Override
    public int compare(Object a, Object b) {
        Frame f1 = (Frame) a;
        Frame f2 = (Frame) b;
        long t1 = f1.getTimestamp();
        long t2 = f2.getTimestamp();
        return t1 < t2 ? -1 : (t1 == t2 ? 0 : 1);
    }
}
