/*
 * Stand-in for the web APIs that the app calls (its own games server, Twitch Helix, the YouTube
 * Data API, Google's userinfo and the Facebook Graph live videos), on 127.0.0.1. The app reaches it
 * through its local-server setting (app.di.LocalServer, string server_url). It keeps what it is
 * sent and answers from that: each token gets its own user and channel on first sight; a Twitch
 * channel update changes what channels returns; a stream key belongs to the token's user; a
 * created YouTube stream or Facebook live video gets an id and an ingest address on this machine
 * (the RTMP port given at start); a bind links a broadcast to its stream; an ended video is ended.
 * The games list is the JSON file given at start (the form of GamesResponse).
 */
package webapi.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each request holds the server's monitor while its answer is made, so the maps and the id counter
 * change one request at a time. lastId numbers users, YouTube streams and broadcasts, and Facebook
 * videos from one sequence.
 */
public class WebApiServer implements AutoCloseable {

    private final HttpServer server;
    private final String games;
    private final int rtmpPort;
    private int lastId = 1000;
    /** token -> the user it belongs to (id, login, name, picture, email) */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** Twitch user id -> channel; user id -> stream key */
    private final Map<String, JsonObject> channels = new HashMap<>();
    private final Map<String, String> streamKeys = new HashMap<>();
    /** YouTube streams and broadcasts by id, each with the token that made it; Facebook videos by id */
    private final Map<String, JsonObject> streams = new LinkedHashMap<>();
    private final Map<String, JsonObject> broadcasts = new LinkedHashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();

