/*
 * A byte slice, data from offset for length bytes, with timestamp, key-frame flag and flags;
 * BaseEncoder copies this slice into codec input.
 */
package app.media.encoder;

public class FrameBuffer {
    public byte[] data;
    public int flags = 17;

    public int timestamp;
    public int offset;

    public boolean keyFrame;

    public int length;

    public FrameBuffer(byte[] data,int timestamp, boolean keyFrame,int flags) {
        this.data = data;
        this.timestamp = timestamp;
        this.keyFrame = keyFrame;
        this.flags=flags;
        this.offset=0;
        this.length=data.length;
    }

    /**
     * Timestamp stays 0, keyFrame false and flags 17.
     */
    public FrameBuffer(byte[] data, int offset, int length) {
        this.data = data;
        this.offset=offset;
        this.length=length;
    }
}
