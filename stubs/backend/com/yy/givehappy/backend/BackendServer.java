package com.yy.givehappy.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本类是应用后台（network/request/Request.java 的 HTTP 接口）的替身：
 * 一个只监听 127.0.0.1 的 JDK HTTP 服务器，按 Request 声明的路径、查询参数和表单字段作答，
 * 包装成应用读取的 {"code":200,"msg":"...","data":...}，失败时 code 为 500，msg 为应用显示的文字。
 * 数据与规则在 BackendState 中，运营数据来自 stubs/backend/data.json。
 * 另外提供 GET /files/&lt;name&gt;（上传的图片）和 app/updateApk（XUpdate 替身读取的更新文件）。
 * 单独运行：java ... com.yy.givehappy.backend.BackendServer [端口，0 为任一空闲端口] [data.json 路径]
 */
public class BackendServer {

    /** 运营数据文件的默认位置（相对于工程根目录），可用系统属性 givehappy.backend.data 改。 */
    public static final String DEFAULT_DATA = "stubs/backend/data.json";

    private final HttpServer server;
    private final BackendState state;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Integer> served = new ConcurrentHashMap<>();

    private BackendServer(HttpServer server, BackendState state) {
        this.server = server;
        this.state = state;
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, new File(System.getProperty("givehappy.backend.data", DEFAULT_DATA)));
    }

    public static BackendServer start(int port, File dataFile) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(httpServer, new BackendState(dataFile));
        httpServer.createContext("/", backend::handle);
        httpServer.start();
        backend.state.setBaseUrl(backend.baseUrl());
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public BackendState state() {
        return state;
    }

    /** 最近一次发给该号码的短信验证码（任一类型），没有则为 null。 */
    public String lastCode(String mobile) {
        return state.lastCode(mobile);
    }

    /** 接口 app/&lt;name&gt; 至今处理过的请求数。 */
    public int served(String name) {
        return served.getOrDefault(name, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                byte[] file = state.file(path.substring("/files/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(path), file);
                }
                return;
            }
            if (path.equals("/app/updateApk")) {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(state.updateInfo()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            String contentTypeHeader = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (contentTypeHeader != null && contentTypeHeader.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            }
            JsonObject envelope = new JsonObject();
            if (!path.startsWith("/app/")) {
                envelope.addProperty("code", 404);
                envelope.addProperty("msg", "接口不存在");
            } else {
                String name = path.substring("/app/".length());
                System.out.println("[backend] " + name + " " + loggable(params));
                try {
                    JsonElement data;
                    synchronized (state) {
                        served.merge(name, 1, Integer::sum);
                        data = gson.toJsonTree(state.call(name, params));
                    }
                    envelope.addProperty("code", 200);
                    envelope.addProperty("msg", "成功");
                    envelope.add("data", data);
                } catch (BackendState.Fail fail) {
                    envelope.addProperty("code", fail.code);
                    envelope.addProperty("msg", fail.getMessage());
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "服务器错误");
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String loggable(Map<String, String> params) {
        Map<String, String> copy = new HashMap<>(params);
        String base64 = copy.get("fileBase64Code");
        if (base64 != null) copy.put("fileBase64Code", "(" + base64.length() + " chars)");
        return copy.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * 解析 a=b&c=d。只做百分号解码，'+' 原样保留：Retrofit/OkHttp 把空格编码成 %20，
     * 而 base64 图片里的 '+' 可能不被编码。
     */
    static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(percentDecode(key), percentDecode(value));
        }
        return map;
    }

    private static String percentDecode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < s.length()) {
            if (s.charAt(i) == '%' && i + 2 < s.length()) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                int end = s.indexOf('%', i + 1);
                if (end < 0) end = s.length();
                byte[] b = s.substring(i, end).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
                i = end;
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = new File(args.length > 1 ? args[1] : System.getProperty("givehappy.backend.data", DEFAULT_DATA));
        BackendServer backend = start(port, data);
        System.out.println("[backend] serving on " + backend.baseUrl() + " (data " + data.getPath() + ")");
        System.out.println("[backend] run the app with -Dgivehappy.host=" + backend.baseUrl());
    }
}
