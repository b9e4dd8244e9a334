// Stand-in for the app's API servers (api.drivequiz.example, api.drivingquiz.example, api.service.example,
// api.exampleco.example), which can't be reached here: serves their paths on 127.0.0.1 from the JSON files beside it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    /** Feedback texts received by /api/bus/addFeedback, in order. */
    public static final List<String> FEEDBACK = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static JsonObject questions, signs, ads;

    /** Starts the server on a free loopback port (once), points api.origin at it and returns that origin. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            questions = load("questions.json");
            signs = load("signs.json");
            ads = load("ads.json");
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ApiServer::handle);
            server.start();
        }
        String origin = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("api.origin", origin);
        return origin;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        System.clearProperty("api.origin");
    }

    private static JsonObject load(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        if ("POST".equals(ex.getRequestMethod())) {
            JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject();
            body.entrySet().forEach(e -> p.put(e.getKey(), e.getValue().getAsString()));
        }
        String origin = "http://" + ex.getRequestHeaders().getFirst("Host");
        switch (path) {
            case "/api/driving/getQuestion": {
                JsonArray list = questionList(p.get("type"));
                if (list == null) {
                    reply(ex, 404, "题库不存在", null);
                } else if (p.containsKey("pageSize")) {
                    int size = Integer.parseInt(p.get("pageSize")), from = (Integer.parseInt(p.getOrDefault("pageNum", "1")) - 1) * size;
                    JsonArray page = new JsonArray();
                    for (int i = from; i < Math.min(from + size, list.size()); i++) page.add(list.get(i));
                    reply(ex, 200, "成功", page);
                } else {
                    reply(ex, 200, "成功", list);
                }
                break;
            }
            case "/api/driving/getTrafficSign": {
                JsonObject group = signs.getAsJsonObject(p.containsKey("type") ? "type" : "subject");
                JsonElement items = group.get(p.containsKey("type") ? p.get("type") : p.get("subject"));
                if (items == null) {
                    reply(ex, 404, "没有数据", null);
                    break;
                }
                JsonArray list = items.deepCopy().getAsJsonArray();
                for (JsonElement item : list) {   // picture paths point at this server
                    for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
                        if (e.getValue().getAsString().startsWith("/")) e.setValue(new JsonPrimitive(origin + e.getValue().getAsString()));
                    }
                }
                reply(ex, 200, "成功", list);
                break;
            }
            case "/api/bus/addFeedback": {
                String content = p.get("content");
                if (content == null || content.trim().isEmpty()) {
                    reply(ex, 400, "内容不能为空", null);
                } else {
                    FEEDBACK.add(content);
                    reply(ex, 200, "提交成功", null);
                }
                break;
            }
            case "/api/risk/rt": {
                JsonObject data = ads.deepCopy();
                boolean riskHit = false;
                for (JsonElement flag : data.remove("riskFlags").getAsJsonArray()) {
                    riskHit |= "1".equals(p.get(flag.getAsString()));
                }
                data.addProperty("riskHit", riskHit);
                reply(ex, 200, "成功", data);
                break;
            }
            default:
                if (path.startsWith("/img/")) {   // every picture is the blank placeholder
                    try (InputStream in = ApiServer.class.getResourceAsStream("blank.png")) {
                        send(ex, 200, "image/png", in.readAllBytes());
                    }
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                }
        }
    }

    /** A bank ("1" subject 1, "2" subject 4) or a set drawn from one, as QuestionData rows; null if unknown. */
    private static JsonArray questionList(String type) {
        JsonObject sets = questions.getAsJsonObject("sets"), banks = questions.getAsJsonObject("banks");
        JsonObject set = type == null ? null : sets.getAsJsonObject(type);
        JsonObject bank = banks.getAsJsonObject(set != null ? set.get("bank").getAsString() : type == null ? "" : type);
        if (bank == null) return null;
        JsonArray rows = bank.getAsJsonArray("questions"), out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            if (set != null && !set.getAsJsonArray("items").contains(new JsonPrimitive(i))) continue;
            JsonArray r = rows.get(i).getAsJsonArray();
            JsonObject q = new JsonObject();
            q.add("subject", bank.get("subject"));
            q.addProperty("questionNum", i + 1);
            q.add("questionType", r.get(0));
            q.add("question", r.get(1));
            for (int o = 1; o <= 4; o++) {
                if (!r.get(o + 1).getAsString().isEmpty()) q.add("option" + o, r.get(o + 1));
            }
            q.add("answer", r.get(6));
            q.add("explanation", r.get(7));
            q.addProperty("pic", "");
            out.add(q);
        }
        return out;
    }

    private static void reply(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", r.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
