package com.calderex.haemukja.ui.user.wallet.hint.controller;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.utils.Numeric;

/**
 * Reads the HINT token state of a wallet from a Klaytn node over JSON-RPC. The node's address is
 * the system property haemukja.klaytn.node.url; without it, or when the node answers with an
 * error, the calls throw an IOException.
 */
public final class HintController {

    /**
     * Chain id of the Klaytn main network (Cypress), which signed transactions carry.
     */
    public static final long CAVER_CHAINID = 8217;

    /**
     * The HINT token contract, the same that the transfer calls.
     */
    private static final String HINT_TOKEN_ADDRESS = "0x8a4727b93d1644fc732bda43112bdd3cac7b686f";

    private static final String NODE_URL_PROPERTY = "haemukja.klaytn.node.url";
    private static final int TIMEOUT_MILLIS = 10_000;

    private HintController() {
    }

    /**
     * HINT balance of the address in peb, from the token's balanceOf at the latest block.
     */
    public static BigInteger getHintBalance(String address) throws IOException {
        // No output types are declared: the raw hex word is turned into a number below rather than
        // decoded through the ABI.
        Function balanceOf = new Function("balanceOf",
                Collections.<Type>singletonList(new Address(address)),
                Collections.<TypeReference<?>>emptyList());

        JsonObject call = new JsonObject();
        call.addProperty("to", HINT_TOKEN_ADDRESS);
        // The call data is the 4-byte function selector followed by the address padded to 32
        // bytes, all hex-encoded.
        call.addProperty("data", FunctionEncoder.encode(balanceOf));

        JsonArray params = new JsonArray();
        params.add(call);
        // Reads state at the latest block, so transfers still pending do not change the balance.
        params.add("latest");
        // Parsed as an unsigned number; e.g. a word ending in 03e8 gives 1000.
        return Numeric.toBigInt(request("klay_call", params));
    }

    /**
     * Nonce for the next transaction of the address, counting its pending ones.
     */
    public static BigInteger getNonce(String address) throws IOException {
        JsonArray params = new JsonArray();
        params.add(address);
        // Counting pending transactions makes back-to-back sends get increasing nonces.
        params.add("pending");
        // A malformed quantity fails with a runtime exception from web3j, not an IOException.
        return Numeric.decodeQuantity(request("klay_getTransactionCount", params));
    }

    private static String request(String method, JsonArray params) throws IOException {
        // Read on every call, so a property set later takes effect on the next request.
        String nodeUrl = System.getProperty(NODE_URL_PROPERTY);
        if (nodeUrl == null || nodeUrl.isEmpty()) {
            throw new IOException("No Klaytn node configured (" + NODE_URL_PROPERTY + ")");
        }

        JsonObject body = new JsonObject();
        body.addProperty("jsonrpc", "2.0");
        body.addProperty("method", method);
        body.add("params", params);
        // A fixed id is enough because each connection carries exactly one request.
        body.addProperty("id", 1);

        HttpURLConnection connection = (HttpURLConnection) new URL(nodeUrl).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }

            // Any status other than 200 fails before the body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Klaytn node answered HTTP " + connection.getResponseCode());
            }
            JsonObject response;
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                response = new JsonParser().parse(reader).getAsJsonObject();
            }

            // JSON-RPC reports failures in "error" even with HTTP 200, so it is checked before
            // "result".
            JsonElement error = response.get("error");
            if (error != null && !error.isJsonNull()) {
                throw new IOException("Klaytn node error: " + error);
            }
            JsonElement result = response.get("result");
            if (result == null || result.isJsonNull()) {
                throw new IOException("Klaytn node gave no result for " + method);
            }
            // Expects the hex string that both callers parse.
            return result.getAsString();
        } finally {
            connection.disconnect();
        }
    }
}
