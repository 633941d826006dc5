// Stand-in for caver-java: a fee-delegated smart contract call (Klaytn transaction type 0x31) and its unsigned RLP encoding.
package com.klaytn.caver.tx.type;

import org.web3j.rlp.RlpEncoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.utils.Numeric;

import java.math.BigInteger;

public final class TxTypeFeeDelegatedSmartContractExecution {
    private static final byte TYPE = 0x31;

    private final BigInteger nonce;
    private final BigInteger gasPrice;
    private final BigInteger gasLimit;
    private final String to;
    private final BigInteger value;
    private final String from;
    private final byte[] payload;

    private TxTypeFeeDelegatedSmartContractExecution(BigInteger nonce, BigInteger gasPrice, BigInteger gasLimit,
            String to, BigInteger value, String from, byte[] payload) {
        this.nonce = nonce;
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
        this.to = to;
        this.value = value;
        this.from = from;
        this.payload = payload;
    }

    public static TxTypeFeeDelegatedSmartContractExecution createTransaction(BigInteger nonce, BigInteger gasPrice,
            BigInteger gasLimit, String to, BigInteger value, String from, byte[] payload) {
        return new TxTypeFeeDelegatedSmartContractExecution(nonce, gasPrice, gasLimit, to, value, from, payload);
    }

    /** RLP of [type, nonce, gasPrice, gasLimit, to, value, from, payload], addresses as raw bytes. */
    public byte[] getEncodedTransactionNoSig() {
        return RlpEncoder.encode(new RlpList(
                RlpString.create(new byte[] {TYPE}),
                RlpString.create(nonce),
                RlpString.create(gasPrice),
                RlpString.create(gasLimit),
                RlpString.create(Numeric.hexStringToByteArray(to)),
                RlpString.create(value),
                RlpString.create(Numeric.hexStringToByteArray(from)),
                RlpString.create(payload)));
    }
}
