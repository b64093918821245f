/*
 * Shows a receipt for a booking passed in through intent extras, lets the guest apply a coupon and
 * pick a payment method, then places the order and sends them to a payment link. onCreate reads
 * the price, discount, dates and count, fills in the totals and starts getPaymentTypes, whose
 * server reply showPayment turns into radio buttons. checkCoupon and the radio buttons write the
 * shared fields coupon, discountPrice, totalItemsPrice and paymentType, and the finalize button
 * passes those to checkout. A successful checkout stores the order id and message and opens the
 * link in a Custom Tab with request code 1616. When that tab returns, onActivityResult starts
 * FinalReceiptActivity and closes this screen.
 */
package app.hdb.jakojast.activities

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.apis.APIBaseCreator
import app.hdb.jakojast.databinding.ActivityReceiptBinding
import app.hdb.jakojast.models.PaymentItem
import app.hdb.jakojast.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities
import java.util.Date
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit delivers the enqueued callbacks on the main thread, and they write this activity's
 * fields directly, so the fields below hold the order's current state between requests.
 */
class ReceiptActivity : FullAppCompatActivity() {

    private lateinit var binding: ActivityReceiptBinding
    var items: ArrayList<PaymentItem>? = null
    /**
     * Stays null until a payment radio button is tapped, and the finalize button refuses to check
     * out while it is null.
     */
    var paymentType: String? = null
    private var font: Typeface? = null
    private val appPreference = MyApplication.appPreference
    /**
     * Read from the "id" extra and sent as a string both to the coupon check and as the resID of
     * checkout.
     */
    private var id = 0
    private var price = 0
    /**
     * Starts as the "discount" extra and is replaced by the discount of any valid coupon.
     */
    private var discountPrice = 0
    private var isInstant = false
    /**
     * Set only after a successful checkout, and read by onActivityResult.
     */
    private var addedOrderId: String? = null
    /**
     * Together with to, holds epoch milliseconds from the extras, which are wrapped in Date and
     * formatted by Utilities.toMysqlDate at checkout.
     */
    private var from: Long = 0
    private var to: Long = 0
    private var count = 0
    /**
     * Always price minus discountPrice, for example 200000 - 30000 = 170000. onCreate and
     * checkCoupon keep it in step, and the wallet filter and showPayment compare against it.
     */
    private var totalItemsPrice = 0
    private var coupon: String? = null
    /**
     * Shown only while a checkout request is running.
     */
    private val progressDialog = DelayedProgressDialog()
    /**
     * Default text, replaced by the server's "message" when checkout succeeds.
     */
    private var message = "از خرید شما متشکریم!"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception during setup is printed and the rest of setup is skipped, leaving the
        // screen partly filled. Missing extras are one case, since intent.extras!! then throws.
        try {
            binding = ActivityReceiptBinding.inflate(layoutInflater)
            setContentView(binding.root)
            items = ArrayList<PaymentItem>()
            coupon = intent.extras!!.getString("coupon")
            isInstant = intent.extras!!.getBoolean("is_instant")
            id = intent.extras!!.getInt("id")
            count = intent.extras!!.getInt("count")
            from = intent.extras!!.getLong("from")
            to = intent.extras!!.getLong("to")
            price = intent.extras!!.getInt("price")
            discountPrice = intent.extras!!.getInt("discount")
            totalItemsPrice = price - discountPrice
            // Payment method choices are shown only for instant bookings, yet the finalize button
            // still needs paymentType to be set.
            binding.paymentsLayout.visibility = if (isInstant) View.VISIBLE else View.GONE
            font = Typeface.createFromAsset(assets, "fonts/iran_medium.ttf")
            setTotalPrice()
            binding.finalize.text =
                if (isInstant) "پرداخت و تکمیل رزرو" else "ثبت درخواست استعلام"
            Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, "صورتحساب"))
            binding.totals.text = Utilities.addMoneyDivider(totalItemsPrice)
            // This only shows or hides the coupon fields. Checkout sends the coupon taken from the
            // intent extras, or the one checked here.
            binding.activeCoupon.setOnCheckedChangeListener{ compoundButton: CompoundButton?, isChecked: Boolean ->
                binding.couponCode.visibility = if (isChecked) View.VISIBLE else View.GONE
                binding.checkCoupon.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            binding.checkCoupon.setOnClickListener { checkCoupon(binding.couponCode.text.toString()) }
            binding.finalize.setOnClickListener{
                if (paymentType == null) {
                    Toast.makeText(this, "لطفا روش پرداخت را مشخص کنید!", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The picked option's key is sent as the payment type.
                checkout(appPreference.userId, id.toString(), Date(from), Date(to), count, paymentType!!, coupon)
            }
            // Payment methods are fetched last, so totalItemsPrice already holds the discounted
            // total from the intent when the wallet filter and showPayment compare against it.
            getPaymentTypes()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setTotalPrice() {
        binding.totals.text = Utilities.addMoneyDivider(totalItemsPrice)
    }

    /** A valid code replaces the coupon, its type read as Checkout reads it, and comes off the full price; an invalid one shows why. */
    private fun checkCoupon(code: String) {
        APIBaseCreator.getAPIAdapter().isCouponValid(code, id.toString()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // A successful body and an error body are parsed the same way. A reply that is
                    // not JSON, or that lacks a key, throws and is only printed.
                    val obj = JSONObject(if (response.body() != null) response.body()!!.string() else response.errorBody()!!.string())
                    if (!obj.getBoolean("is_valid")) {
                        binding.couponCode.error = obj.getString("reason")
                        return
                    }
                    // Parsed through Double so that decimal text is accepted and truncated, for
                    // example "12.5" becomes 12.
                    val amount = obj.getString("amount").toDouble().toInt()
                    val type = obj.getString("type")
                    // Any type containing "fixed" takes the amount as is, "percent" takes a share
                    // of the full price, and any other type gives no discount. For example, price
                    // 200000 and amount 15 percent give 200000 * 15 / 100 = 30000, computed in
                    // Long so that the product cannot overflow Int.
                    discountPrice = if (type.lowercase().contains("fixed")) amount else if (type.equals("percent", true)) (price.toLong() * amount / 100).toInt() else 0
                    coupon = code
                    // Subtracting from price rather than from the current total means a second
                    // valid code replaces the first discount instead of stacking on top of it.
                    totalItemsPrice = price - discountPrice
                    binding.discountPrice.text = Utilities.addMoneyDivider(discountPrice)
                    setTotalPrice()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    /**
     * Loads the payment methods and the wallet data for the user, filters the wallet option and
     * hands the result to showPayment.
     */
    private fun getPaymentTypes() {
        // When offline only a toast is shown, and both spinners stay visible because nothing hides
        // them.
        if (Utilities.isOnline(this)) {
            APIBaseCreator.getAPIAdapter().getPaymentDetails(appPreference.userId)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            val body =
                                if (response.body() != null) response.body()!!.string() else response.errorBody()!!
                                    .string()
                            val obj = JSONObject(body)
                            // Each key of "types" is a method key, and its object supplies the
                            // title and description.
                            val methods = obj.getJSONObject("types")
                            val names = methods.names()
                            val paymentItems = ArrayList<PaymentItem>()
                            for (i in 0 until names.length()) {
                                val method = methods.getJSONObject(names.getString(i))
                                val paymentItem = PaymentItem(
                                    names.getString(i),
                                    method.getString("title"),
                                    method.getString("description")
                                )
                                if (names.getString(i).equals("wallet", true)) {
                                    // Wallet is offered only if the balance covers the total and the total fits the top-up limits
                                    val totalPrice = totalItemsPrice
                                    // The balance arrives as a string and must parse as Int, or
                                    // the whole list fails and nothing is shown.
                                    val walletBalance = obj.getString("wallet_balance").toInt()
                                    if (walletBalance >= totalPrice) {
                                        // Without wallet_settings the wallet option is dropped
                                        // even when the balance covers the total.
                                        if (obj.has("wallet_settings")) {
                                            val settingsObject = obj.getJSONObject("wallet_settings")
                                            val minAmount = settingsObject.getString("min_topup_amount")
                                            val maxAmount = settingsObject.getString("max_topup_amount")
                                            // A blank limit is skipped. For example, with total
                                            // 150000, balance 200000, min "10000" and max "", the
                                            // wallet is offered; with max "100000" it is not.
                                            if ((minAmount.isEmpty() || minAmount.toInt() <= totalPrice) &&
                                                (maxAmount.isEmpty() || maxAmount.toInt() >= totalPrice)) {
                                                paymentItems.add(paymentItem)
                                            }
                                        }
                                    }
                                } else {
                                    paymentItems.add(paymentItem)
                                }
                            }
                            showPayment(paymentItems)
                            // The second spinner is hidden after a full parse, or when the request
                            // fails; on a parse failure it keeps spinning.
                            findViewById<View>(R.id.progress2).visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        t.printStackTrace()
                        findViewById<View>(R.id.progress2).visibility = View.GONE
                        Toast.makeText(this@ReceiptActivity, getString(R.string.message_connection_failed), Toast.LENGTH_SHORT).show()
                    }
                })
        } else Toast.makeText(
            this,
            "ارتباط شما با شبکه برقرار نیست!",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Builds one styled radio button per method and adds it to the paymentTypes container. It also
     * shows that container and hides the first spinner, even when the list is empty.
     */
    private fun showPayment(paymentItems: ArrayList<PaymentItem>) {
        try {
            binding.paymentTypes.visibility = View.VISIBLE
            findViewById<View>(R.id.progress).visibility = View.GONE
            for (paymentItem in paymentItems) {
                val radioButton = RadioButton(this)
                radioButton.textSize = 17f
                radioButton.setPadding(10, 10, 10, 10)
                radioButton.setTextColor(ContextCompat.getColor(this, R.color.green_dark))
                radioButton.typeface = font
                radioButton.text = paymentItem.title
                // Tapping a button records that method's key, which checkout later sends.
                radioButton.setOnClickListener{ paymentType = paymentItem.key }
                // An item is added when its maxAmount is 0 or above the total. For example, a
                // maxAmount of 50000 against a total of 60000 leaves the option out.
                if (paymentItem.maxAmount == 0 || paymentItem.maxAmount > totalItemsPrice) {
                    binding.paymentTypes.addView(radioButton)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkout(
        userID: String,
        resID: String,
        from: Date,
        to: Date,
        count: Int,
        paymentType: String,
        coupon: String?
    ) {
        if (Utilities.isOnline(this)) {
            // The dialog is cancelled in both callbacks, so it never outlives the request.
            progressDialog.show(supportFragmentManager, "")
            val call: Call<ResponseBody> =
                APIBaseCreator.getAPIAdapter().productCheckout(
                    userID,
                    resID,
                    isInstant,
                    Utilities.toMysqlDate(from),
                    Utilities.toMysqlDate(to),
                    count,
                    paymentType,
                    coupon
                )
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // The dialog is cancelled before parsing, so it closes even if the reply
                        // turns out not to be JSON.
                        progressDialog.cancel()
                        val body =
                            if (response.body() != null) response.body()!!.string() else response.errorBody()!!
                                .string()
                        Log.d("hdb-pur", body)
                        val obj = JSONObject(body)
                        // A reply without "status" throws into the catch below, which leaves the
                        // screen open.
                        if (!obj.getBoolean("status")) {
                            Toast.makeText(
                                this@ReceiptActivity,
                                "با عرض پوزش خطایی در روند ثبت سفارش به وجود آمده! لطفا مجددا تلاش کنید و درصورت بروز مجدد با پشتیبانی تماس بگیرید",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // The message and order id are kept for onActivityResult, which passes
                            // them to FinalReceiptActivity when the guest comes back from the link.
                            if (obj.has("message")) message = obj.getString("message")
                            addedOrderId = obj.getString("order_id")
                            val customTabsIntent = CustomTabsIntent.Builder().build()
                            customTabsIntent.intent.data = Uri.parse(obj.getString("link"))
                            // 1616 is the request code that onActivityResult matches to continue
                            // to the final receipt.
                            startActivityForResult(customTabsIntent.intent, 1616)
                            return
                        }
                        // On failure the screen closes, so the error toast outlives the activity.
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A network failure only closes the dialog, leaving the guest on this screen
                    // to try again.
                    progressDialog.cancel()
                    t.printStackTrace()
                }
            })
        } else Toast.makeText(
            this,
            "ارتباط شما با شبکه برقرار نیست!",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not checked, so closing the tab in any way, even without paying,
        // leads to FinalReceiptActivity with the stored order id and message.
        if (requestCode == 1616) {
            val intent = Intent(this, FinalReceiptActivity::class.java)
            intent.putExtra("order_id", addedOrderId)
            intent.putExtra("message", message)
            startActivity(intent)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
