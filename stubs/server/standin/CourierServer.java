package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the courier backend, which can't be had here: a plain HTTP server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1, with in-memory state seeded from seed.json. It
 * answers the endpoints of the app's app.api.Endpoint in the JSON shapes the app's response classes
 * read, checks the Authorization header and serves the sign-in page the login web view opens.
 */
public final class CourierServer {
    /** Answers one endpoint: takes the request JSON, returns the endpoint's own response fields. */
    interface Handler {
        JsonObject handle(JsonObject body);
    }

    // Reached without an access token
    private static final Set<String> OPEN = Set.of("auth/token", "auth/refresh");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final CourierState state = new CourierState();
    private final Map<String, Handler> gets = new HashMap<>();
    private final Map<String, Handler> posts = new HashMap<>();

    private CourierServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        Endpoints.register(state, gets, posts);
        server.start();
    }

    /** Starts a server on the port (0 = a free one) of 127.0.0.1. */
    public static CourierServer start(int port) {
        try {
            return new CourierServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The address the app's base URL setting takes, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The in-memory model, for checks and settings. */
    public CourierState state() {
        return state;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (state) {
                state.requests.add(method + " " + path);
                String version = ex.getRequestHeaders().getFirst("X-App-Version");
                if (version != null && Integer.parseInt(version.trim()) < state.minAppVersion) {
                    send(ex, 428, "{}", "application/json");
                    return;
                }
                if (path.equals("auth/login")) {
                    signIn(ex, method, text);
                    return;
                }
                Handler handler = ("GET".equals(method) ? gets : posts).get(path);
                if (handler == null) {
                    sendJson(ex, new ApiException(404, "NOT_FOUND", null, "Bilinmeyen adres: " + method + " " + path));
                    return;
                }
                JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                state.lastBodies.put(path, body);
                if (!OPEN.contains(path) && !state.isLiveAccessToken(ex.getRequestHeaders().getFirst("Authorization"))) {
                    sendJson(ex, new ApiException(401, "UNAUTHORIZED", null, "Oturum geçersiz"));
                    return;
                }
                try {
                    send(ex, 200, GSON.toJson(handler.handle(body)), "application/json; charset=utf-8");
                } catch (ApiException e) {
                    sendJson(ex, e);
                }
            }
        } catch (RuntimeException e) {
            // Answered before the exchange closes; without a message, so the app shows its own server-error text
            send(ex, 500, "{\"error\":\"SERVER_ERROR\"}", "application/json");
        } finally {
            ex.close();
        }
    }

    // GET shows the form; POST checks the credentials and sends the browser to redirect_uri with a code
    private void signIn(HttpExchange ex, String method, String form) throws IOException {
        String query = "GET".equals(method) ? ex.getRequestURI().getRawQuery() : form;
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String redirect = params.getOrDefault("redirect_uri", "");
        if ("POST".equals(method)) {
            JsonObject courier = state.courier;
            if (courier.get("username").getAsString().equals(params.get("username"))
                    && courier.get("password").getAsString().equals(params.get("password"))) {
                String code = UUID.randomUUID().toString();
                state.loginCodes.add(code);
                ex.getResponseHeaders().add("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code="
                        + URLEncoder.encode(code, StandardCharsets.UTF_8));
                send(ex, 302, "", "text/html");
                return;
            }
        }
        String error = "POST".equals(method) ? "<p id=\"error\" style=\"color:red\">Kullanıcı adı veya şifre hatalı.</p>" : "";
        send(ex, 200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Kurye Girişi</title></head><body>"
                + "<h2>Kurye Girişi</h2>" + error + "<form method=\"post\" action=\"/auth/login\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + redirect.replace("&", "&amp;").replace("\"", "&quot;") + "\">"
                + "<p><input id=\"username\" name=\"username\" placeholder=\"Kullanıcı adı\"></p>"
                + "<p><input id=\"password\" name=\"password\" type=\"password\" placeholder=\"Şifre\"></p>"
                + "<p><button id=\"submit\" type=\"submit\">Giriş yap</button></p></form></body></html>", "text/html; charset=utf-8");
    }

    private static void sendJson(HttpExchange ex, ApiException e) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", e.error);
        body.addProperty("errorCode", e.errorCode);
        body.addProperty("message", e.getMessage());
        send(ex, e.status, GSON.toJson(body), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }
}
