/*
 * Exercises the HINT wallet on my page and its receive, send, list and detail screens against the
 * local ApiServer, under the Korean qualifier so toasts and titles are Korean. startServer seeds
 * the server, optionally giving the second seed user an empty wallet, and
 * WalletHarness.openWalletTab signs a user in and waits for the wallet tab. The keystore test also
 * starts a local Klaytn node, points the app at it through the NODE_URL system property and
 * installs a ScwService keystore that returns fixed signed bytes. tearDown removes the keystore,
 * clears the property and stops the node and server, so none of that carries into the next test.
 * Dialogs are followed with nextDialog, which waits for a showing dialog other than the one passed
 * in.
 */
package com.calderex.haemukja.ui.user.wallet;

import static com.calderex.haemukja.ui.user.wallet.WalletHarness.nextDialog;
import static com.calderex.haemukja.ui.user.wallet.WalletHarness.openWalletTab;
import static com.calderex.haemukja.ui.user.wallet.WalletHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.samsung.android.sdk.coldwallet.ScwService;

import haemukjaserver.ApiServer;

import java.math.BigInteger;
import java.time.Duration;
import java.util.Collections;

import klaytnnode.KlaytnNodeStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.web3j.rlp.RlpDecoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.utils.Numeric;

/** The HINT wallet from my page: create, balance and history, receive and import, send. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "ko")
public class WalletTest {
    private static final String MINA = "mina@example.com";
    private static final String JOON = "joon@example.com";
    /**
     * The first seed user's wallet address; JOON_WALLET exists on the server only when
     * startServer(true) adds it.
     */
    private static final String MINA_WALLET = "0x5a1e0c0ffee0000000000000000000000000a001";
    private static final String JOON_WALLET = "0x10000000000000000000000000000000000b0002";
    /**
     * The system property the app reads for the node URL; it is set only in the keystore test and
     * cleared in tearDown.
     */
    private static final String NODE_URL = "haemukja.klaytn.node.url";

    private ApiServer server;
    private KlaytnNodeStandIn node;

    /** The shipped seed, where joon also has an empty wallet when joonHasWallet. */
    private void startServer(boolean joonHasWallet) {
        // The added wallet has id 2, user_id 2 and the string balance "0", matching how balances
        // are compared as strings later.
        JsonObject seed = AppHarness.seed();
        if (joonHasWallet) {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("id", 2);
            wallet.addProperty("user_id", 2);
            wallet.addProperty("address", JOON_WALLET);
            wallet.addProperty("balance", "0");
            seed.getAsJsonArray("wallets").add(wallet);
        }
        server = AppHarness.startServer(seed);
    }

    @After
    public void tearDown() {
        ScwService.uninstall();
        System.clearProperty(NODE_URL);
        if (node != null) {
            node.stop();
        }
        server.stop();
    }

    private JsonObject wallet(int userId) {
        // Returns the first wallet whose user_id matches; each test here gives a user at most one
        // wallet.
        return server.store().filter("wallets", w -> w.get("user_id").getAsInt() == userId).get(0);
    }

    private static void tap(Dialog dialog, int which) {
        // The dialog may be an AndroidX or a platform AlertDialog. Both have getButton but share
        // no such type, so each is cast on its own.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((AlertDialog) dialog).getButton(which).performClick();
        }
        // Idling the main looper runs the click's handlers before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The wallet tab shows the balance and recent history; "more" lists it and a row opens its detail. */
    @Test
    public void walletTabShowsBalanceHistoryAndDetail() throws Exception {
        startServer(false);
        HomeActivity home = openWalletTab(server, MINA);
        LinearLayout recent = home.findViewById(R.id.transactionListContainer);
        // the history and the balance come from separate requests
        AppHarness.idleMainUntil(() -> recent.getChildCount() == 1
                && !text(home.getWindow().getDecorView(), R.id.hintBalance).isEmpty(), 10_000);
        // The title adds the Korean suffix "님의 HINT" to the user's name. The balance 150.5 matches
        // the single received row of +150.5.
        assertEquals("Mina Park님의 HINT", text(home.getWindow().getDecorView(), R.id.nameOwnHint));
        assertEquals("150.5", text(home.getWindow().getDecorView(), R.id.hintBalance));
        assertEquals("+150.5 HINT", text(recent.getChildAt(0), R.id.transactionAmount));
        home.findViewById(R.id.hintMembershipButton).performClick();
        // The membership link is the server's base URL plus hint/membership and the wallet address
        // as a query parameter.
        assertEquals(server.baseUrl() + "hint/membership?address=" + MINA_WALLET, AppHarness.nextStarted().getDataString());
        home.findViewById(R.id.walletShare).performClick();
        // The chooser starts asynchronously, so the lambda stores it in the array; the shared text
        // is then read from the chooser's EXTRA_INTENT.
        Intent[] chooser = new Intent[1];
        AppHarness.idleMainUntil(() -> (chooser[0] = AppHarness.nextStarted()) != null, 10_000);
        assertEquals(server.baseUrl() + "hint/share?address=" + MINA_WALLET,
                ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.linkMore).performClick();
        WalletTransactionListActivity list = AppHarness.follow(WalletTransactionListActivity.class, 10_000);
        RecyclerView rows = list.findViewById(R.id.transactionList);
        AppHarness.idleMainUntil(() -> rows.getChildCount() == 1, 10_000);
        assertEquals("Received", text(rows.getChildAt(0), R.id.transactionText));

        rows.getChildAt(0).findViewById(R.id.transactionContainer).performClick();
        WalletTransactionDetailActivity detail = AppHarness.follow(WalletTransactionDetailActivity.class, 10_000);
        AppHarness.idleMainUntil(() -> text(detail.getWindow().getDecorView(), R.id.transactionRemain).length() > 0, 10_000);
        View screen = detail.getWindow().getDecorView();
        assertEquals("+150.5 HINT", text(screen, R.id.transactionAmount));
        assertEquals("150.5 HINT", text(screen, R.id.transactionRemain));
        assertEquals(MINA_WALLET, text(screen, R.id.receiverName));
        // The hash is shortened to its first and last six characters: "0x1f2e" and "6a7988" around
        // "...", from the full hash used in the explorer link.
        assertEquals("0x1f2e...6a7988", text(screen, R.id.transactionId));

        detail.findViewById(R.id.seeMoreDetailButton).performClick();
        assertEquals("https://scope.klaytn.com/tx/0x1f2e3d4c5b6a79881f2e3d4c5b6a79881f2e3d4c5b6a79881f2e3d4c5b6a7988",
                AppHarness.nextStarted().getDataString());
    }

    /** Without a wallet the tab offers one; "no" goes back to the story tab, "yes" creates it on the server. */
    @Test
    public void withoutWalletTheTabOffersToCreateOne() throws Exception {
        startServer(false);
        HomeActivity home = openWalletTab(server, JOON);
        // With no wallet for the second user, the first dialog is the creation offer; passing null
        // accepts any dialog that is showing.
        Dialog offer = nextDialog(null);
        tap(offer, DialogInterface.BUTTON_NEGATIVE);
        // "No" moves my page's tabs back to position 1 and creates nothing on the server. The wait
        // polls every 100 ms.
        AppHarness.runUntil(() -> WalletHarness.userTabs(home).getSelectedTabPosition() == 1, 10_000, Duration.ofMillis(100));
        assertTrue(server.store().filter("wallets", w -> w.get("user_id").getAsInt() == 2).isEmpty());

        WalletHarness.userTabs(home).getTabAt(3).select();
        // Selecting the wallet tab again shows a new offer. nextDialog(offer) waits for that new
        // instance rather than the old one.
        tap(nextDialog(offer), DialogInterface.BUTTON_POSITIVE);
        // A new wallet shows balance "0", and the toast names the address the server assigned.
        AppHarness.idleMainUntil(() -> "0".equals(text(home.getWindow().getDecorView(), R.id.hintBalance)), 10_000);
        String address = wallet(2).get("address").getAsString();
        assertEquals("지갑이 생성되었습니다 : " + address, ShadowToast.getTextOfLatestToast());
    }

    /** The receive screen shows the wallet address as text and as a QR code, copies and shares it; no keystore, no import. */
    @Test
    public void receiveShowsAddressAsQrCodeCopiesAndShares() throws Exception {
        startServer(false);
        HomeActivity home = openWalletTab(server, MINA);
        home.findViewById(R.id.receiveHintButton).performClick();
        WalletTransactionReceiveActivity receive = AppHarness.follow(WalletTransactionReceiveActivity.class, 10_000);
        AppHarness.idleMainUntil(() -> text(receive.getWindow().getDecorView(), R.id.hintAddress).length() > 0, 10_000);
        assertEquals(MINA_WALLET, text(receive.getWindow().getDecorView(), R.id.hintAddress));
        Bitmap qr = ((BitmapDrawable) ((ImageView) receive.findViewById(R.id.qrImg)).getDrawable()).getBitmap();
        // The bitmap's pixels are read into an int array and decoded with ZXing, so the QR image
        // must hold exactly the wallet address.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(MINA_WALLET, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // No keystore is installed in this test, so the import button is hidden.
        assertEquals(View.GONE, receive.findViewById(R.id.importFromSamsungButton).getVisibility());

        receive.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) receive.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MINA_WALLET, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy puts the address in the clipboard's first item and shows a Korean toast.
        assertEquals("지갑 주소가 복사되었습니다.", ShadowToast.getTextOfLatestToast());

        receive.findViewById(R.id.shareButton).performClick();
        Intent chooser = AppHarness.nextStarted();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MINA_WALLET, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * From a keystore that holds HINT, the balance comes from the Klaytn node, the transfer to the user's wallet
     * is built with the node's nonce and the keystore's signed bytes are posted for execution.
     */
    @Test
    public void importFromKeystoreSignsWithNodeNonceAndPostsTheTransaction() throws Exception {
        startServer(false);
        String keystoreAddress = "0x00000000000000000000000000000000005a5a01";
        // Fixed signed bytes, so the raw transaction posted to the server can be compared byte for
        // byte.
        byte[] signed = Numeric.hexStringToByteArray("0x31f8a5c0ffee0001");
        ScwService keystore = ScwService.install("seed-hash", Collections.singletonList(keystoreAddress), signed);
        node = KlaytnNodeStandIn.start();
        // The token balance is given in base units for the keystore address under this token
        // contract; 2500000000000000000 divided by 10^18 is the "2.5" the confirm dialog must
        // show.
        node.setTokenBalance("0x8a4727b93d1644fc732bda43112bdd3cac7b686f", keystoreAddress,
                new BigInteger("2500000000000000000"));
        // Nonce 7, which must come out as the nonce field of the transaction the keystore signs.
        node.setNonce(keystoreAddress, 7);
        System.setProperty(NODE_URL, node.url());

        HomeActivity home = openWalletTab(server, MINA);
        home.findViewById(R.id.receiveHintButton).performClick();
        WalletTransactionReceiveActivity receive = AppHarness.follow(WalletTransactionReceiveActivity.class, 10_000);
        AppHarness.idleMainUntil(() -> text(receive.getWindow().getDecorView(), R.id.hintAddress).length() > 0, 10_000);
        // Kept before the tap, so nextDialog waits for the info dialog and not a dialog left over
        // from the tab.
        Dialog before = ShadowDialog.getLatestDialog();
        receive.findViewById(R.id.importFromSamsungButton).performClick();
        Dialog info = nextDialog(before);
        // Accepting the info dialog leads to the confirm dialog with the keystore's balance read
        // from the node.
        tap(info, DialogInterface.BUTTON_POSITIVE);
        Dialog confirm = nextDialog(info);
        assertEquals("2.5", ((TextView) confirm.findViewById(R.id.balance)).getText().toString());

        ((EditText) confirm.findViewById(R.id.hintInput)).setText("1");
        confirm.findViewById(R.id.sendButton).performClick();
        Dialog done = nextDialog(confirm);
        assertEquals("전송 완료", shadowOf((AlertDialog) done).getTitle().toString());
        // Exactly one raw transaction row is posted, holding the hex of the keystore's signed
        // bytes.
        assertEquals(1, server.store().list("wallet_raw_transactions").size());
        assertEquals(Numeric.toHexString(signed),
                server.store().list("wallet_raw_transactions").get(0).getAsJsonObject().get("rawtransaction").getAsString());

        // what was signed: [unsigned transaction, chain id, 0, 0], the transaction carrying the node's nonce
        RlpList payload = (RlpList) RlpDecoder.decode(keystore.getLastUnsignedTransaction()).getValues().get(0);
        // The second element of the signed payload is the chain id, 8217.
        assertEquals(BigInteger.valueOf(8217), ((RlpString) payload.getValues().get(1)).asPositiveBigInteger());
        // The first element is an RLP-encoded byte string, decoded again to reach the transaction
        // list, whose second element is the nonce 7.
        RlpList tx = (RlpList) RlpDecoder.decode(((RlpString) payload.getValues().get(0)).getBytes()).getValues().get(0);
        assertEquals(BigInteger.valueOf(7), ((RlpString) tx.getValues().get(1)).asPositiveBigInteger());
    }

    /** A scanned address is checked, the balance shown, the amount sent; both wallets, my history and my balance show it. */
    @Test
    public void sendToScannedAddressMovesHintAndHistoryShowsIt() throws Exception {
        startServer(true);
        HomeActivity home = openWalletTab(server, MINA);
        home.findViewById(R.id.sendHintButton).performClick();
        Intent[] started = new Intent[1];
        AppHarness.idleMainUntil(() -> (started[0] = AppHarness.nextStarted()) != null, 10_000);
        // The send screen is built from the intent the tab started, so its result can later be
        // handed back to home for that same intent.
        WalletTransactionSendActivity send = Robolectric.buildActivity(WalletTransactionSendActivity.class, started[0])
                .setup().get();

        Dialog before = ShadowDialog.getLatestDialog();
        send.findViewById(R.id.qrScanButton).performClick();
        // The scan button starts the ZXing SCAN action for result, and the SCAN_RESULT extra
        // returns the second user's address.
        Intent scan = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        // the scanner app hands back what it read
        shadowOf(send).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", JOON_WALLET));
        Dialog confirm = nextDialog(before);
        // Confirm shows the sender's balance 150.5 before any amount is typed.
        assertEquals("150.5", ((TextView) confirm.findViewById(R.id.balance)).getText().toString());

        ((EditText) confirm.findViewById(R.id.hintInput)).setText("50");
        confirm.findViewById(R.id.sendButton).performClick();
        // Accepting the completion dialog finishes the send screen. On the server 150.5 - 50
        // leaves 100.5, and the receiver goes from 0 to 50.
        tap(nextDialog(confirm), DialogInterface.BUTTON_POSITIVE);
        assertTrue(send.isFinishing());
        assertEquals("100.5", wallet(1).get("balance").getAsString());
        assertEquals("50", wallet(2).get("balance").getAsString());

        // Home receives the send screen's result code and intent as if the screen had returned,
        // which reloads the history and the balance.
        shadowOf(home).receiveResult(started[0], shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        LinearLayout recent = home.findViewById(R.id.transactionListContainer);
        // the history and the shown balance both reload, from separate requests
        AppHarness.idleMainUntil(() -> recent.getChildCount() == 2
                && "100.5".equals(text(home.getWindow().getDecorView(), R.id.hintBalance)), 10_000);
        // The newest row is first: the outgoing -50 HINT sits above the earlier received row.
        assertEquals("-50 HINT", text(recent.getChildAt(0), R.id.transactionAmount));
    }

    /** The server refuses a malformed address, and an amount over the balance is refused before sending. */
    @Test
    public void invalidAddressAndAmountOverBalanceAreRefused() throws Exception {
        startServer(true);
        // Signed in without opening home, and the send screen is built with no intent.
        AppHarness.signIn(server, MINA);
        WalletTransactionSendActivity send = Robolectric.buildActivity(WalletTransactionSendActivity.class).setup().get();
        ((EditText) send.findViewById(R.id.addressInput)).setText("0x12345");
        send.findViewById(R.id.confirmButton).performClick();
        AppHarness.idleMainUntil(() -> "올바른 지갑 주소가 아닙니다.".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) send.findViewById(R.id.addressInput)).setText(JOON_WALLET);
        send.findViewById(R.id.confirmButton).performClick();
        Dialog confirm = nextDialog(null);
        ((EditText) confirm.findViewById(R.id.hintInput)).setText("150.6");
        confirm.findViewById(R.id.sendButton).performClick();
        assertEquals("보낼 수 있는 수량을 넘었습니다.", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("150.5", wallet(1).get("balance").getAsString());
        // After idling, the balance is unchanged and wallet_transactions still holds one row, so
        // no transfer was written.
        assertEquals(1, server.store().list("wallet_transactions").size());
    }
}
