/*
 * Shows one order received as a Parcelable "order" extra. It first fills the field list with the
 * order's status and total, then requests the full details. When GET_ORDER_DETAILS answers, it
 * reveals the content, appends the returned products to a horizontal list and the returned
 * attributes after the first two fields. It also handles a payment-link response by showing the
 * server's message or opening the link in a Custom Tab. Any request error sends the user to
 * NoConnectionActivity.
 */
package app.hdb.jakojast.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.R
import app.hdb.jakojast.adapters.ResidencesListAdapter
import app.hdb.jakojast.adapters.UserMngAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.ActivityOrderDetailsBinding
import app.hdb.jakojast.models.FieldHeaderItem
import app.hdb.jakojast.models.FieldItem
import app.hdb.jakojast.models.OrderItem
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.utils.DelayedProgressDialog
import com.google.gson.Gson
import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager
import ir.lanmerel.autosend.apis.RequestManager.RequestId
import org.json.JSONException
import org.json.JSONObject

class OrderDetailsActivity : FullAppCompatActivity(), RequestListener {

    private var countDown: CountDownTimer? = null
    private var requestManager: RequestManager? = null
    private val productItems: ArrayList<ResidenceModel> = ArrayList()
    private val fieldItems: ArrayList<FieldHeaderItem> = ArrayList()
    private var residencesListAdapter: ResidencesListAdapter? = null
    private var mngAdapter: UserMngAdapter? = null
    private var time: Long = 0
    private var orderItem: OrderItem? = null
    private lateinit var binding: ActivityOrderDetailsBinding
    private val progressDialog = DelayedProgressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestManager = RequestManager(this)
        binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without extras there is no order to show, so the screen closes at once and returns
        // before anything reads orderItem.
        if (intent.extras != null) {
            orderItem = intent.extras!!.getParcelable("order")
        } else {
            finish()
            return
        }

        // These two fields are added before the request, so they always lead the list; server
        // attributes are appended after them.
        val statusField = FieldItem(
            "status",
            "وضعیت سفارش",
            orderItem!!.status
        )
        fieldItems.add(statusField)
        val amountField = FieldItem(
            "total",
            "مجموع سفارش",
            orderItem!!.price
        )
        fieldItems.add(amountField)
        val title = "جزئیات سفارش " + orderItem!!.id
        Utilities.setupCustomActivtyCloseToolbar(
            Utilities.setToolbar(this, title)
        )
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // The third argument reverses the layout, so items start from the end edge.
        val productsLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        recyclerView.layoutManager = productsLayoutManager
        residencesListAdapter =
            object : ResidencesListAdapter(this, productItems, R.layout.list_prod_orders) {
                override fun onClicked(currentProduct: ResidenceModel) {
                }
            }
        recyclerView.adapter = residencesListAdapter

        val fieldRecyclerView = findViewById<RecyclerView>(R.id.fieldRecyclerView)
        mngAdapter = UserMngAdapter(this, fieldItems, true)
        fieldRecyclerView.adapter = mngAdapter
        // Sent only after both adapters are attached, so the response can fill their shared lists
        // and notify them.
        requestManager!!.getOrderDetails(orderItem!!.id)

    }

    override fun onResponseReceived(requestId: RequestId, json: String) {
        try {
            Log.d("hdb-order-dtails", json)
            if (requestId == RequestId.GET_ORDER_DETAILS) {
                binding.content.visibility = View.VISIBLE
                binding.loader.visibility = View.GONE

                val jsonObject = JSONObject(json)
                // "products" is read as a raw JSON string and passed to Gson as an array of
                // ResidenceModel.
                val productsStr = jsonObject.getString("products")
                val productsArray: Array<ResidenceModel> =
                    Gson().fromJson(productsStr, Array<ResidenceModel>::class.java)
                productItems.addAll(productsArray.toList())
                val jArray = jsonObject.getJSONArray("attrs")
                // Each attrs entry needs "id", "title" and "value". A missing key throws
                // JSONException, which is caught below after earlier entries have been added.
                for (i in 0 until jArray.length()) {
                    val obj = jArray.getJSONObject(i)
                    val productField = FieldItem(
                        obj.getString("id"),
                        obj.getString("title"),
                        obj.getString("value"))
                    fieldItems.add(productField)
                }
                // Both adapters hold references to fieldItems and productItems, so a notify is
                // enough to show the appended data.
                mngAdapter!!.notifyDataSetChanged()
                residencesListAdapter!!.notifyDataSetChanged()
            } else if (requestId == RequestId.GET_PAYMENT_LINK) {
                val obj = JSONObject(json)
                // A false "status" ends handling after showing the server's message. A true status
                // without a "link" does nothing.
                if (!obj.getBoolean("status")) {
                    Toast.makeText(
                        currentContext,
                        obj.getString("message"),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (obj.has("link")) {
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    customTabsIntent.launchUrl(
                        currentContext!!,
                        Uri.parse(obj.getString("link"))
                    )
                }
            } else {
                // Any other request id only dismisses the progress dialog.
                progressDialog.cancel()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onErrorReceived(t: Throwable?) {
        t!!.printStackTrace()
        // Leaves for NoConnectionActivity, which tells the user and offers a retry.
        startActivity(Intent(this, NoConnectionActivity::class.java))
        finish()
    }

    /**
     * Left-pads single digits to two characters: 5 becomes "05", while 12 stays "12".
     */
    fun checkDigit(number: Long): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Cancels the countdown timer, if one is set, before the activity is torn down.
     */
    override fun onDestroy() {
        if (countDown != null) {
            countDown!!.cancel()
            countDown = null
        }
        super.onDestroy()
    }


}
