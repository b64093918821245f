/*
 * Runs the checkout screen for a stay booking. It takes the stay id, dates, guest count, base and
 * per-night prices and the total from the launching intent, shows them, and lets the user change
 * the guest count, the date range, a coupon and the displayed contact line. The fields from, to,
 * count, total, discountPrice, couponPercent and coupon are shared state: listeners change them
 * and the next button reads them. An instant booking continues to ReceiptActivity. Any other
 * booking sends a checkout request whose result comes back through onResponseReceived, and request
 * errors arrive in onErrorReceived.
 */
package app.hdb.jakojast.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.adapters.UserMngAdapter
import app.hdb.jakojast.apis.APIBaseCreator
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.calendarview.DatePickerDialog
import app.hdb.jakojast.calendarview.DateRangeCalendarView
import app.hdb.jakojast.calendarview.PersianCalendar
import app.hdb.jakojast.databinding.ActivityCheckoutBinding
import app.hdb.jakojast.databinding.BottomsheetUserInfoBinding
import app.hdb.jakojast.models.FieldHeaderItem
import app.hdb.jakojast.models.FieldItem
import app.hdb.jakojast.utils.DelayedProgressDialog

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import ir.talrolor.ostaadapp.utils.JalaliCalendar
import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager

import java.util.ArrayList
import java.util.Date

import kotlin.math.max
import kotlin.math.min

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the RequestListener for its own RequestManager, so every request result is routed to
 * onResponseReceived and every request error to onErrorReceived.
 */
