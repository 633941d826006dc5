/*
 * Collects a destination wallet address and sends an amount to it through the presenter. The
 * address can be typed, scanned as a QR code with ZXing's IntentIntegrator, or read from the
 * Samsung keystore. The presenter is attached in onCreate with takeView and detached in onDestroy
 * with dropView. It answers through the WalletTransactionSendView callbacks: showSendConfirmDialog
 * asks for an amount, checks it against the available balance and calls sendHint, and
 * sendHintComplete ends the screen with RESULT_OK. sendConfirmDialog is shared by those two
 * callbacks and onDestroy, which each may dismiss it.
 */
package com.calderex.haemukja.ui.user.wallet

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.zxing.integration.android.IntentIntegrator
import com.samsung.android.sdk.coldwallet.ScwService
import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.WalletBalanceVO
import com.calderex.haemukja.ui.HaemukjaActivity
import com.calderex.haemukja.ui.Toasts
import com.calderex.haemukja.ui.user.WalletTransactionSendView

import kotlinx.android.synthetic.main.activity_wallet_transaction_send.*

import java.math.BigDecimal

class WalletTransactionSendActivity : HaemukjaActivity(), WalletTransactionSendView {
  /**
   * Built in onCreate, so every call goes through the safe call operator and does nothing before
   * creation.
   */
  private var presenter: WalletTransactionSendView.Presenter? = null
  /**
   * Holds the last confirm dialog so sendHintComplete and onDestroy can dismiss it, and no dialog
   * outlives the activity's window.
   */
  private var sendConfirmDialog: Dialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection comes first so injected members are set before anything below uses them.
    component.inject(this)
    overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action)
    setContentView(R.layout.activity_wallet_transaction_send)

    setSupportActionBar(toolbar)
    supportActionBar?.run {
      setHomeButtonEnabled(true)
      setDisplayShowTitleEnabled(false)
      setDisplayHomeAsUpEnabled(true)
      setHomeAsUpIndicator(R.drawable.btn_back_gray)
    }
    toolbar.setNavigationOnClickListener {
      finish()
    }
    toolbar.setOnClickListener {
      detailScroll.smoothScrollTo(0, 0)
    }
    // Calls the override below, which turns title display back on after
    // setDisplayShowTitleEnabled(false) above.
    setTitle(getString(R.string.title_send_hint_token))
    presenter = WalletTransactionSendView.Presenter(haemukjaApi)
    presenter?.takeView(this)
    qrScanButton.setOnClickListener{
      // Limited to QR codes, with no beep and a locked orientation; the scanned text comes back in
      // onActivityResult.
      IntentIntegrator(this)
        .setPrompt(getString(R.string.qr_scan_message))
        .setOrientationLocked(true)
        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
        .setBeepEnabled(false)
        .initiateScan()
    }
    confirmButton.setOnClickListener {
      // Trimming means whitespace-only input counts as empty and only shows a toast; typed
      // addresses pass false, while the Samsung path passes true.
      val address = addressInput.text.toString().trim()
      if (address.isEmpty()) {
        Toasts.info(this, R.string.toast_message_empty_txid).show()
      } else {
        presenter?.checkValidAddress(address, false)
      }
    }
    var scwService: ScwService? = ScwService.getInstance()
    // The export button is made visible and wired only when the service instance exists and
    // reports a keystoreApiLevel above zero.
    if(scwService != null && scwService.keystoreApiLevel > 0) {
      exportToSamsungButton.visibility = View.VISIBLE
      exportToSamsungButton.setOnClickListener() {
        var scwService = ScwService.getInstance()

        var seedHash = scwService.getSeedHash()
        // First account on the BIP-44 path requested from the Samsung keystore
        var pathList = ArrayList<String>()
        pathList.add("m/44'/8217'/0'/0/0")

        // An empty seed hash leads to the wallet-init dialog; otherwise the address for the single
        // path above is requested asynchronously.
        if(seedHash.isEmpty()) {
          this.runOnUiThread(object : Runnable {
            override fun run() {
              showWalletInitError()
            }
          })
        } else {
          var addressListCallback : ScwService.ScwGetAddressListCallback = object :
            ScwService.ScwGetAddressListCallback() {
            override fun onSuccess(addressList: List<String>) {
              // Both callbacks post to runOnUiThread so that views and dialogs are only touched on
              // the UI thread.
              this@WalletTransactionSendActivity.runOnUiThread(object : Runnable {
                override fun run() {
                  // Only the first address is used, matching the one path requested; the user must
                  // still confirm in showInfoSamsungWallet before validation.
                  addressInput.setText(addressList[0], TextView.BufferType.EDITABLE)
                  showInfoSamsungWallet(addressList[0])
                }
              })
            }

            override fun onFailure(errorCode: Int) {
              this@WalletTransactionSendActivity.runOnUiThread(object : Runnable {
                override fun run() {
                  showErrorMessage("오류 발생! 삼성지갑 주소를 가져오지 못했습니다.")
                }
              })
            }
          }
          ScwService.getInstance().getAddressList(addressListCallback, pathList)
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
    val toAddress = result.contents
    // A cancelled scan gives empty contents and falls through to super; a scanned value fills the
    // input and is validated like a typed one.
    if (toAddress.isNullOrEmpty()) {
      super.onActivityResult(requestCode, resultCode, data)
    } else {
      addressInput.setText(result.contents, TextView.BufferType.EDITABLE)
      presenter?.checkValidAddress(toAddress, false)
    }
  }

  override fun onDestroy() {
    presenter?.dropView(this)
    sendConfirmDialog?.dismiss()
    super.onDestroy()
  }

  override fun showLoading() {
    loading.visibility = View.VISIBLE
  }

  override fun hideLoading() {
    loading.visibility = View.GONE
  }

  /**
   * Enables title display as well, since onCreate disabled it while setting up the action bar.
   */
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

  /**
   * Every exit, including the toolbar back button, plays the right-side animation, mirroring the
   * left-side one in onCreate.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action)
  }

  override fun showSendConfirmDialog(balance: WalletBalanceVO, isToSamsung: Boolean) {
    // The address is read from the field again when the dialog opens, so this is the value shown
    // and later passed to sendHint.
    val address = addressInput.text.toString().trim()
    val view = LayoutInflater.from(this).inflate(R.layout.layout_hint_send_confirm, null)
    view.findViewById<TextView>(R.id.receiverAddress).text = address;
    if(isToSamsung) {
      view.findViewById<TextView>(R.id.receiverAddress).text = "$address (삼성 지갑)";
    } else {
      view.findViewById<TextView>(R.id.receiverAddress).text = address;

    }
    view.findViewById<TextView>(R.id.balance).text = balance.balance
    view.findViewById<TextView>(R.id.availableHint).text = balance.available
    view.findViewById<Button>(R.id.sendButton).setOnClickListener {
      val hintInput = view.findViewById<EditText>(R.id.hintInput)
      // Empty or unparseable input becomes zero. For example, "abc" gives 0 and the above-zero
      // toast. With available "10", input "12.50" gives the below-available toast, and "5.500" is
      // sent as "5.5".
      val hint = hintInput.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
      // balance.available must be a numeric string, because the BigDecimal constructor throws
      // NumberFormatException on anything else.
      if(hint > BigDecimal.ZERO && hint <= BigDecimal(balance.available)) {
        presenter?.sendHint(address, hint.stripTrailingZeros().toPlainString())
      } else {
        if (hint == BigDecimal.ZERO) {
          Toasts.info(this, R.string.toast_send_above_zero).show()
        } else if(hint > BigDecimal(balance.available)){
          Toasts.info(this, R.string.toast_send_below_available).show()
        }
      }
    }
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.title_send_hint_confirm)
    builder.setView(view)
    sendConfirmDialog = builder.create()
    sendConfirmDialog?.show()
  }

  override fun sendHintComplete() {
    // The field is cleared and the confirm dialog closed before the completion dialog; its OK
    // button returns RESULT_OK to a caller that used startActivityForResult.
    addressInput.setText("", TextView.BufferType.EDITABLE)
    sendConfirmDialog?.dismiss()
    val dialog = AlertDialog.Builder(this)
    dialog.setTitle(R.string.title_send_hint_complete)
    dialog.setMessage(R.string.message_send_hint_complete)
    dialog.setPositiveButton(R.string.confirm, DialogInterface.OnClickListener { dialog, _ ->
      dialog.dismiss()
      setResult(Activity.RESULT_OK)
      finish()
    })
    dialog.show()
  }

  override fun showInvalidToast() {
    Toasts.info(this, R.string.toast_invalid_address).show()
  }

  override fun showErrorToast(message: String) {
    Toasts.info(this, message).show()
  }

  /**
   * Only the OK button continues, calling checkValidAddress with true; dismissing the dialog
   * leaves the address filled in but unchecked.
   */
  fun showInfoSamsungWallet(address: String) {
    AlertDialog.Builder(this)
      .setTitle("삼성지갑으로 보내기")
      .setMessage("힌트 지갑에서 나의 삼성 지갑으로 이체합니다.")
      .setPositiveButton("OK", DialogInterface.OnClickListener{d, id ->
        presenter?.checkValidAddress(address, true)
      })
      .show()
  }

  fun showWalletInitError() {
    AlertDialog.Builder(this)
      .setTitle("삼성지갑이 존재하지 않습니다.")
      .setMessage("삼성 키스토어로 이동하여 지갑을 생성해주세요.")
      .setPositiveButton("OK", DialogInterface.OnClickListener{d, id ->
        actionGoToKeystore()
      })
      .show()
  }

  /**
   * Starts a VIEW intent on the keystore URI with FLAG_ACTIVITY_NEW_TASK.
   */
  fun actionGoToKeystore() {
    var uri : Uri = Uri.parse("coldwallet://launch?action=main")
    var intent : Intent = Intent(Intent.ACTION_VIEW, uri)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    var startIntent : Intent = Intent(Intent.ACTION_VIEW)
    startIntent.setData(uri)
    startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(startIntent)
  }

  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, WalletTransactionSendActivity::class.java))
    }

    /**
     * The fragment receives the result under req, while start gives the caller no result.
     */
    fun startActivityForResult(fragment: Fragment, req: Int) {
      fragment.startActivityForResult(Intent(fragment.activity, WalletTransactionSendActivity::class.java), req)
    }
  }
}
