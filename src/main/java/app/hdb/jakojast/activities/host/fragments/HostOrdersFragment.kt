/*
 * Shows a host's orders in a swipe-to-refresh list with two tabs that filter what the adapter
 * shows. A load starts from onCreateView (only while no orders are held), from onRefresh or after
 * a successful RequestManager reply, and each goes through getOrders, which enqueues a Retrofit
 * call. The reply's text goes to parseOrder, which rebuilds the orders list that the adapter
 * shares, notifies it and reapplies the tab filter. currentTab is shared state: the tab click
 * handlers set it and parseOrder reads it, so a reload keeps the selected tab.
 */
package app.hdb.jakojast.activities.host.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.adapters.OrderAdapter
import app.hdb.jakojast.apis.APIBaseCreator
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.FragmentHostOrdersBinding
import app.hdb.jakojast.models.OrderItem
import app.hdb.jakojast.utils.DelayedProgressDialog

import com.google.gson.Gson

import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HostOrdersFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RequestListener {

    private lateinit var binding: FragmentHostOrdersBinding
    /**
     * The same list instance is handed to OrderAdapter, so clearing and adding here changes the
     * rows shown. It is a fragment field that onCreateView never resets, so it keeps its rows when
     * the view is recreated.
     */
    var orders: ArrayList<OrderItem> = ArrayList()
    private val appPreference: AppPreference = MyApplication.appPreference
    private lateinit var ordersAdapter: OrderAdapter
    private val page = 1
    private val progressDialog = DelayedProgressDialog()
    private lateinit var requestManager: RequestManager
    /**
     * 1 means the past tab and 2 the currently tab. It starts at 2, so the first parseOrder
     * filters with "0".
     */
    private var currentTab = 2
    private val currentStatus = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHostOrdersBinding.inflate(inflater, container, false)
        // RequestManager delivers its results to this fragment through onResponseReceived and
        // onErrorReceived.
        requestManager = RequestManager(this)
        // Listeners, the adapter and the first load are set up on every view creation, also when
        // restoring from saved state.
        binding.swipRefresh.setOnRefreshListener(this)
        ordersAdapter = OrderAdapter(requireActivity(),orders,R.layout.list_host_order_row)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = ordersAdapter
        // Both typefaces are loaded once per view and swapped between the two tabs, so the
        // selected tab's text is bold.
        val boldTypeface = Typeface.createFromAsset(requireActivity().assets, "fonts/iran_bold.ttf")
        val primaryTypeface = Typeface.createFromAsset(requireActivity().assets, "fonts/iran.ttf")

        binding.past.setOnClickListener {
            binding.currently.setBackgroundResource(R.drawable.shape_tab_un_selected)
            binding.past.setBackgroundResource(R.drawable.shape_tab_selected)
            binding.past.typeface = boldTypeface
            binding.currently.typeface = primaryTypeface
            binding.past.setTextColor(requireContext().getColor(R.color.black))
            binding.currently.setTextColor(requireContext().getColor(R.color.gray))
            currentTab = 1
            ordersAdapter.filter.filter("1")
        }
        binding.currently.setOnClickListener {
            binding.past.setBackgroundResource(R.drawable.shape_tab_un_selected)
            binding.currently.setBackgroundResource(R.drawable.shape_tab_selected)
            binding.currently.setTextColor(requireContext().getColor(R.color.black))
            binding.past.setTextColor(requireContext().getColor(R.color.gray))
            currentTab = 2
            binding.currently.typeface = boldTypeface
            binding.past.typeface = primaryTypeface
            ordersAdapter.filter.filter("0")

        }
        // A recreated view with orders already held reuses them without a request. The spinner is
        // turned on before the call so the first load shows progress.
        if (orders.isEmpty()){
            binding.swipRefresh.isRefreshing = true
            getOrders(appPreference.userId, currentStatus)
        }
        return binding.root
    }


    override fun onRefresh() {
        binding.swipRefresh.isRefreshing = true
        getOrders(appPreference.userId,currentStatus)
    }

    /**
     * When the device is offline this stops the refresh spinner and returns without sending a
     * request.
     */
    private fun getOrders(userId: String?, status: String) {
        if (Utilities.isOnline(requireContext())) {
            APIBaseCreator.getAPIAdapter().getHostOrders(userId,status)
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        // The inner catch takes JSON errors thrown by parseOrder, and the outer
                        // catch takes anything else. For example, if both body and errorBody are
                        // null, the !! throws before the spinner is stopped, and the outer catch
                        // takes that exception.
                        try {
                            try {
                                // A non-2xx reply has a null body, so its error body text is
                                // parsed the same way as a success body.
                                val json =
                                    if (response.body() != null) response.body()!!
                                        .string() else response.errorBody()!!.string()
                                binding.swipRefresh.isRefreshing = false
                                parseOrder(json)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        t.printStackTrace()
                        binding.swipRefresh.isRefreshing = false
                        // activity?.let skips the toast when the fragment is no longer attached by
                        // the time the call fails.
                        activity?.let { Toast.makeText(it, R.string.message_connection_failed, Toast.LENGTH_SHORT).show() }
                    }
                })
        } else {
            binding.swipRefresh.isRefreshing = false
        }
    }


    private fun parseOrder(json: String) {
        // Each reply replaces the list rather than appending to it.
        orders.clear()
        val jsonArray = JSONArray(json)
        binding.swipRefresh.isRefreshing = false
        if (jsonArray.length() > 0) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.notFound.visibility = View.GONE
            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                val details = jsonArray.getJSONObject(i)
                // Each element is read twice: as a JSONObject to inspect "status", and as its JSON
                // text, which Gson maps to an OrderItem.
                val itemObject = jsonArray.getString(i)
                val orderItem = gson.fromJson(itemObject, OrderItem::class.java)
                // getString throws JSONException when an element has no "status". That ends the
                // loop, and the exception goes up to getOrders' catch, skipping the notify and
                // filter below.
                if (details.getString("status").equals("processing", true) ||
                    details.getString("status").equals("shipment-active", true)
                ) {
                }
                // Every element is added, whatever its status.
                orders.add(orderItem)
            }
        } else {
            // orders was cleared at the top and nothing is added in this branch, so this check is
            // always true here. The recycler's visibility is left unchanged.
            if (orders.isEmpty()) {
                binding.notFound.visibility = View.VISIBLE
            }
        }

        ordersAdapter.notifyDataSetChanged()
        // The filter is re-run after every reload so the filtered rows match the new data, with
        // the selected tab's value: "1" for past (currentTab 1), "0" for currently (currentTab 2).
        ordersAdapter.filter.filter(if (currentTab == 1) "1" else "0")
    }

    /**
     * requestId is not checked, so any reply with "status" true shows the toast and reloads the
     * orders. The progress dialog is cancelled whether or not the status is true. A reply that is
     * not JSON or lacks "status" is swallowed by the empty catch, and the dialog is not cancelled.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try{
            val json = JSONObject(response)
            if(json.getBoolean("status")){
                Toast.makeText(activity, "اطلاعات با موفقیت ثبت شد!", Toast.LENGTH_SHORT).show()
                binding.swipRefresh.isRefreshing = true
                getOrders(appPreference.userId,currentStatus)
            }
            progressDialog.cancel()
        }catch (e : Exception){
        }
    }

    /**
     * Only the refresh spinner is stopped, and no message is shown.
     */
    override fun onErrorReceived(t: Throwable?) {
        binding.swipRefresh.isRefreshing = false
    }
}
