/*
 * Describes one wallet transaction and maps its type code to row display resources: icon, signed
 * amount text, balance text and colour, read through the application-wide context. Type "1" pairs
 * the plus icon with a minus sign and gray. Every other code gets the minus icon, a plus sign and
 * orange.
 */
package com.calderex.haemukja.data.api

import androidx.core.app.ActivityCompat

import com.calderex.haemukja.HaemukjaApplication
import com.calderex.haemukja.R

/**
 * VO (Value Object) for transaction
 */
data class WalletTransactionVO (
    var type: String?,
    var type_name: String?,
    var date: String?,                  //3. Transaction 생성 일자.
    var amount: String = "0",            //4. 전송량
    var balance: String = "0",           //5. Wallet 잔액.
    var txid: String?,                  //6. Transaction ID
    var sender: String?,                //7. Sender Address
    var receiver: String?,              //8. Receiver Address
    var result: String?
) {
    fun getTypeImage(): Int {
        // A null or unlisted type keeps this minus icon, as "2" and "3" do.
        var type_image: Int = R.drawable.ic_minus_big;
        when (type) {
            "1" -> type_image = R.drawable.ic_plus_big;
            "2" -> type_image = R.drawable.ic_minus_big;
            "3" -> type_image = R.drawable.ic_minus_big;
        }

        return type_image;
    }

    fun hintAmountDisplay(): String {
        var ret:String = "+";

        when (type) {
            "1" -> ret = "-";
        }

        // The sign is prefixed to the formatted amount, so type "1" with amount "5" yields "-"
        // plus hint_format applied to "5".
        return ret + HaemukjaApplication.getGlobalApplicationContext().resources.getString(R.string.hint_format, amount);
    }

    fun hintBalanceDisplay(): String {
        return HaemukjaApplication.getGlobalApplicationContext().resources.getString(R.string.hint_format, balance);
    }

    fun hintColor(): Int {
        var ret:Int = ActivityCompat.getColor(HaemukjaApplication.getGlobalApplicationContext(), R.color.wallet_orange);
        when (type) {
            "1" -> ret = ActivityCompat.getColor(HaemukjaApplication.getGlobalApplicationContext(), R.color.wallet_gray);
        }

        return ret;
    }
}

fun String.getShortTxid(): String {
    // Ids of twelve characters or fewer are returned unchanged; a 20-character id becomes its
    // first six, "..." and its last six, 15 characters.
    if (this.length > 12) {
        return this.substring(0, 6) + "..." + this.substring(this.length - 6, this.length)
    } else {
        return this
    }
}