    /** port 0 takes a free port; gamesJson is the games list that GET /games answers with. */
    public WebApiServer(int port, String gamesJson, int rtmpPort) throws IOException {
        this.games = gamesJson;
        this.rtmpPort = rtmpPort;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The status of each Facebook live video in the order they were made: as created, or VOD once ended. */
    public synchronized List<String> getVideoStatuses() {
        List<String> statuses = new ArrayList<>();
        for (JsonObject video : videos.values()) statuses.add(video.get("status").getAsString());
        return statuses;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** java webapi.standin.WebApiServer <port> <games.json> <rtmp port> */
    public static void main(String[] args) throws IOException {
        String games = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        WebApiServer server = new WebApiServer(Integer.parseInt(args[0]), games, Integer.parseInt(args[2]));
        System.out.println("web API stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null ? auth.replaceFirst("^Bearer ", "") : query.get("access_token");
        Object answer;
        synchronized (this) {
            answer = answer(method, path, query, body, token);
        }
        // Errors go out as a bare status with no body, where Helix, Google and the Graph API each
        // send a JSON error object.
        int code = answer instanceof Integer ? (Integer) answer : 200;
        byte[] bytes = answer instanceof Integer ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON answer, or an HTTP status code with no body. */
    private Object answer(String method, String path, Map<String, String> query, String body, String token) {
        if (path.equals("/games")) return games;
        // Any non-empty token is accepted and becomes a new user the first time it is seen, where
        // the real services reject a token they did not issue. Twitch's required Client-Id header
        // is not checked.
        if (token == null || token.isEmpty()) return 401;
        JsonObject user = user(token);
        String userId = user.get("id").getAsString();
        String ingest = "rtmp://127.0.0.1:" + rtmpPort;
        switch (method + " " + path) {
            case "GET /helix/users":
                return data(twitchUser(user));
            case "PATCH /helix/channels":
            case "GET /helix/channels": {
                // Here a GET for another broadcaster_id gives 401, while Helix lets any token read
                // any broadcaster's channel.
                if (!userId.equals(query.get("broadcaster_id"))) return 401;
                JsonObject channel = channels.computeIfAbsent(userId, id -> new JsonObject());
                channel.addProperty("broadcaster_id", userId);
                channel.addProperty("broadcaster_name", user.get("name").getAsString());
                if (method.equals("PATCH")) {
                    JsonObject update = JsonParser.parseString(body).getAsJsonObject();
                    for (String key : update.keySet()) channel.add(key, update.get(key));
                    return 204;
                }
                return data(channel);
            }
            case "GET /helix/streams/key": {
                if (!userId.equals(query.get("broadcaster_id"))) return 401;
                JsonObject key = new JsonObject();
                key.addProperty("stream_key", streamKeys.computeIfAbsent(userId, id -> "live_" + id + "_" + random()));
                return data(key);
            }
            case "POST /youtube/v3/liveStreams": {
                // The part parameter is ignored and the whole body comes back with the id and
                // ingestion info added, where YouTube returns only the parts asked for.
                JsonObject stream = JsonParser.parseString(body).getAsJsonObject();
                stream.addProperty("id", "stream" + (++lastId));
                JsonObject info = new JsonObject();
                info.addProperty("streamName", random());
                info.addProperty("ingestionAddress", ingest + "/live2");
                stream.getAsJsonObject("cdn").add("ingestionInfo", info);
                return mine(streams, stream, token);
            }
            case "POST /youtube/v3/liveBroadcasts": {
                JsonObject broadcast = JsonParser.parseString(body).getAsJsonObject();
                broadcast.addProperty("id", "broadcast" + (++lastId));
                return mine(broadcasts, broadcast, token);
            }
            case "POST /youtube/v3/liveBroadcasts/bind": {
                JsonObject broadcast = broadcasts.get(query.get("id"));
                JsonObject stream = streams.get(query.get("streamId"));
                if (broadcast == null || stream == null) return 404;
                if (!token.equals(broadcast.get("token").getAsString())) return 403;
                if (!broadcast.has("contentDetails")) broadcast.add("contentDetails", new JsonObject());
                broadcast.getAsJsonObject("contentDetails").addProperty("boundStreamId", stream.get("id").getAsString());
                return broadcast;
            }
            // The id, mine and broadcastStatus filters are ignored and every broadcast the token
            // made is listed, where YouTube needs one filter and applies it.
            case "GET /youtube/v3/liveBroadcasts":
                return items(broadcasts, token);
            case "GET /youtube/v3/channels": {
                JsonObject channel = new JsonObject();
                channel.addProperty("id", "channel" + userId);
                JsonObject picture = new JsonObject();
                picture.addProperty("url", user.get("picture").getAsString());
                JsonObject thumbnails = new JsonObject();
                thumbnails.add("default", picture);
                JsonObject snippet = new JsonObject();
                snippet.addProperty("title", user.get("name").getAsString());
                snippet.add("thumbnails", thumbnails);
                channel.add("snippet", snippet);
                JsonArray items = new JsonArray();
                items.add(channel);
                JsonObject list = new JsonObject();
                list.add("items", items);
                return list;
            }
            case "GET /oauth2/v3/userinfo": {
                JsonObject info = new JsonObject();
                info.addProperty("name", user.get("name").getAsString());
                info.addProperty("given_name", user.get("name").getAsString());
                info.addProperty("family_name", "");
                info.addProperty("picture", user.get("picture").getAsString());
                info.addProperty("email", user.get("email").getAsString());
                return info;
            }
            default:
                break;
        }
        String[] part = path.split("/");
        if (method.equals("POST") && part.length == 3 && part[2].equals("live_videos")) {
            JsonObject video = new JsonObject();
            String key = random();
            video.addProperty("id", "video" + (++lastId));
            video.addProperty("status", query.get("status"));
            video.addProperty("title", query.get("title"));
            video.addProperty("description", query.get("description"));
            video.addProperty("stream_url", ingest + "/rtmp/" + key);
            // The Graph API gives an rtmps address as secure_stream_url, but here both addresses
            // are plain rtmp to the given RTMP port.
            video.addProperty("secure_stream_url", ingest + "/rtmp/" + key);
            return mine(videos, video, token);
        }
        if (method.equals("POST") && part.length == 2 && videos.containsKey(part[1])) {
            JsonObject video = videos.get(part[1]);
            if (!token.equals(video.get("token").getAsString())) return 403;
            if ("true".equals(query.get("end_live_video"))) video.addProperty("status", "VOD");
            JsonObject result = new JsonObject();
            result.addProperty("id", part[1]);
            return result;
        }
        return 404;
    }

    private JsonObject user(String token) {
        return users.computeIfAbsent(token, t -> {
            JsonObject user = new JsonObject();
            String id = String.valueOf(++lastId);
            user.addProperty("id", id);
            user.addProperty("login", "user" + id);
            user.addProperty("name", "User " + id);
            user.addProperty("picture", "http://127.0.0.1:" + getPort() + "/static/user" + id + ".jpg");
            user.addProperty("email", "user" + id + "@127.0.0.1");
            return user;
        });
    }

    private static JsonObject twitchUser(JsonObject user) {
        JsonObject twitch = new JsonObject();
        twitch.add("id", user.get("id"));
        twitch.add("login", user.get("login"));
        twitch.add("display_name", user.get("name"));
        twitch.add("profile_image_url", user.get("picture"));
        twitch.add("email", user.get("email"));
        return twitch;
    }

    /** Keeps a new object under its id as the token's own, and answers with it. */
    private static JsonObject mine(Map<String, JsonObject> kept, JsonObject object, String token) {
        object.addProperty("token", token);
        kept.put(object.get("id").getAsString(), object);
        JsonObject answer = object.deepCopy();
        answer.remove("token");
        return answer;
    }

    private static JsonObject items(Map<String, JsonObject> kept, String token) {
        JsonArray items = new JsonArray();
        for (JsonObject object : kept.values()) {
            if (!token.equals(object.get("token").getAsString())) continue;
            JsonObject item = object.deepCopy();
            item.remove("token");
            items.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("items", items);
        return list;
    }

    private static JsonObject data(JsonObject item) {
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int at = pair.indexOf('=');
            String key = URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), StandardCharsets.UTF_8);
            String value = at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }
}
