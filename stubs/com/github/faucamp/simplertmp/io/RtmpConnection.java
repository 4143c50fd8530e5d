/*
 * Stand-in for the RTMP streaming library's (pedroSG94 1.x) RtmpConnection. It does the real work
 * of a connection, kept small: it opens the host and port of an rtmp:// (or rtmps://, over TLS)
 * address, does the RTMP handshake (C0/C1, S0/S1/S2, C2), sends the AMF0 "connect" command for the
 * application and, on publish, the "publish" command for the stream name. It sends no media and
 * reads no command replies. Results go to the ConnectCheckerRtmp and the return values.
 */
package com.github.faucamp.simplertmp.io;

import net.ossrs.rtmp.ConnectCheckerRtmp;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.net.ssl.SSLSocketFactory;

public class RtmpConnection {

    private static final int HANDSHAKE_SIZE = 1536;
    private static final int CHUNK_SIZE = 128;

    private final ConnectCheckerRtmp connectChecker;
    private Socket socket;
    private OutputStream out;
    private String appName;
    private String streamName;

    public RtmpConnection(ConnectCheckerRtmp connectChecker) {
        this.connectChecker = connectChecker;
    }

    /** Opens the address and greets the server; false (and onConnectionFailedRtmp) when it can't. */
    public synchronized boolean connect(String url) {
        URI uri;
        try {
            uri = new URI(url == null ? "" : url.trim());
        } catch (Exception e) {
            connectChecker.onConnectionFailedRtmp("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
            return false;
        }
        String scheme = uri.getScheme();
        boolean tls = "rtmps".equalsIgnoreCase(scheme);
        if (!(tls || "rtmp".equalsIgnoreCase(scheme)) || uri.getHost() == null) {
            connectChecker.onConnectionFailedRtmp("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
            return false;
        }
        int port = uri.getPort() != -1 ? uri.getPort() : (tls ? 443 : 1935);
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.startsWith("/")) path = path.substring(1);
        int slash = path.indexOf('/');
        appName = slash < 0 ? path : path.substring(0, slash);
        streamName = slash < 0 ? "" : path.substring(slash + 1);
        String tcUrl = scheme + "://" + uri.getHost() + ":" + port + "/" + appName;
        try {
            socket = tls ? SSLSocketFactory.getDefault().createSocket() : new Socket();
            socket.connect(new InetSocketAddress(uri.getHost(), port), 5000);
            socket.setSoTimeout(5000);
            out = socket.getOutputStream();
            handshake(new DataInputStream(socket.getInputStream()));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            Amf0.string(body, "connect");
            Amf0.number(body, 1);
            body.write(Amf0.OBJECT);
            Amf0.property(body, "app", appName);
            Amf0.property(body, "type", "nonprivate");
            Amf0.property(body, "tcUrl", tcUrl);
            Amf0.endObject(body);
            // Reports success once the connect command is written; the library instead waits for
            // the server's answer and fails on a timeout.
            sendCommand(3, 0, body.toByteArray());
            return true;
        } catch (IOException e) {
            close();
            connectChecker.onConnectionFailedRtmp("Connection failed: " + e.getMessage());
            return false;
        }
    }

    /** Asks the server to take the stream named in the address; onConnectionSuccessRtmp when sent. */
    public synchronized boolean publish(String type) {
        if (out == null) {
            connectChecker.onConnectionFailedRtmp("Not connected");
            return false;
        }
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            Amf0.string(body, "publish");
            Amf0.number(body, 0);
            body.write(Amf0.NULL);
            Amf0.string(body, streamName);
            Amf0.string(body, type);
            // Publishes on message stream 1 with no createStream request first, and the success
            // callback below comes without the server's NetStream.Publish.Start status, which the
            // library waits for before reporting success.
            sendCommand(8, 1, body.toByteArray());
            connectChecker.onConnectionSuccessRtmp();
            return true;
        } catch (IOException e) {
            close();
            connectChecker.onConnectionFailedRtmp("Publish failed: " + e.getMessage());
            return false;
        }
    }

    public synchronized void close() {
        if (socket != null) {
            boolean connected = out != null;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
            out = null;
            if (connected) connectChecker.onDisconnectRtmp();
        }
    }

    private void handshake(DataInputStream in) throws IOException {
        byte[] c1 = new byte[HANDSHAKE_SIZE];
        new Random().nextBytes(c1);
        int time = (int) (System.currentTimeMillis() / 1000);
        c1[0] = (byte) (time >>> 24); c1[1] = (byte) (time >>> 16); c1[2] = (byte) (time >>> 8); c1[3] = (byte) time;
        c1[4] = 0; c1[5] = 0; c1[6] = 0; c1[7] = 0;
        out.write(3);
        out.write(c1);
        out.flush();
        int version = in.readUnsignedByte();
        if (version != 3) throw new IOException("Unexpected RTMP version " + version);
        byte[] s1 = new byte[HANDSHAKE_SIZE];
        in.readFully(s1);
        byte[] s2 = new byte[HANDSHAKE_SIZE];
        in.readFully(s2);
        out.write(s1);
        out.flush();
    }

    /** One AMF0 command message (type 20), cut into 128-byte chunks. */
    private void sendCommand(int chunkStreamId, int messageStreamId, byte[] payload) throws IOException {
        ByteArrayOutputStream chunk = new ByteArrayOutputStream();
        chunk.write(chunkStreamId);
        chunk.write(0); chunk.write(0); chunk.write(0);
        chunk.write(payload.length >>> 16); chunk.write(payload.length >>> 8); chunk.write(payload.length);
        chunk.write(20);
        chunk.write(messageStreamId); chunk.write(messageStreamId >>> 8);
        chunk.write(messageStreamId >>> 16); chunk.write(messageStreamId >>> 24);
        for (int pos = 0; pos < payload.length; pos += CHUNK_SIZE) {
            if (pos > 0) chunk.write(0xC0 | chunkStreamId);
            chunk.write(payload, pos, Math.min(CHUNK_SIZE, payload.length - pos));
        }
        out.write(chunk.toByteArray());
        out.flush();
    }

    static final class Amf0 {
        static final int NUMBER = 0, STRING = 2, OBJECT = 3, NULL = 5;

        static void number(ByteArrayOutputStream out, double value) {
            out.write(NUMBER);
            long bits = Double.doubleToLongBits(value);
            for (int i = 7; i >= 0; i--) out.write((int) (bits >>> (i * 8)));
        }

        static void string(ByteArrayOutputStream out, String value) {
            out.write(STRING);
            raw(out, value);
        }

        static void property(ByteArrayOutputStream out, String key, String value) {
            raw(out, key);
            string(out, value);
        }

        static void endObject(ByteArrayOutputStream out) {
            out.write(0); out.write(0); out.write(9);
        }

        private static void raw(ByteArrayOutputStream out, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length >>> 8);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
    }
}
