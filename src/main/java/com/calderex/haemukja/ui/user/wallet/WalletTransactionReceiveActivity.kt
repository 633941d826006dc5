/*
 * Shows the user's hint wallet address (as text, a QR code, and copy and share buttons) and lets
 * them move tokens into it from a wallet held in the on-device ScwService keystore. onCreate wires
 * the toolbar and buttons to a WalletTransactionReceiveView.Presenter, which calls back through
 * view methods such as showAddress and showQRCode. The import flow runs in a fixed order: read the
 * keystore's address, fetch its balance through HintController, confirm an amount in a dialog,
 * build and RLP-encode a fee-delegated contract call, have the keystore sign it, then hand the
 * signed hex to the presenter's sendHint. sendHintComplete ends the flow with an error dialog, or
 * with a success dialog that finishes the activity with RESULT_OK.
 */
package com.calderex.haemukja.ui.user.wallet

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.klaytn.caver.tx.gas.DefaultGasProvider
import com.klaytn.caver.tx.type.TxTypeFeeDelegatedSmartContractExecution
import com.klaytn.caver.utils.Convert
import com.samsung.android.sdk.coldwallet.ScwService
import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.WalletBalanceVO
import com.calderex.haemukja.ui.HaemukjaActivity
import com.calderex.haemukja.ui.ShareDialog
import com.calderex.haemukja.ui.Toasts
import com.calderex.haemukja.ui.user.WalletTransactionReceiveView
import com.calderex.haemukja.ui.user.wallet.hint.controller.HintController

import java.math.BigDecimal
import java.math.BigInteger
import java.util.ArrayList
import java.util.Arrays

import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.rlp.RlpEncoder
import org.web3j.rlp.RlpList
import org.web3j.rlp.RlpString
import org.web3j.rlp.RlpType
import org.web3j.utils.Numeric

import screwdriver.util.ImageUtil

