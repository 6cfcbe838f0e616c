/*
 * Stand-in for the app's server and for WeChat's OAuth sign-in service (access_token), for the
 * tests and AppStart. It answers from stubs/data.json and its own state: the bindings made and the
 * WeChat codes used. Image paths in the data are answered as URLs on this server.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Routes every request through one synchronized handler by path, answering the app's API paths
 * from the JSON loaded at start and a WeChat-style access_token path. Its state lives only in
 * memory: the set of used codes, and the bindings written into the loaded user objects.
 */
public class StandInServer {
    private final HttpServer server;
    private final JsonObject data;
    private final String appid;
    private final String secret;
    private final Set<String> usedCodes = new HashSet<>();

    /** Starts on a free loopback port; WeChat's endpoint accepts only this appid and secret. */
    public StandInServer(String appid, String secret) throws IOException {
        this.appid = appid;
        this.secret = secret;
        try (FileReader reader = new FileReader("stubs/data.json", StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        JsonElement answer;
        if (path.equals("/img/placeholder.png")) {
            send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs/placeholder.png")));
            return;
        } else if (path.equals("/sns/oauth2/access_token")) {
            answer = accessToken(query);
        } else if (path.equals("/api/tabs")) {
            answer = data.get("tabs");
        } else if (path.equals("/api/news")) {
            answer = news(query.getOrDefault("cat_id", ""));
        } else if (path.equals("/api/unread")) {
            answer = unread(JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject());
        } else if (path.equals("/api/weather")) {
            answer = weather(exchange);
        } else if (path.equals("/api/profile") || path.equals("/api/bind")) {
            JsonObject user = user(exchange.getRequestHeaders().getFirst("token"));
            if (user == null) {
                answer = null;
            } else if (path.equals("/api/profile")) {
                answer = withImageUrl(user, "avatar", exchange);
            } else {
                answer = bind(user, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
        } else {
            send(exchange, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (answer == null) {
            send(exchange, path.equals("/api/weather") ? 400 : 401, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** WeChat's answer: ids derived from the code, or its errcode shape for a bad key or code. */
    private JsonObject accessToken(Map<String, String> query) {
        JsonObject answer = new JsonObject();
        String code = query.getOrDefault("code", "");
        // grant_type is never read here, unlike WeChat, which requires
        // grant_type=authorization_code on this request.
        if (!appid.equals(query.get("appid")) || !secret.equals(query.get("secret"))) {
            answer.addProperty("errcode", 40125);
            answer.addProperty("errmsg", "invalid appid or secret");
        } else if (code.isEmpty() || !usedCodes.add(code)) {
            answer.addProperty("errcode", 40163);
            answer.addProperty("errmsg", "code been used or empty");
        } else {
            // Success gives only access_token, openid and unionid, unlike WeChat's answer, which
            // also carries expires_in, refresh_token and scope.
            answer.addProperty("access_token", "access-" + code);
            answer.addProperty("openid", "openid-" + code);
            answer.addProperty("unionid", "union-" + code);
        }
        return answer;
    }

    private JsonArray news(String catId) {
        JsonArray answer = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("news")) {
            if (catId.isEmpty() || item.getAsJsonObject().get("cat_id").getAsString().equals(catId)) {
                answer.add(item);
            }
        }
        return answer;
    }

    /** Per tab in times, the number of its news items newer than its time. */
    private JsonArray unread(JsonObject times) {
        JsonArray answer = new JsonArray();
        for (String catId : times.keySet()) {
            int count = 0;
            for (JsonElement item : news(catId)) {
                if (item.getAsJsonObject().get("time").getAsLong() > times.get(catId).getAsLong()) {
                    count++;
                }
            }
            JsonObject tab = new JsonObject();
            tab.addProperty("cat_id", catId);
            tab.addProperty("count", count);
            answer.add(tab);
        }
        return answer;
    }

    /** The weather of the city nearest to the lat and lng headers; null without them. */
    private JsonObject weather(HttpExchange exchange) {
        String lat = exchange.getRequestHeaders().getFirst("lat");
        String lng = exchange.getRequestHeaders().getFirst("lng");
        if (lat == null || lng == null) {
            return null;
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : data.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            double distance = Math.pow(city.get("lat").getAsDouble() - Double.parseDouble(lat), 2)
                    + Math.pow(city.get("lng").getAsDouble() - Double.parseDouble(lng), 2);
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        return withImageUrl(nearest, "icon_url", exchange);
    }

    private JsonObject user(String token) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("token").getAsString().equals(token)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Binds the WeChat account to user, unless another user holds its unionid. */
    private JsonObject bind(JsonObject user, Map<String, String> fields) {
        JsonObject answer = new JsonObject();
        String unionid = fields.get("unionid");
        for (JsonElement other : data.getAsJsonArray("users")) {
            JsonElement bound = other.getAsJsonObject().get("unionid");
            if (other != user && bound != null && bound.getAsString().equals(unionid)) {
                answer.addProperty("status", "0");
                answer.addProperty("info", "该微信已绑定其他账号");
                return answer;
            }
        }
        user.addProperty("openid", fields.get("openid"));
        user.addProperty("unionid", unionid);
        user.addProperty("auth_wechat", 1);
        answer.addProperty("status", "1");
        answer.addProperty("info", "绑定成功");
        return answer;
    }

    /** A copy of item whose image path under key is a URL on this server. */
    private static JsonObject withImageUrl(JsonObject item, String key, HttpExchange exchange) {
        JsonObject copy = item.deepCopy();
        if (!item.has(key)) {
            return copy;
        }
        copy.addProperty(key, "http://" + exchange.getRequestHeaders().getFirst("Host") + item.get(key).getAsString());
        return copy;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
