// Stand-in for the Klaytn node: answers klay_call (token balanceOf) and klay_getTransactionCount over JSON-RPC from balances and nonces held in memory.
package klaytnnode;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A JSON-RPC endpoint on 127.0.0.1 with a free port. A test sets token balances and nonces, points
 * the app at {@link #url()} (the system property haemukja.klaytn.node.url) and reads them back
 * through the app.
 */
public final class KlaytnNodeStandIn {

    /** Selector of balanceOf(address): the first four bytes of its Keccak-256 hash. */
    private static final String BALANCE_OF = "70a08231";

    private final HttpServer server;
    /** Token contract -> holder -> balance in peb; addresses lower case. */
    private final Map<String, Map<String, BigInteger>> balances = new ConcurrentHashMap<>();
    private final Map<String, BigInteger> nonces = new ConcurrentHashMap<>();

    private KlaytnNodeStandIn(HttpServer server) {
        this.server = server;
    }

    public static KlaytnNodeStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        KlaytnNodeStandIn node = new KlaytnNodeStandIn(server);
        server.createContext("/", node::handle);
        server.start();
        return node;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void setTokenBalance(String token, String holder, BigInteger peb) {
        balances.computeIfAbsent(key(token), k -> new ConcurrentHashMap<>()).put(key(holder), peb);
    }

    public void setNonce(String address, long nonce) {
        nonces.put(key(address), BigInteger.valueOf(nonce));
    }

    private static String key(String address) {
        return address.toLowerCase(Locale.ROOT);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject response = new JsonObject();
        response.addProperty("jsonrpc", "2.0");
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = new JsonParser().parse(reader).getAsJsonObject();
            response.add("id", request.get("id"));
            String method = request.get("method").getAsString();
            JsonArray params = request.getAsJsonArray("params");
            if ("klay_call".equals(method)) {
                JsonObject call = params.get(0).getAsJsonObject();
                // Only the target and data are read and the block argument is ignored, whereas a
                // node answers for the block asked.
                response.addProperty("result", call(call.get("to").getAsString(), call.get("data").getAsString()));
            } else if ("klay_getTransactionCount".equals(method)) {
                // The block argument is ignored, so one nonce serves both latest and pending.
                BigInteger nonce = nonces.getOrDefault(key(params.get(0).getAsString()), BigInteger.ZERO);
                response.addProperty("result", "0x" + nonce.toString(16));
            } else {
                response.add("error", error(-32601, "the method " + method + " does not exist"));
            }
        } catch (IllegalArgumentException | IllegalStateException | NullPointerException | IndexOutOfBoundsException e) {
            response.add("error", error(-32602, "invalid request: " + e.getMessage()));
        }

        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Only balanceOf is known: its one argument is the holder, right-aligned in a 32-byte word.
     * The answer is the balance as a 32-byte word, zero for a holder with none.
     */
    private String call(String to, String data) {
        String hex = data.startsWith("0x") ? data.substring(2) : data;
        if (!hex.startsWith(BALANCE_OF) || hex.length() != 8 + 64) {
            throw new IllegalArgumentException("execution reverted");
        }
        String holder = "0x" + hex.substring(8 + 24);
        BigInteger balance = balances.getOrDefault(key(to), Map.of()).getOrDefault(key(holder), BigInteger.ZERO);
        String word = balance.toString(16);
        return "0x" + "0".repeat(64 - word.length()) + word;
    }

    private static JsonElement error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }
}
