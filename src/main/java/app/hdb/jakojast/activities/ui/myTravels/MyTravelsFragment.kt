/*
 * Lists the user's orders under two tabs, loads them through RequestManager, and lets an order be
 * paid through a payment link opened in a Custom Tab. The fragment is the RequestListener for its
 * own RequestManager. onCreateView and onRefresh send getOrders, a payment choice sends
 * getOrderPaymentLink, and onResponseReceived tells the two replies apart by request id. An order
 * reply refills the shared orderItems list that the adapter was built on, then reapplies the
 * selected tab's filter. Failures and parse errors end in onErrorReceived, which stops both
 * loaders and shows a toast.
 */
package app.hdb.jakojast.activities.ui.myTravels

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.adapters.OrderAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.FragmentNotificationsBinding
import app.hdb.jakojast.models.OrderItem
import app.hdb.jakojast.utils.DelayedProgressDialog

import com.google.gson.Gson

import ir.lanmerel.autosend.apis.RequestManager

import org.json.JSONObject

class MyTravelsFragment : Fragment(), RequestListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView; the binding getter below throws if it is read while this is still null.
     */
    private var _binding: FragmentNotificationsBinding? = null
    lateinit var requestManager: RequestManager
    /**
     * The same instance is handed to the adapter, and later replies only clear and refill it, so
     * the adapter keeps seeing the current orders.
     */
    var orderItems: ArrayList<OrderItem> = ArrayList()

    private val binding get() = _binding!!
    /**
     * 1 is the past tab, which uses filter "1", and 2 is the current tab, which uses filter "0";
     * the list starts on the past tab.
     */
    private var currentTab = 1
    private val appPreference = MyApplication.appPreference
    private lateinit var adapter: OrderAdapter
    val progressDialog = DelayedProgressDialog()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentNotificationsBinding.inflate(inflater)
        requestManager = RequestManager(this)
        // A new list is made on each view creation before the adapter is built around it.
        orderItems = ArrayList()
        binding.swipRefresh.setOnRefreshListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The anonymous subclass supplies the payment flow, which needs this fragment's dialog and
        // request manager.
        adapter = object : OrderAdapter(requireActivity(), orderItems) {

            override fun paymentRequest(orderItem: OrderItem) {
                val context = this@MyTravelsFragment.context!!
                val builder = AlertDialog.Builder(context)
                builder.setTitle("پرداخت")
                // Only a status equal to wc-pending, ignoring case, gets the two-option menu; any
                // other status gets a yes/no message instead.
                if (orderItem.statusEn.equals("wc-pending", true)) {
                    val items = arrayOf(
                        "پرداخت در محل",
                        "پرداخت از طریق درگاه بانکی",

                        )

                    // Whichever item is chosen, the order's payment link is requested.
                    builder.setItems(items) { dialog, which ->
                        // Tagged with the order id; it is cancelled when the GET_PAYMENT_LINK
                        // response arrives or the request fails, which offline is at once.
                        progressDialog.show(childFragmentManager, orderItem.id)
                        requestManager.getOrderPaymentLink(orderItem.id)
                    }
                } else {
                    builder.setMessage("آیا قصد پرداخت صورتحساب این سفارش را دارید؟:")
                    builder.setNeutralButton("خیر", null)
                    builder.setPositiveButton("پرداخت") { dialog, which -> }
                }
                builder.show()
            }
        }

        // Both fonts are loaded once per view and shared by the two tab listeners to swap bold and
        // regular text.
        val boldFont =
            Typeface.createFromAsset(requireActivity().assets, "fonts/iran_bold.ttf")
        val regularFont =
            Typeface.createFromAsset(requireActivity().assets, "fonts/iran.ttf")
        // Selecting a tab restyles both tab views, records the tab in currentTab and filters the
        // adapter's copy of the orders.
        binding.past.setOnClickListener {
            binding.currently.setBackgroundResource(R.drawable.shape_tab_un_selected)
            binding.past.setBackgroundResource(R.drawable.shape_tab_selected)
            binding.past.typeface = boldFont
            binding.currently.typeface = regularFont
            binding.past.setTextColor(requireContext().getColor(R.color.black))
            binding.currently.setTextColor(requireContext().getColor(R.color.gray))
            currentTab = 1
            adapter.filter.filter("1")

        }
        binding.currently.setOnClickListener {
            binding.past.setBackgroundResource(R.drawable.shape_tab_un_selected)
            binding.currently.setBackgroundResource(R.drawable.shape_tab_selected)
            binding.currently.setTextColor(requireContext().getColor(R.color.black))
            binding.past.setTextColor(requireContext().getColor(R.color.gray))
            currentTab = 2
            binding.currently.typeface = boldFont
            binding.past.typeface = regularFont
            adapter.filter
                .filter("0")
        }

        binding.recyclerView.adapter = adapter
        // This is the first load; the loader stays visible and the tabs stay hidden until the
        // reply reaches onResponseReceived.
        requestManager.getOrders(appPreference.userId)
        return binding.root
    }

    /**
     * The refresh spinner is stopped when the order-list response arrives or the request fails.
     */
    override fun onRefresh() {
        requestManager.getOrders(appPreference.userId)
        // This runs before the new reply arrives, so it only redraws the rows already held.
        adapter.notifyDataSetChanged()

    }

    fun updateInquiryStatus(time: String) {

    }

    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        // Malformed JSON or a missing key throws; the catch below handles it as a failed request.
        try {
            val jo = JSONObject(response)
            if (requestId == RequestManager.RequestId.GET_PAYMENT_LINK) {
                progressDialog.cancel()
                // If status is true but there is no link key, the dialog closes and nothing opens.
                if (jo.getBoolean("status")) {
                    if (jo.has("link")) {
                        // Use a CustomTabsIntent.Builder to configure CCT.
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        // Launch Chrome Custom Tab
                        customTabsIntent.launchUrl(requireContext(), Uri.parse(jo.getString("link")))
                    }
                } else {
                    // If status is false, the server's message field is shown; if that field is
                    // missing, the catch below handles it.
                    Toast.makeText(activity, jo.getString("message"), Toast.LENGTH_SHORT).show()
                }
            } else {
                // Every request id other than GET_PAYMENT_LINK is treated as an order-list reply.
                binding.swipRefresh.isRefreshing = false
                orderItems.clear()
                // The data field holds a JSON array as a string; Gson maps each element to an
                // OrderItem.
                orderItems.addAll(Gson().fromJson(jo.getString("data"), Array<OrderItem>::class.java).toList())
                binding.loader.visibility = View.GONE
                binding.tabLayout.visibility = View.VISIBLE
                // The adapter shows a filtered copy, so the selected tab's filter runs again.
                adapter.filter.filter(if (currentTab == 1) "1" else "0")
                // This checks the whole list rather than the filtered tab, so it shows only when
                // no orders came back at all.
                binding.notFound.visibility = if (orderItems.isEmpty()) View.VISIBLE else View.GONE
                if (orderItems.isNotEmpty()) {
                    orderItems.forEach {
                        if (it.statusEn.contains("on-shipment")) {

                        } else if (it.statusEn.contains("pending")) {
                        } else if (it.statusEn.contains("not-paid")) {
                            val total = it.price.toDouble().toInt()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onErrorReceived(e)
        }
    }

    /**
     * This is reached both from RequestManager failures and from the catch above. It resets both
     * loaders without checking which request was running.
     */
    override fun onErrorReceived(t: Throwable) {
        progressDialog.cancel()
        binding.swipRefresh.isRefreshing = false

        Toast.makeText(
            context,
            "ارتباط شما با اینترنت برقرار نیست!لطفا مجددا تلاش کنید.",
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