class CheckoutActivity : FullAppCompatActivity(), RequestListener {
    /**
     * Set at the start of onCreate; the listeners and callbacks dereference it with !!, so they
     * must not run before that.
     */
    private var binding: ActivityCheckoutBinding? = null
    private var userMngAdapter: UserMngAdapter? = null
    /**
     * Start and end of the stay in epoch milliseconds, replaced by the date picker; both are
     * formatted with toMysqlDate for the checkout request.
     */
    private var from: Long = 0
    private var to: Long = 0
    private var id: Int = 0
    var isInstant: Boolean = true
    /**
     * Guest count. The plus and minus buttons keep it between 1 and 10, but the value taken from
     * the intent is not clamped.
     */
    private var count: Int = 0
    /**
     * Base nightly price, used for any night that has no entry in days.
     */
    private var price: Int = 0
    private var nights: Int = 0
    /**
     * Undiscounted stay price: taken from the intent at first, then recomputed when the date range
     * changes.
     */
    private var total: Int = 0
    private lateinit var requestManager: RequestManager
    private val progressDialog = DelayedProgressDialog()
    private var coupon: String = ""
    /**
     * Amount subtracted from total in the totalPrice label; it stays 0 until a coupon is applied.
     */
    private var discountPrice: Int = 0
    /**
     * Stays 0 unless a percent coupon is active, so a date change recomputes the discount only for
     * percent coupons and a fixed amount is kept as it is.
     */
    private var couponPercent: Int = 0
    /**
     * Per-night prices keyed by the strings Utilities.nightKeys produces, taken from the
     * serializable "days" extra.
     */
    private var days = HashMap<String, Int>()
    private val appPreference = MyApplication.appPreference
    /**
     * Filled by setUserDatas with one entry per element of the billing info user_info array.
     */
    var userFields: ArrayList<FieldHeaderItem> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        try {
            Utilities.setupCustomActivtyCloseToolbar(
                Utilities.setToolbar(
                    this,
                    "رزرو اقامتگاه"
                )
            )
            val activity = this@CheckoutActivity
            requestManager = RequestManager(activity)
            // A missing extras bundle throws here, and the outer catch then leaves every label and
            // listener unset.
            isInstant = intent.extras!!.getBoolean("is_instant")
            id = intent.extras!!.getInt("id")
            count = intent.extras!!.getInt("count")
            from = intent.extras!!.getLong("from")
            to = intent.extras!!.getLong("to")
            // Price arrives as a String, read without any decimal part. A missing or non-numeric
            // value throws into the outer catch, and every listener after this point is then left unset.
            price = intent.extras!!.getString("price")!!.toDouble().toInt()
            total = intent.extras!!.getInt("total")
            @Suppress("UNCHECKED_CAST")
            days = intent.extras!!.getSerializable("days") as HashMap<String, Int>
            val dFrom = Date(from)
            val dTo = Date(to)
            // The night count is derived from the two dates, not read from the intent.
            nights = Utilities.getDatesDifferences(dFrom, dTo)
            binding!!.date.text = "${JalaliCalendar.getDayMonth(dFrom)} - ${JalaliCalendar.getDayMonth(dTo)}"
            binding!!.count.text = "$count نفر"
            binding!!.countNum.text = "$count"
            binding!!.editCount.setOnClickListener {
                binding!!.editCountLayout.visibility = View.VISIBLE
                binding!!.editCount.visibility = View.GONE
            }
            // This line shows the night count times the base price, while the price labels show
            // total, so the two differ when days holds its own prices.
            binding!!.nights.text = "$nights شب x ${Utilities.addMoneyDivider(price)}"
            binding!!.price.text = Utilities.addMoneyDivider(total)
            binding!!.totalPrice.text = Utilities.addMoneyDivider(total)

            // Guest count changes only update the two count labels; no price or total depends on
            // count in this activity.
            binding!!.minus.setOnClickListener {
                count = max(count - 1, 1)
                binding!!.countNum.text = "$count"
                binding!!.count.text = "$count نفر"
            }
            binding!!.plus.setOnClickListener {
                count = min(count + 1, 10)
                binding!!.countNum.text = "$count"
                binding!!.count.text = "$count نفر"
            }

            binding!!.editInfo.setOnClickListener {
                editUserInfo()
            }
            binding!!.editDate.setOnClickListener {
                val dialogDate = DatePickerDialog(currentContext)
                dialogDate.setSelectionMode(DateRangeCalendarView.SelectionMode.Range)
                dialogDate.setCanceledOnTouchOutside(true)
                dialogDate.setOnRangeDateSelectedListener { startDate: PersianCalendar?, endDate: PersianCalendar? ->
                    from = startDate!!.getTime().time
                    to = endDate!!.getTime().time
                    binding!!.date.text =
                        "${startDate.getShortPersianDate()} - ${endDate.getShortPersianDate()}"
                    // Each night of the new range is priced as the details sheet does: its own
                    // day price, or the base price. A percent coupon follows the new total.
                    nights = Utilities.getDatesDifferences(Date(from), Date(to))
                    // Example: price 100000, two nights, with the first night's key in days at
                    // 120000 and the second missing, gives 120000 + 100000 = 220000.
                    total = Utilities.nightKeys(Date(from), nights).sumOf { days[it] ?: price }
                    // With a 10 percent coupon and total 220000 the discount becomes 22000, and
                    // totalPrice shows 198000.
                    if (couponPercent > 0) discountPrice = (total.toLong() * couponPercent / 100).toInt()
                    binding!!.discountPrice.text = Utilities.addMoneyDivider(discountPrice)
                    binding!!.nights.text = "$nights شب x ${Utilities.addMoneyDivider(price)}"
                    binding!!.price.text = Utilities.addMoneyDivider(total)
                    binding!!.totalPrice.text = Utilities.addMoneyDivider(total - discountPrice)
                }

                dialogDate.showDialog()
            }
            // Shows the stored name and phone; editUserInfo may later replace this label only.
            binding!!.details.text = "${appPreference.userName} - ${appPreference.userPhone}"
            binding!!.next.text =
                if (isInstant) "تایید اطلاعات و ادامه" else "ثبت درخواست استعلام"
            binding!!.next.setOnClickListener {
                try {

                    // An instant booking goes straight to the receipt; finishing here means back
                    // navigation does not return to this screen.
                    if (isInstant) {
                        val receiptIntent = Intent(activity, ReceiptActivity::class.java)
                        receiptIntent.putExtra("id", id)
                        receiptIntent.putExtra("is_instant", isInstant)
                        // The receipt gets the undiscounted total under "price" and the coupon's
                        // discount apart, so a coupon checked there replaces this one.
                        receiptIntent.putExtra("price", total)
                        receiptIntent.putExtra("discount", discountPrice)
                        receiptIntent.putExtra("count", count)
                        receiptIntent.putExtra("from", from)
                        receiptIntent.putExtra("to", to)
                        receiptIntent.putExtra("coupon", coupon)
                        startActivity(receiptIntent)
                        activity.finish()
                    } else {
                        // The non-instant path sends the request with an empty string argument and
                        // the checked coupon; its reply reaches the last branch of
                        // onResponseReceived, which finishes on status true.
                        this@CheckoutActivity.requestManager.productCheckout(
                            appPreference.userId,
                            id.toString(),
                            isInstant,
                            Utilities.toMysqlDate(Date(from)),
                            Utilities.toMysqlDate(Date(to)),
                            count,
                            "",
                            coupon
                        )
                        progressDialog.show(supportFragmentManager, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Only changes visibility: unchecking hides the input but keeps any coupon,
            // discountPrice and couponPercent already applied.
            binding!!.activeCoupon.setOnCheckedChangeListener { _, checked ->
                binding!!.couponCode.visibility = if (checked) View.VISIBLE else View.GONE
                binding!!.checkCoupon.visibility = if (checked) View.VISIBLE else View.GONE
            }
            binding!!.checkCoupon.setOnClickListener {
                // This local value shadows the coupon field, which is set only after setCoupon
                // sees a valid response.
                val coupon = binding!!.couponCode.text.toString()
                if (coupon.isEmpty())
                    Toast.makeText(
                        this,
                        "لطفا کد تخفیف خود را وارد کنید!",
                        Toast.LENGTH_SHORT
                    ).show()
                else
                    checkCoupon(coupon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Shows the coupon spinner and asynchronously asks the API whether the code is valid for this
     * stay id; Retrofit delivers both callbacks on the main thread, so they update views directly.
     */
    private fun checkCoupon(coupon: String) {
        binding!!.couponProgress.visibility = View.VISIBLE
        APIBaseCreator.getAPIAdapter().isCouponValid(coupon, id.toString())
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        binding!!.couponProgress.visibility = View.GONE
                        // The error body is read when there is no success body, so a server error
                        // reply is parsed by setCoupon in the same way; a reply that is not JSON
                        // throws and is only printed.
                        val resp = (if (response.body() != null) response.body()!!.string() else response.errorBody()!!.string())
                        Log.d("hdb-coupon", resp)
                        setCoupon(resp, coupon)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Network or conversion failure: the spinner is hidden and a connection-failed
                // toast is shown, with the coupon state left unchanged.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    binding!!.couponProgress.visibility = View.GONE
                    Toast.makeText(this@CheckoutActivity, getString(R.string.message_connection_failed), Toast.LENGTH_SHORT).show()
                    t.printStackTrace()
                }
            })
    }

    /**
     * Parses the reply, which must hold is_valid; a valid reply also needs type and amount, and an
     * invalid one needs reason, or the JSONObject getters throw to the caller's catch.
     */
    private fun setCoupon(response: String, code: String) {
        val coupon = JSONObject(response)
        if (coupon.getBoolean("is_valid")) {
            // Only a code that passed its check is kept; the next button sends it.
            this.coupon = code
            binding?.couponCode?.error = null
            binding?.discountLayout?.visibility = View.VISIBLE
            // A type containing "fixed" in any case is a fixed amount; otherwise only a type
            // exactly equal to "percent", ignoring case, applies a percent. Any other type still
            // stores the code, shows the layout and the success toast, and leaves discountPrice as
            // it was.
            if (coupon.getString("type").lowercase().contains("fixed")) {
                // The amount is parsed as a decimal and truncated, so "15000.0" gives 15000.
                discountPrice = coupon.getString("amount").toDouble().toInt()
                couponPercent = 0
                binding?.discountPrice?.text = Utilities.addMoneyDivider(discountPrice)
                binding!!.totalPrice.text = Utilities.addMoneyDivider(total - discountPrice)
            } else if (coupon.getString("type").equals("percent", true)) {
                val per = coupon.getString("amount").toDouble().toInt()
                couponPercent = per
                // Multiplied before the division, so no remainder below 100 is dropped: total
                // 150050 at 10 percent gives 15005.
                discountPrice = (total.toLong() * per / 100).toInt()
                binding?.discountPrice?.text = Utilities.addMoneyDivider(discountPrice)
                binding!!.totalPrice.text = Utilities.addMoneyDivider(total - discountPrice)
            }
            Toast.makeText(this, "کد تخفیف با موفقیت اعمال شد!", Toast.LENGTH_SHORT).show()
        } else {
            // An invalid code only sets an error on the input; a coupon applied before stays in
            // effect.
            binding!!.couponCode.error = coupon.getString("reason")
        }

    }

    /**
     * Opens the no-connection screen with this class's name and a copy of all current extras, then
     * finishes this activity.
     */
    private fun onErrorEccured() {
        val i = Intent(this, NoConnectionActivity::class.java)
        i.putExtra("class", "CheckoutActivity")
        i.putExtras(intent)
        startActivity(i)
        finish()
    }

    /**
     * Each array element is a JSON string that Gson turns into a FieldItem, which is appended to
     * userFields before the adapter is told to redraw.
     */
    private fun setUserDatas(userInfo: JSONArray) {
        for (i in 0 until userInfo.length()) {
            val text = userInfo.getString(i)
            val field = Gson().fromJson(text, FieldItem::class.java)
            userFields.add(field)
            when {
                field.id.contains("city") -> {
                }

                field.id.contains("state") -> {
                }
            }
        }
        userMngAdapter!!.notifyDataSetChanged()
    }

    /**
     * Dispatches on the request id: billing info reveals the content and fills the user fields,
     * SET_USER_INFO pushes each returned id and value to the adapter, and every other id,
     * including the checkout, is read as a status reply. Any parsing error is only printed.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
            Log.d("hdb-", response)
            if (requestId == RequestManager.RequestId.GET_BILLING_INFO) {
                binding!!.content.visibility = View.VISIBLE
                binding!!.next.visibility = View.VISIBLE
                binding!!.progress.visibility = View.GONE
                val res = JSONObject(response)
                val userInfo = res.getJSONArray("user_info")
                setUserDatas(userInfo)

            } else if (requestId == RequestManager.RequestId.SET_USER_INFO) {
                progressDialog.cancel()
                val result = JSONObject(response)
                if (result.getBoolean("status")) {
                    val data = result.getJSONArray("data")
                    for (i in 0 until data.length()) {
                        val res = data.getJSONObject(i)
                        val key = res.getString("id")
                        var value = res.getString("value")
                        when {
                            key.contains("state") -> {
                            }

                            key.contains("city") -> {
                                value = res.getString("value")
                            }

                            // A "latlang" field ends processing of the whole response
                            key.equals("latlang", true) -> return
                        }
                        // Applied one entry at a time, so entries before a "latlang" entry are
                        // already sent to the adapter when it returns.
                        userMngAdapter!!.updateLastSelected(key, value)
                    }
                } else
                    Toast.makeText(
                        currentContext,
                        result.getString("message"),
                        Toast.LENGTH_SHORT
                    ).show()
                progressDialog.cancel()

            } else {
                // Status true closes the screen. A message, when present, is shown whether or not
                // the status was true.
                val result = JSONObject(response)
                if (result.getBoolean("status"))
                    finish()
                if (result.has("message")) Toast.makeText(
                    this,
                    result.getString("message"),
                    Toast.LENGTH_SHORT
                ).show()
                progressDialog.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any request error leaves this screen for the no-connection screen, whichever request failed.
     */
    override fun onErrorReceived(t: Throwable?) {
        onErrorEccured()
    }

    /**
     * Opens a bottom sheet pre-filled with the stored name and phone. Send checks the trimmed name
     * first and then the phone, flags the first empty one, and otherwise only rewrites the details
     * label; the stored preferences are not changed.
     */
    private fun editUserInfo() {
        val dialog =
            BottomSheetDialog(this@CheckoutActivity, R.style.BottomSheetDialogHandleInside)
        val bindingBtm = BottomsheetUserInfoBinding.inflate(layoutInflater)
        dialog.setContentView(bindingBtm.root)
        bindingBtm.userInfoName.setText(appPreference.userName)
        bindingBtm.userInfoPhone.setText(appPreference.userPhone)

        bindingBtm.dialogCommentCancel.setOnClickListener {
            dialog.dismiss()
        }
        bindingBtm.dialogCommentSend.setOnClickListener {
            val name = bindingBtm.userInfoName.text.toString().trim()
            val phone = bindingBtm.userInfoPhone.text.toString().trim()
            if (name.isEmpty()) {
                bindingBtm.userInfoName.error =
                    "لطفا نام و نام خانوادگی را به درستی وارد کنید"
                bindingBtm.userInfoName.requestFocus()
            } else if (phone.isEmpty()) {
                bindingBtm.userInfoPhone.error =
                    "لطفا شماره تلفن را به درستی وارد کنید"
                bindingBtm.userInfoPhone.requestFocus()
            } else {
                binding!!.details.text = "$name - $phone"
                dialog.dismiss()
            }
        }
        dialog.show()
    }
}
