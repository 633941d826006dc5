// Stand-in for Samsung Blockchain Keystore: the keystore is hardware that is not here, so getInstance reports none (null) and every request fails.
package com.samsung.android.sdk.coldwallet;

import java.util.ArrayList;
import java.util.List;

public final class ScwService {
    private static final int ERROR_NO_KEYSTORE = -1;

    private ScwService() {
    }

    /** Null: this device has no Samsung Blockchain Keystore. */
    public static ScwService getInstance() {
        return null;
    }

    public int getKeystoreApiLevel() {
        return 0;
    }

    /** Empty: no wallet has been created. */
    public String getSeedHash() {
        return "";
    }

    public void getAddressList(ScwGetAddressListCallback callback, ArrayList<String> hdPathList) {
        callback.onFailure(ERROR_NO_KEYSTORE);
    }

    public void signKlayTransaction(ScwSignKlayTransactionCallback callback, byte[] unsignedTransaction,
            String hdPath, long chainId) {
        callback.onFailure(ERROR_NO_KEYSTORE);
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
