/*
 * Replacement for the remote video server at http://video.piano-media.example/ (the real one can't
 * be had). It serves a catalogue data file (stubs/server/catalogue.json) on 127.0.0.1 with the two
 * requests of com.piano.xiuzcommonlibrary.net.ApiService:
 *   GET /video/list?typeId=<id>  -> {"code":200,"msg":"success","data":{"searchLists":[...]}}
 *                                   (the course's videos in catalogue order; an unknown type id
 *                                   answers an empty list)
 *   GET /video/detail?vid=<vid>  -> {"code":200,"msg":"success","data":"<video url>"}, or for an
 *                                   unknown vid {"code":404,"msg":"video not found"}
 * The app keeps its url: set the JVM's http.proxyHost=127.0.0.1 and http.proxyPort=<start()'s port>,
 * so requests arrive proxy-style (absolute URI); only the URI's path and query are read.
 * Plain Java (JDK HTTP server + Gson), no Android.
 */
package com.piano.videoserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class VideoServer {
    private final JsonArray courses;
    private HttpServer server;

    public VideoServer(File catalogue) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(catalogue), StandardCharsets.UTF_8)) {
            courses = new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("courses");
        }
    }

    /** Starts listening on 127.0.0.1 at a free port and returns that port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        int status = 200;
        if ("/video/list".equals(path)) {
            answer = list(query.get("typeId"));
        } else if ("/video/detail".equals(path)) {
            answer = detail(query.get("vid"));
        } else {
            status = 404;
            answer = error(404, "not found");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject list(String typeId) {
        JsonArray videos = new JsonArray();
        for (JsonElement c : courses) {
            JsonObject course = c.getAsJsonObject();
            if (!course.get("typeId").getAsString().equals(typeId)) continue;
            for (JsonElement v : course.getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject().deepCopy();
                video.remove("url");
                videos.add(video);
            }
        }
        JsonObject data = new JsonObject();
        data.add("searchLists", videos);
        JsonObject answer = success();
        answer.add("data", data);
        return answer;
    }

    private JsonObject detail(String vid) {
        for (JsonElement c : courses) {
            for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject();
                if (video.get("vid").getAsString().equals(vid)) {
                    JsonObject answer = success();
                    answer.add("data", video.get("url"));
                    return answer;
                }
            }
        }
        return error(404, "video not found");
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "success");
        return answer;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }
}
