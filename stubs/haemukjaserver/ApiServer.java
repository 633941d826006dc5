// Stand-in for the app's API server: the core (HTTP listener on 127.0.0.1, router, route groups, state).
package haemukjaserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's API under http://127.0.0.1:port/api/ from an in-memory Store built from a seed JSON.
 * Endpoints come in groups: a class with {@code static void register(ApiServer s)} that calls
 * {@link #route}; each group is named once in GROUPS.
 */
public final class ApiServer {
    /** The app's date format (DataModule.provideGson). */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ";
    /** Gson configured as the app's: snake_case keys, the app's date format. */
    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat(DATE_FORMAT)
            .disableHtmlEscaping()
            .create();

    /** The endpoint groups; a new group adds its register method here. */
    private static final List<Consumer<ApiServer>> GROUPS = Arrays.<Consumer<ApiServer>>asList(
            StartRoutes::register,
            AuthRoutes::register,
            ProfileRoutes::register,
            SurveyRoutes::register,
            StoreRoutes::register,
            DeliveryRoutes::register,
            OrderRoutes::register,
            BenefitRoutes::register,
            WalletRoutes::register,
            MagazineRoutes::register,
            RecipeRoutes::register,
            SearchRoutes::register,
            UserRoutes::register,
            StoryRoutes::register,
            CommentRoutes::register,
            LikeRoutes::register,
            NotificationRoutes::register);

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String pattern;
        final Pattern regex;
        final List<String> names;
        final Handler handler;

        Route(String method, String pattern, Pattern regex, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.regex = regex;
            this.names = names;
            this.handler = handler;
        }
    }

    private final Store store;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    private ApiServer(Store store) {
        this.store = store;
    }

    public static ApiServer start(Path seed) throws IOException {
        return start(seed, 0);
    }

    public static ApiServer start(Path seed, int port) throws IOException {
        return start(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), port);
    }

    /** Starts on any free port with the seed given as JSON text. */
    public static ApiServer start(String seedJson) throws IOException {
        return start(seedJson, 0);
    }

    public static ApiServer start(String seedJson, int port) throws IOException {
        JsonElement seed = JsonParser.parseString(seedJson == null || seedJson.trim().isEmpty() ? "{}" : seedJson);
        ApiServer server = new ApiServer(new Store(seed.getAsJsonObject()));
        server.listen(port);
        return server;
    }

    /** Binds the port, registers the groups (baseUrl() already works in register), then serves. */
    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("GET", "uploads/{id}/{name}", this::serveUpload);
        for (Consumer<ApiServer> group : GROUPS) {
            group.accept(this);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "haemukjaserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public Store store() {
        return store;
    }

    /**
     * Adds an endpoint. The pattern is a path below the base URL as in HaemukjaApi, with {name} for a path
     * param ("v1/users/{id}.json"). Where two patterns fit a path, the one with fewer params wins
     * ("v1/users/me.json" before "v1/users/{id}.json").
     */
    public void route(String method, String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{([^}/]+)}").matcher(pattern);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+?)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pattern.substring(last)));
        routes.add(new Route(method.toUpperCase(), pattern, Pattern.compile(regex.toString()), names, handler));
    }

    /** Keeps an uploaded file and gives its absolute URL (served by GET uploads/{id}/{name}). */
    public String saveUpload(Request.Part part) {
        String name = part.filename == null || part.filename.isEmpty() ? "file" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        int id = store.saveUpload(name, part.contentType, part.bytes);
        return baseUrl() + "uploads/" + id + "/" + name;
    }

    private Reply serveUpload(Request request) {
        Store.Upload upload = store.upload(request.intParam("id"));
        if (upload == null || !upload.name.equals(request.param("name"))) {
            throw ApiError.notFound("File");
        }
        return Reply.bytes(200, upload.contentType == null ? "application/octet-stream" : upload.contentType, upload.bytes);
    }

    private void exchange(HttpExchange exchange) {
        String method = exchange.getRequestMethod().toUpperCase();
        String fullPath = exchange.getRequestURI().getPath();
        Reply reply;
        try {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            reply = dispatch(exchange, method, fullPath, body);
        } catch (IOException e) {
            reply = Reply.json(400, Json.obj("success", false, "error", "Unreadable request"));
        }
        System.out.println("haemukjaserver " + method + " " + fullPath + " -> " + reply.status);
        try {
            if (reply.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            }
            boolean noBody = reply.body.length == 0 || method.equals("HEAD") || reply.status == 204;
            exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
            if (!noBody) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(HttpExchange exchange, String method, String fullPath, byte[] body) {
        if (!fullPath.startsWith("/api/")) {
            return error(ApiError.notFound("Path"));
        }
        String path = fullPath.substring("/api/".length());
        Route best = null;
        Map<String, String> bestParams = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.regex.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method) || (best != null && best.names.size() <= route.names.size())) {
                continue;
            }
            best = route;
            bestParams = new HashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                bestParams.put(route.names.get(i), m.group(i + 1));
            }
        }
        if (best == null) {
            return pathKnown ? Reply.json(405, Json.obj("success", false, "error", "Method not allowed"))
                    : error(ApiError.notFound("Path"));
        }
        Request request = new Request(this, method, path, bestParams, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders(), body);
        try {
            synchronized (store) {
                return best.handler.handle(request);
            }
        } catch (ApiError e) {
            return error(e);
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.json(500, Json.obj("success", false, "error", String.valueOf(e)));
        }
    }

    private static Reply error(ApiError e) {
        return Reply.json(e.status, e.body);
    }
}
