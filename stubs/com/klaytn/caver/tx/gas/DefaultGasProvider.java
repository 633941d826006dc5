// Stand-in for caver-java: the default gas price (25 ston) and gas limit of a transaction.
package com.klaytn.caver.tx.gas;

import java.math.BigInteger;

public final class DefaultGasProvider {
    public static final BigInteger GAS_PRICE = BigInteger.valueOf(25_000_000_000L);
    public static final BigInteger GAS_LIMIT = BigInteger.valueOf(4_300_000L);

    private DefaultGasProvider() {
    }
}
