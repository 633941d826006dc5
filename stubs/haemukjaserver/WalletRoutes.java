// Stand-in for the app's API server: the HINT wallet (v5/wallets/*); balances and transfers are kept in the state, no chain is reached.
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.regex.Pattern;

/**
 * "wallets" {id, user_id, address, balance (a decimal string), created_at}; "wallet_transactions" {id, address (the
 * wallet it belongs to), txid, type ("1" sent, "2" received), type_name, date, amount, balance (after it), sender,
 * receiver, result}: a transfer between two wallets of the state is one txid with a row on each side.
 * Raw transactions handed in for execution are kept in "wallet_raw_transactions" {id, user_id, rawtransaction,
 * tx_hash, created_at}. Seed section "hint" {membership_url, share_url (paths below the API base URL),
 * main_tab, wallet_openable}. Refusals answer 200 with success false and a message, as the screens read them.
 */
final class WalletRoutes {
    static final Pattern ADDRESS = Pattern.compile("^0x[0-9a-fA-F]{40}$");
    private static final Pattern RAW = Pattern.compile("^0x([0-9a-fA-F]{2})+$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private WalletRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v5/wallets/has_wallet.json", WalletRoutes::hasWallet);
        s.route("GET", "v5/wallets/create_wallet.json", WalletRoutes::createWallet);
        s.route("GET", "v5/wallets/balance.json", WalletRoutes::balance);
        s.route("GET", "v5/wallets/transactions.json", WalletRoutes::transactions);
        s.route("GET", "v5/wallets/get_transaction.json", WalletRoutes::transaction);
        s.route("GET", "v5/wallets/validate_address.json", WalletRoutes::validateAddress);
        s.route("POST", "v5/wallets/send_token.json", WalletRoutes::sendToken);
        s.route("POST", "v5/wallets/execute_transaction.json", WalletRoutes::executeTransaction);
        s.route("GET", "v5/wallets/get_hint_membership_url.json", WalletRoutes::membershipUrl);
        s.route("GET", "v5/wallets/share.json", WalletRoutes::share);
        s.route("GET", "v5/wallets/manage_tab.json", WalletRoutes::manageTab);
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return "0x" + toHex(b);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte x : bytes) {
            out.append(String.format("%02x", x));
        }
        return out.toString();
    }

    static JsonObject wallet(Store store, JsonObject user) {
        List<JsonObject> found = store.filter("wallets", w -> Json.num(w, "user_id", 0) == Json.num(user, "id", 0));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject walletByAddress(Store store, String address) {
        return address == null ? null : store.findBy("wallets", "address", address.trim());
    }

    private static BigDecimal balanceOf(JsonObject wallet) {
        try {
            return new BigDecimal(String.valueOf(Json.str(wallet, "balance")));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static Reply noWallet() {
        return Reply.json(StoreRoutes.fail("Create a wallet first"));
    }

    private static JsonObject txView(JsonObject tx) {
        return Json.obj("txid", Json.str(tx, "txid"), "type", Json.str(tx, "type"), "type_name", Json.str(tx, "type_name"),
                "date", Json.str(tx, "date"), "amount", Json.str(tx, "amount"), "balance", Json.str(tx, "balance"),
                "sender", Json.str(tx, "sender"), "receiver", Json.str(tx, "receiver"), "result", Json.str(tx, "result"));
    }

    /** WalletAccountResponseVO: the address, or success false when the user has no wallet. */
    private static Reply hasWallet(Request r) {
        JsonObject wallet = wallet(r.store(), r.requireUser());
        if (wallet == null) {
            return Reply.json(StoreRoutes.fail("No wallet yet"));
        }
        return Reply.json(StoreRoutes.result(null, Json.obj("wallet_address", Json.str(wallet, "address"))));
    }

    /** WalletCreateResponseVO: a new empty wallet with a fresh address; one wallet a user. */
    private static Reply createWallet(Request r) {
        JsonObject user = r.requireUser();
        if (wallet(r.store(), user) != null) {
            return Reply.json(StoreRoutes.fail("You already have a wallet"));
        }
        String address = hex(20);
        while (walletByAddress(r.store(), address) != null) {
            address = hex(20);
        }
        r.store().insert("wallets", Json.obj("user_id", Json.num(user, "id", 0), "address", address, "balance", "0",
                "created_at", Store.now()));
        return Reply.json(StoreRoutes.result("Wallet created", Json.obj("address", address, "tx_hash", hex(32))));
    }

    private static Reply balance(Request r) {
        JsonObject wallet = wallet(r.store(), r.requireUser());
        if (wallet == null) {
            return noWallet();
        }
        String balance = plain(balanceOf(wallet));
        return Reply.json(StoreRoutes.result(null, Json.obj("balance", balance, "available", balance)));
    }

    private static List<JsonObject> txs(Store store, JsonObject wallet) {
        String address = Json.str(wallet, "address");
        List<JsonObject> out = store.filter("wallet_transactions", t -> address.equalsIgnoreCase(Json.str(t, "address")));
        out.sort((a, b) -> Integer.compare(Json.num(b, "id", 0), Json.num(a, "id", 0)));
        return out;
    }

    /** GET transactions.json ?type (0 all, else the type), ?from (offset), ?count: newest first. */
    private static Reply transactions(Request r) {
        JsonObject wallet = wallet(r.store(), r.requireUser());
        if (wallet == null) {
            return noWallet();
        }
        int type = r.queryInt("type", 0);
        int from = Math.max(0, r.queryInt("from", 0));
        int count = r.queryInt("count", 15);
        count = count > 0 ? count : 15;
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonObject tx : txs(r.store(), wallet)) {
            if (type == 0 || String.valueOf(type).equals(Json.str(tx, "type"))) {
                if (index >= from && out.size() < count) {
                    out.add(txView(tx));
                }
                index++;
            }
        }
        return Reply.json(StoreRoutes.result(null, out));
    }

    private static Reply transaction(Request r) {
        JsonObject wallet = wallet(r.store(), r.requireUser());
        if (wallet == null) {
            return noWallet();
        }
        String txid = r.query("txid");
        for (JsonObject tx : txs(r.store(), wallet)) {
            if (txid != null && txid.equalsIgnoreCase(Json.str(tx, "txid"))) {
                return Reply.json(StoreRoutes.result(null, txView(tx)));
            }
        }
        return Reply.json(StoreRoutes.fail("No such transaction in your wallet"));
    }

    /** success when the address is a well-formed wallet address other than the user's own. */
    private static Reply validateAddress(Request r) {
        JsonObject wallet = wallet(r.store(), r.requireUser());
        String address = r.query("address");
        if (address == null || !ADDRESS.matcher(address.trim()).matches()) {
            return Reply.json(StoreRoutes.fail("Not a wallet address"));
        }
        if (wallet != null && address.trim().equalsIgnoreCase(Json.str(wallet, "address"))) {
            return Reply.json(StoreRoutes.fail("This is your own wallet"));
        }
        return Reply.json(Json.obj("success", true, "message", "Valid address"));
    }

    private static JsonObject addTx(Store store, JsonObject wallet, String txid, String type, BigDecimal amount,
                                    String sender, String receiver) {
        return store.insert("wallet_transactions", Json.obj("address", Json.str(wallet, "address"), "txid", txid,
                "type", type, "type_name", type.equals("1") ? "Sent" : "Received",
                "date", BenefitRoutes.plainTime(System.currentTimeMillis()), "amount", plain(amount),
                "balance", plain(balanceOf(wallet)), "sender", sender, "receiver", receiver, "result", "success"));
    }

    /**
     * POST send_token.json {receiver, amount}: takes the amount from the user's wallet; a receiver wallet of the
     * state gets it, with a row on each side. WalletHintSendResponseVO (txid "" when refused).
     */
    private static Reply sendToken(Request r) {
        Store store = r.store();
        JsonObject wallet = wallet(store, r.requireUser());
        JsonObject body = r.jsonObject();
        String receiver = Json.str(body, "receiver");
        JsonObject refused = null;
        BigDecimal amount = null;
        try {
            amount = new BigDecimal(String.valueOf(Json.str(body, "amount")).trim());
        } catch (NumberFormatException e) {
            refused = StoreRoutes.fail("Enter the amount to send");
        }
        if (wallet == null) {
            refused = StoreRoutes.fail("Create a wallet first");
        } else if (receiver == null || !ADDRESS.matcher(receiver.trim()).matches()) {
            refused = StoreRoutes.fail("Not a wallet address");
        } else if (receiver.trim().equalsIgnoreCase(Json.str(wallet, "address"))) {
            refused = StoreRoutes.fail("This is your own wallet");
        } else if (refused == null && amount.signum() <= 0) {
            refused = StoreRoutes.fail("The amount must be more than 0");
        } else if (refused == null && amount.compareTo(balanceOf(wallet)) > 0) {
            refused = StoreRoutes.fail("Not enough HINT: the balance is " + plain(balanceOf(wallet)));
        }
        if (refused != null) {
            refused.addProperty("txid", "");
            return Reply.json(refused);
        }
        String to = receiver.trim();
        String from = Json.str(wallet, "address");
        String txid = hex(32);
        wallet.addProperty("balance", plain(balanceOf(wallet).subtract(amount)));
        addTx(store, wallet, txid, "1", amount, from, to);
        JsonObject target = walletByAddress(store, to);
        if (target != null) {
            target.addProperty("balance", plain(balanceOf(target).add(amount)));
            addTx(store, target, txid, "2", amount, from, Json.str(target, "address"));
        }
        return Reply.json(Json.obj("success", true, "message", "Sent " + plain(amount) + " HINT", "txid", txid));
    }

    /**
     * POST execute_transaction.json {rawtransaction}: a signed transaction (0x hex) is kept for the chain, which this
     * stand-in does not reach; its hash is the SHA-256 of the bytes. WalletExecuteTransactionResponseVO.
     */
    private static Reply executeTransaction(Request r) {
        JsonObject user = r.requireUser();
        Store store = r.store();
        String raw = Json.str(r.jsonObject(), "rawtransaction");
        if (wallet(store, user) == null) {
            return Reply.json(Json.obj("error_message", "Create a wallet first"));
        }
        if (raw == null || !RAW.matcher(raw.trim()).matches()) {
            return Reply.json(Json.obj("error_message", "Not a signed transaction"));
        }
        if (store.findBy("wallet_raw_transactions", "rawtransaction", raw.trim()) != null) {
            return Reply.json(Json.obj("error_message", "This transaction was already sent"));
        }
        String hash;
        try {
            hash = "0x" + toHex(MessageDigest.getInstance("SHA-256").digest(raw.trim().toLowerCase().getBytes(StandardCharsets.US_ASCII)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        store.insert("wallet_raw_transactions", Json.obj("user_id", Json.num(user, "id", 0), "rawtransaction", raw.trim(),
                "tx_hash", hash, "created_at", Store.now()));
        return Reply.json(Json.obj("tx_hash", hash));
    }

    /** The hint config path below the API base URL with the wallet's address; "" without either. */
    private static String hintUrl(Request r, String key, JsonObject wallet) {
        String path = Json.str(r.store().section("hint"), key);
        if (path == null || path.isEmpty() || wallet == null) {
            return "";
        }
        return r.server().baseUrl() + path + "?address=" + Json.str(wallet, "address");
    }

    /** WalletMembershipResponseVO; an empty url hides the membership button. */
    private static Reply membershipUrl(Request r) {
        JsonObject wallet = wallet(r.store(), r.requireUser());
        return Reply.json(Json.obj("success", true, "url", hintUrl(r, "membership_url", wallet)));
    }

    private static Reply share(Request r) {
        JsonObject wallet = wallet(r.store(), r.requireUser());
        if (wallet == null) {
            JsonObject out = StoreRoutes.fail("Create a wallet first");
            out.add("result_data", Json.obj("url", null));
            return Reply.json(out);
        }
        String url = hintUrl(r, "share_url", wallet);
        return Reply.json(StoreRoutes.result(null, Json.obj("url", url.isEmpty() ? null : url)));
    }

    /** TabInfoResponseVO: main_tab from the hint config; the wallet opens when the config allows or one exists. */
    private static Reply manageTab(Request r) {
        JsonObject user = r.requireUser();
        JsonObject hint = r.store().section("hint");
        return Reply.json(Json.obj("success", true, "message", "Tabs", "main_tab", Json.num(hint, "main_tab", 0),
                "wallet_openable", Json.bool(hint, "wallet_openable", false) || wallet(r.store(), user) != null));
    }
}
