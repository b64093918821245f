/*
 * Shows the user's wallet balance and lets them top it up. On creation it asks for the wallet
 * settings of the stored user id. The response fills in the balance and reveals the content. Each
 * edit of the amount field is reformatted with thousands separators. The charge button removes
 * those separators and sends a recharge request while a progress dialog shows. A response with a
 * "message" field shows it as a toast. A response with a "link" field opens it in a custom tab and
 * closes the activity.
 */
package app.hdb.jakojast.activities

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.ActivityWalletManagementBinding
import app.hdb.jakojast.utils.DelayedProgressDialog

import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager

import org.json.JSONObject

class WalletManagementActivity : FullAppCompatActivity(), TextWatcher, RequestListener {

    lateinit var binding: ActivityWalletManagementBinding
    private lateinit var requestManager: RequestManager
    val progressDialog = DelayedProgressDialog()
    /**
     * Last text the watcher wrote itself. onTextChanged compares against it so the change it just
     * made is not formatted again.
     */
    private var current = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        requestManager = RequestManager(this)

        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, "مدیریت کیف پول"))

        // The preset buttons write plain digits. setText fires onTextChanged, which formats them
        // like any typed amount.
        binding.val50.setOnClickListener { binding.chargeAmount.setText("50000") }
        binding.val100.setOnClickListener { binding.chargeAmount.setText("100000") }
        binding.val150.setOnClickListener { binding.chargeAmount.setText("150000") }

        binding.chargeAmount.addTextChangedListener(this)

        binding.charge.setOnClickListener {

            // The watcher's thousands separators are taken out, so a plain number is sent.
            var amount = binding.chargeAmount.text.toString().replace("،", "").trim()
            // An empty field sends nothing and shows no dialog.
            if (amount.isNotEmpty()) {

                progressDialog.show(supportFragmentManager, "")

                requestManager.rechargeWallet(MyApplication.appPreference.userId!!, amount)
            }
        }

        // The !! throws if no user id is stored.
        requestManager.getWalletSettings(MyApplication.appPreference.userId!!)

    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString() != current) {
            // The watcher is detached so that setText below does not call this method again. It is
            // attached again at the end.
            binding.chargeAmount.removeTextChangedListener(this)

            // strip the thousands separators, spaces and currency name before reformatting
            val cleanString =
                s.toString().replace("،", "").replace(" ", "").replace("تومان", "")
            // An empty field formats as 0. toInt throws NumberFormatException if anything other
            // than digits remains, or if the value is above Int.MAX_VALUE (2147483647).
            val formatted: String =
                Utilities.addMoneyDividerOnly(if (cleanString.isNotEmpty()) cleanString.toInt() else 0);
            current = formatted;
            binding.chargeAmount.setText(formatted)
            // The formatted text can be longer than what was typed, so the cursor is put at the
            // end.
            binding.chargeAmount.setSelection(formatted.length)
            binding.chargeAmount.addTextChangedListener(this)

        }
    }

    /**
     * Both requests end here. Which fields the JSON contains decides what happens; requestId is
     * not read.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        progressDialog.cancel()
        var jsonObject = JSONObject(response)

        binding.charge.visibility = View.VISIBLE
        binding.content.visibility = View.VISIBLE
        binding.loader.visibility = View.GONE

        if (jsonObject.has("balance"))
            binding.walletBallance.setText(
                Utilities.addMoneyDivider(
                    jsonObject.getString(
                        "balance"
                    )
                )
            )

        if (jsonObject.has("message")) {
            Toast.makeText(
                currentContext,
                jsonObject.getString("message"),
                Toast.LENGTH_SHORT
            ).show()
        }

        // The activity finishes right after the link is launched, so returning from the tab does
        // not come back here.
        if (jsonObject.has("link")) {
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(currentContext!!, Uri.parse(jsonObject.getString("link")))
            finish()
        }
    }

    override fun onErrorReceived(t: Throwable) {
        // Only the dialog is dismissed, then a toast reports the connection failure.
        progressDialog.cancel()
        Toast.makeText(
            currentContext,
            getString(R.string.message_connection_failed),
            Toast.LENGTH_SHORT
        ).show()
    }
}
