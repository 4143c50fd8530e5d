/*
 * Stand-in for an RTMP ingest server (Twitch, YouTube, Facebook or the user's own), small enough
 * for a test: it listens on 127.0.0.1, answers the RTMP handshake (S0/S1/S2), reads the chunked
 * AMF0 command messages that follow and keeps the application of each "connect" and the stream
 * name of each "publish". Media messages are read and dropped. Ingest addresses on it look like
 * rtmp://127.0.0.1:<port>/<app>/<key>.
 */
package rtmp.standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves each connection on its own daemon thread and, unlike a real ingest server, only listens:
 * after the handshake nothing is written back, so connect gets no _result, publish gets no
 * onStatus, and no application or stream key is ever refused.
 */
public class RtmpServer implements AutoCloseable {

    private final ServerSocket serverSocket;
    private final List<String> connected = new ArrayList<>();
    private final List<String> published = new ArrayList<>();
    private int handshakes;

    public RtmpServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "rtmp-standin-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** The ingest address of a stream key under an application, e.g. rtmp://127.0.0.1:5000/app/key. */
    public String url(String app, String key) {
        return "rtmp://127.0.0.1:" + getPort() + "/" + app + "/" + key;
    }

    public synchronized int getHandshakes() {
        return handshakes;
    }

    /** The applications named by "connect" commands, in arrival order. */
    public synchronized List<String> getConnected() {
        return new ArrayList<>(connected);
    }

    /** "app/stream" for each "publish" command, in arrival order. */
    public synchronized List<String> getPublished() {
        return new ArrayList<>(published);
    }

    /** Waits up to timeoutMs until a stream app/key has been published; true if it was. */
    public synchronized boolean awaitPublished(String appAndKey, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!published.contains(appAndKey)) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) return false;
            wait(left);
        }
        return true;
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread session = new Thread(() -> serve(socket), "rtmp-standin-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            in.readUnsignedByte();
            byte[] c1 = new byte[1536];
            in.readFully(c1);
            byte[] s1 = new byte[1536];
            s.getOutputStream().write(3);
            s.getOutputStream().write(s1);
            s.getOutputStream().write(c1);
            s.getOutputStream().flush();
            in.readFully(new byte[1536]);
            synchronized (this) {
                handshakes++;
                notifyAll();
            }
            readMessages(in);
        } catch (IOException ignored) {
        }
    }

    /** Chunk headers of format 0 to 3 with one-byte chunk stream ids; chunk size stays 128. */
    private void readMessages(DataInputStream in) throws IOException {
        Map<Integer, int[]> headers = new HashMap<>();
        Map<Integer, ByteArrayOutputStream> partial = new HashMap<>();
        String[] sessionApp = {""};
        while (true) {
            int basic = in.read();
            if (basic < 0) return;
            int fmt = basic >>> 6;
            int csid = basic & 0x3F;
            int[] header = headers.computeIfAbsent(csid, k -> new int[2]);
            if (fmt <= 2) {
                in.readFully(new byte[3]);
            }
            if (fmt <= 1) {
                header[0] = (in.readUnsignedByte() << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
                header[1] = in.readUnsignedByte();
            }
            if (fmt == 0) {
                in.readFully(new byte[4]);
            }
            ByteArrayOutputStream message = partial.computeIfAbsent(csid, k -> new ByteArrayOutputStream());
            // A Set Chunk Size message is not acted on and chunks are always cut at 128 bytes,
            // where a real server reads the client's later chunks at the size it set.
            int take = Math.min(128, header[0] - message.size());
            byte[] part = new byte[take];
            in.readFully(part);
            message.write(part);
            if (message.size() >= header[0]) {
                partial.remove(csid);
                if (header[1] == 20) onCommand(message.toByteArray(), sessionApp);
            }
        }
    }

    private void onCommand(byte[] body, String[] sessionApp) throws IOException {
        List<Object> values = new ArrayList<>();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        while (in.available() > 0) values.add(readAmf(in));
        if (values.isEmpty()) return;
        Object name = values.get(0);
        synchronized (this) {
            if ("connect".equals(name) && values.size() > 2 && values.get(2) instanceof Map) {
                sessionApp[0] = String.valueOf(((Map<?, ?>) values.get(2)).get("app"));
                connected.add(sessionApp[0]);
            } else if ("publish".equals(name) && values.size() > 3) {
                published.add(sessionApp[0] + "/" + values.get(3));
            }
            notifyAll();
        }
    }

    private static Object readAmf(DataInputStream in) throws IOException {
        int type = in.readUnsignedByte();
        switch (type) {
            case 0: return in.readDouble();
            case 1: return in.readUnsignedByte() != 0;
            case 2: return readString(in);
            case 3: {
                Map<String, Object> object = new HashMap<>();
                while (true) {
                    String key = readString(in);
                    if (key.isEmpty()) {
                        in.readUnsignedByte();
                        return object;
                    }
                    object.put(key, readAmf(in));
                }
            }
            case 5: return null;
            // Any other AMF0 type ends the whole session, because the IOException closes the
            // socket in serve, while a real server reads every AMF0 type.
            default: throw new IOException("AMF0 type " + type + " not read by this stand-in");
        }
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readUnsignedShort()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