class WalletTransactionReceiveActivity : HaemukjaActivity(), WalletTransactionReceiveView {
    companion object {
        /**
         * Launches the screen with a plain intent that carries no extras, so everything shown
         * comes from the presenter.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, WalletTransactionReceiveActivity::class.java))
        }
    }

    private var presenter: WalletTransactionReceiveView.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before the presenter is built below, since that constructor is given
        // haemukjaApi.
        component.inject(this)

        // This is paired with the right-side animations in finish, so opening and closing slide in
        // opposite directions.
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action)

        setContentView(R.layout.activity_wallet_transaction_receive)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.btn_back_gray)
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        // Tapping the toolbar anywhere other than the back arrow scrolls the detail content back
        // to the top.
        findViewById<Toolbar>(R.id.toolbar).setOnClickListener {
            findViewById<NestedScrollView>(R.id.detailScroll).smoothScrollTo(0, 0)
        }
        setTitle(getString(R.string.title_get_hint_token))

        findViewById<FrameLayout>(R.id.copyButton).setOnClickListener {
            presenter?.copyAddress()
        }

        findViewById<FrameLayout>(R.id.shareButton).setOnClickListener {
            presenter?.showShareDialog()
        }

        presenter = WalletTransactionReceiveView.Presenter(haemukjaApi)
        // takeView must come after setContentView, because presenter callbacks such as showAddress
        // look up views in this layout.
        presenter?.takeView(this)

        val samsungWalletService = ScwService.getInstance()
        if (samsungWalletService != null) {
            // The import button is made visible only when a keystore instance exists and reports a
            // positive keystore API level; otherwise it is left as the layout sets it.
            if (samsungWalletService.keystoreApiLevel > 0) {
                findViewById<FrameLayout>(R.id.importFromSamsungButton).run {
                    visibility = View.VISIBLE
                }
                findViewById<FrameLayout>(R.id.importFromSamsungButton).setOnClickListener {
                    val samsungSeedHash = ScwService.getInstance().seedHash
                    val paths = ArrayList<String>().apply {
                        // A single BIP-44 style derivation path is requested, and the same path
                        // string is used again when signing, so the address and the signing key
                        // match.
                        add("m/44'/8217'/0'/0/0")
                    }
                    // An empty seed hash means no wallet has been created in the keystore, so the
                    // user is sent to the keystore app instead of continuing.
                    if (samsungSeedHash.isEmpty()) {
                        runOnUiThread {
                            showWalletInitError()
                        }
                        return@setOnClickListener
                    } else {
                        runOnUiThread {
                            showLoading()
                        }
                    }
                    val samsungWalletService = ScwService.getInstance()
                    samsungWalletService.getAddressList(object :
                        ScwService.ScwGetAddressListCallback() {
                        override fun onSuccess(addressArray: MutableList<String>?) {
                            runOnUiThread {
                                // Only one path was requested, so the first entry of the returned
                                // list is that path's address.
                                getBalanceSamsungWallet(addressArray!![0])
                            }
                        }
                        override fun onFailure(errorCode: Int) {
                            runOnUiThread {
                                hideLoading()
                                showErrorMessage("오류 발생! 삼성지갑 주소를 가져오지 못했습니다.")
                            }
                        }
                    }, paths)
                }
            }
        }
    }

    override fun onDestroy() {
        presenter?.dropView(this)
        super.onDestroy()
    }

    override fun showLoading() {
        findViewById<View>(R.id.loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<View>(R.id.loading).visibility = View.GONE
    }

    override fun setTitle(title: String) {
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = title
    }

    override fun showNetworkError() {
        Toasts.error(this, R.string.network_error).show()
    }

    override fun showErrorMessage(message: String) {
        Toasts.info(this, message).show()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action)
    }

    /**
     * This field is assigned in showSendConfirmDialog and shown later from showInfoSamsungWallet's
     * OK button, so that assignment must happen first.
     */
    private var sendConfirmDialog: Dialog? = null
    /**
     * 삼성지갑 주소의 잔고, 가능한 힌트를 계산하고 띄워줌
     */
    fun getBalanceSamsungWallet(samsungWalletAddress: String) {
        try {
            val pebBalance: BigInteger = HintController.getHintBalance(samsungWalletAddress)
            val balance = Convert.fromPeb(BigDecimal(pebBalance), Convert.Unit.KLAY).stripTrailingZeros().toPlainString()

            runOnUiThread {
                showSendConfirmDialog(samsungWalletAddress, WalletBalanceVO(balance, balance))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            runOnUiThread {
                hideLoading()
                Toasts.info(this, R.string.message_klaytn_error).show()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showSendConfirmDialog(samsungWalletAddress: String, walletBalanceVO: WalletBalanceVO) {
        hideLoading()
        val context = this
        @SuppressLint("InflateParams") val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_hint_receive_from_samsung_confirm, null)
        dialogView.run {
            findViewById<TextView>(R.id.senderAddress).text = samsungWalletAddress + " (삼성 지갑)"
            findViewById<TextView>(R.id.balance).text = walletBalanceVO.balance
            findViewById<TextView>(R.id.availableHint).text = walletBalanceVO.available
            findViewById<Button>(R.id.sendButton).setOnClickListener {
                // Input that cannot be parsed, including an empty field, becomes zero and so hits
                // the above-zero toast.
                val amount = findViewById<EditText>(R.id.hintInput).text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
                // For example, with available "2.5", input "1.2" is accepted and becomes
                // 1200000000000000000 peb, while "3" triggers the below-available toast.
                if (amount > BigDecimal.ZERO && amount <= BigDecimal(walletBalanceVO.available)) {
                    sendConfirmDialog?.dismiss()
                    getSignedTxToSendHint(
                        samsungWalletAddress,
                        this@WalletTransactionReceiveActivity.findViewById<TextView>(R.id.hintAddress).text.toString(),
                        Convert.toPeb(amount, Convert.Unit.KLAY).toBigInteger()
                    )
                } else {
                    if (amount == BigDecimal.ZERO) {
                        Toasts.info(this@WalletTransactionReceiveActivity, R.string.toast_send_above_zero).show()
                    } else if (amount > BigDecimal(walletBalanceVO.available)) {
                        Toasts.info(
                            this@WalletTransactionReceiveActivity,
                            R.string.toast_send_below_available
                        ).show()
                    }
                }
            }
        }
        sendConfirmDialog = AlertDialog.Builder(context)
            .setTitle(R.string.import_from_samsung)
            .setView(dialogView)
            .create()
        showInfoSamsungWallet()
    }

    private fun getSignedTxToSendHint(from: String, to: String, amount: BigInteger) {
        showLoading()
        // The nonce is looked up for the sending keystore address, because that account is the one
        // that signs.
        val nonce = HintController.getNonce(from)
        // The encoded call passes the recipient, the amount in peb and a fixed memo string, and
        // declares no output types.
        val function = Function(
            "sobloTransfer",
            Arrays.asList<Type<*>>(Address(to), Uint256(amount), Utf8String("Transfer To Samsung Wallet")),
            emptyList()
        )
        // FunctionEncoder returns 0x-prefixed hex; the prefix is stripped and the rest decoded
        // into the raw call data bytes.
        val data = Numeric.hexStringToByteArray(Numeric.cleanHexPrefix(FunctionEncoder.encode(function)))
        val txSmartContractExecution = TxTypeFeeDelegatedSmartContractExecution.createTransaction(
            nonce, DefaultGasProvider.GAS_PRICE, DefaultGasProvider.GAS_LIMIT, "0x8a4727b93d1644fc732bda43112bdd3cac7b686f", BigInteger.ZERO, from, data
        )
        val encTxNoSig = txSmartContractExecution.encodedTransactionNoSig

        // Payload for signing: unsigned tx, chain id and two zero fields
        val txTypeList = ArrayList<RlpType>()
        txTypeList.add(RlpString.create(encTxNoSig))
        txTypeList.add(RlpString.create(HintController.CAVER_CHAINID))
        txTypeList.add(RlpString.create(BigInteger("0")))
        txTypeList.add(RlpString.create(BigInteger("0")))
        // These RLP bytes are what the keystore signs, together with the same derivation path and
        // chain id used above.
        val rawTx: ByteArray = RlpEncoder.encode(RlpList(txTypeList))

        val samsungWalletService = ScwService.getInstance()
        samsungWalletService.signKlayTransaction(object : ScwService.ScwSignKlayTransactionCallback() {
            override fun onSuccess(bytes: ByteArray) {
                // The signature bytes are turned into 0x-prefixed hex before they reach the
                // presenter's sendHint.
                presenter?.sendHint(Numeric.toHexString(bytes))
            }

            override fun onFailure(i: Int) {
                runOnUiThread {
                    sendHintComplete(R.string.toast_send_error_samsungwallet)
                }
            }
        }, rawTx, "m/44'/8217'/0'/0/0", HintController.CAVER_CHAINID)
    }

    /**
     * A positive resource id picks the error dialog; zero or less picks the success dialog, whose
     * confirm button sets RESULT_OK and closes the screen.
     */
    override fun sendHintComplete(errorMessageResId: Int) {
        hideLoading()
        if (errorMessageResId > 0) {
            AlertDialog.Builder(this)
                .setTitle(R.string.title_error)
                .setMessage(errorMessageResId)
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else {
            AlertDialog.Builder(this)
                .setTitle(R.string.title_send_hint_complete)
                .setMessage(R.string.message_send_hint_complete)
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .show()
        }
    }

    override fun showQRCode(address: String) {
        try {
            val barcodeEncoder = BarcodeEncoder()
            // The address is encoded as a 120dp by 120dp QR bitmap; if encoding throws, the image
            // view is left unchanged.
            val bitmap: Bitmap = barcodeEncoder.encodeBitmap(address, BarcodeFormat.QR_CODE, ImageUtil.dipToPixel(120), ImageUtil.dipToPixel(120))
            findViewById<ImageView>(R.id.qrImg).setImageBitmap(bitmap)
        } catch (e: Exception) {
        }
    }

    override fun showAddress(address: String) {
        findViewById<TextView>(R.id.hintAddress).text = address
    }

    override fun copyAddress(address: String) {
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", address)
        // It replaces whatever is on the system clipboard with the address as plain text, then
        // confirms this with a toast.
        cm.setPrimaryClip(clipData)

        Toasts.info(this, R.string.toast_wallet_address_copy_popup).show()
    }

    override fun showShareDialog(address: String) {
        ShareDialog.shareHint(this, address)
    }

    override fun showErrorToast(message: String) {
        Toasts.info(this, message).show()
    }

    /**
     * This is the middle step between building the amount dialog and showing it: the confirm
     * dialog only appears after the user presses OK here.
     */
    fun showInfoSamsungWallet() {
        AlertDialog.Builder(this)
            .setTitle("삼성지갑에서 가져오기")
            .setMessage("나의 삼성 지갑에서 힌트 지갑으로 이체합니다.")
            .setPositiveButton("OK") { dialog, _ ->
                sendConfirmDialog?.show()
            }
            .show()
    }

    fun showWalletInitError() {
        AlertDialog.Builder(this)
            .setTitle("삼성지갑이 존재하지 않습니다.")
            .setMessage("삼성 키스토어로 이동하여 지갑을 생성해주세요.")
            .setPositiveButton("OK") { dialog, _ ->
                actionGoToKeystore()
            }
            .show()
    }

    fun actionGoToKeystore() {
        // It opens the keystore app through its coldwallet deep link; FLAG_ACTIVITY_NEW_TASK
        // starts it in its own task.
        val uri = Uri.parse("coldwallet://launch?action=main")
        Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var intent = Intent(Intent.ACTION_VIEW).apply {
            setData(uri)
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }
}
