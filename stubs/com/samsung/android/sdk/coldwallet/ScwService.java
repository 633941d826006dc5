// Stand-in for Samsung Blockchain Keystore: the keystore is hardware that is not here, so getInstance reports none (null) unless a test puts one in, which hands back only the addresses and signed bytes the test gave it.
package com.samsung.android.sdk.coldwallet;

import java.util.ArrayList;
import java.util.List;

public final class ScwService {
    private static final int ERROR_NO_KEYSTORE = -1;

    private static ScwService installed;

    private final String seedHash;
    private final List<String> addresses;
    private final byte[] signedTransaction;
    private byte[] lastUnsignedTransaction;

    private ScwService(String seedHash, List<String> addresses, byte[] signedTransaction) {
        this.seedHash = seedHash;
        this.addresses = new ArrayList<>(addresses);
        this.signedTransaction = signedTransaction;
    }

    /**
     * Puts a keystore in the device, as a test sets it up: its seed hash ("" when no wallet was created in it), the
     * address of each requested path in order, and what it answers to a signing request (null: the user refuses).
     */
    public static ScwService install(String seedHash, List<String> addresses, byte[] signedTransaction) {
        installed = new ScwService(seedHash, addresses, signedTransaction);
        return installed;
    }

    /** Takes the keystore out again: the device has none. */
    public static void uninstall() {
        installed = null;
    }

    /** Null when this device has no Samsung Blockchain Keystore. */
    public static ScwService getInstance() {
        return installed;
    }

    public int getKeystoreApiLevel() {
        return 1;
    }

    public String getSeedHash() {
        return seedHash;
    }

    /** One address per requested path, or a failure when the keystore holds fewer. */
    public void getAddressList(ScwGetAddressListCallback callback, ArrayList<String> hdPathList) {
        if (hdPathList.size() > addresses.size()) {
            callback.onFailure(ERROR_NO_KEYSTORE);
        } else {
            callback.onSuccess(new ArrayList<>(addresses.subList(0, hdPathList.size())));
        }
    }

    public void signKlayTransaction(ScwSignKlayTransactionCallback callback, byte[] unsignedTransaction,
            String hdPath, long chainId) {
        lastUnsignedTransaction = unsignedTransaction;
        if (signedTransaction == null) {
            callback.onFailure(ERROR_NO_KEYSTORE);
        } else {
            callback.onSuccess(signedTransaction);
        }
    }

    /** What the app last handed in for signing, or null. */
    public byte[] getLastUnsignedTransaction() {
        return lastUnsignedTransaction;
    }

    public abstract static class ScwGetAddressListCallback {
        public abstract void onSuccess(List<String> addressList);

        public abstract void onFailure(int errorCode);
    }

    public abstract static class ScwSignKlayTransactionCallback {
        public abstract void onSuccess(byte[] signedTransaction);

        public abstract void onFailure(int errorCode);
    }
}
