/*
 * Shows the stored user's seller transactions in a list. The init block sets the preference source
 * and an empty list, and onCreate hands that list to the adapter. onCreate then asks a
 * RequestManager built with this activity for the transactions of the stored user id. As the
 * RequestListener, the activity either fills the list from a JSON reply's data array or, on error,
 * leaves for a no-connection screen.
 */
package app.hdb.jakojast.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.adapters.TransactionsAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.models.TransactionItem

import com.google.gson.Gson

import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

class TransactionsActivity : FullAppCompatActivity(), RequestListener {
    private val appPreference: AppPreference
    /**
     * Created in init and shared with the adapter, so it is refilled in place and followed by
     * notifyDataSetChanged.
     */
    private val transactionItems: ArrayList<TransactionItem>
    private lateinit var transactionsAdapter: TransactionsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transactions)
        val requestManager = RequestManager(this)
        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, "تراکنش ها"))
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        transactionsAdapter = TransactionsAdapter(transactionItems)
        recyclerView.setAdapter(transactionsAdapter)
        val userId = appPreference.getUserId()
        // The stored user id must be non-null here; a missing id throws before any request is
        // sent.
        requestManager.getSellerTransactions(userId!!)
    }

    /**
     * The progress view is hidden first, so it also disappears for a false status or a reply that
     * fails to parse. A false status toasts the reply's message and leaves the list as it was. A
     * true status replaces the whole list with the data array and shows the empty view when that
     * array has no elements. Missing keys or malformed JSON raise JSONException, which is only
     * printed.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
            findViewById<View>(R.id.progress).visibility = View.GONE
            Log.d("hdb-codes", response)
            val jsonObject = JSONObject(response)
            if (!jsonObject.getBoolean("status")) {
                Toast.makeText(
                    currentContext,
                    jsonObject.getString("message"),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val data = jsonObject.getJSONArray("data")
                transactionItems.clear()
                for (i in 0 until data.length()) {
                    // Each element is read as a string and mapped by Gson to one TransactionItem.
                    val transactionItem = Gson().fromJson(
                        data.getString(i),
                        TransactionItem::class.java
                    )
                    transactionItems.add(transactionItem)
                }
                findViewById<View>(R.id.empty_list).visibility =
                    if (transactionItems.isEmpty()) View.VISIBLE else View.GONE
                transactionsAdapter.notifyDataSetChanged()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Finishing here means leaving the no-connection screen does not return to this list.
     */
    override fun onErrorReceived(t: Throwable) {
        startActivity(Intent(this, NoConnectionActivity::class.java))
        finish()
    }

    /**
     * Runs at construction, before onCreate, so both vals are ready when the adapter is built.
     */
    init {
        appPreference = MyApplication.appPreference
        transactionItems = ArrayList()
    }
}
