/*
 * Shows the signed-in host's residences in a list with swipe-to-refresh and opens AddNewActivity
 * to add a new entry or edit a tapped one. Every load goes through getProducts, which cancels any
 * earlier request, asks the API for the user's residences and passes the body text to
 * handleProducts. handleProducts rebuilds the items list that the adapter shares, then tells the
 * adapter to redraw. Pull-to-refresh and the return from AddNewActivity both reset paging state
 * and reload the same way.
 */
package app.hdb.jakojast.activities.host.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.host.addNew.AddNewActivity
import app.hdb.jakojast.adapters.ResidencesListAdapter
import app.hdb.jakojast.apis.APIBaseCreator
import app.hdb.jakojast.databinding.FragmentProductListBinding
import app.hdb.jakojast.models.ResidenceModel

import com.google.gson.Gson

import ir.talrolor.ostaadapp.utils.Utilities

import okhttp3.ResponseBody

import org.json.JSONObject

class ProductsFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView; later code dereferences it with !!, so callbacks that arrive after the
     * view is gone throw here.
     */
    private var binding: FragmentProductListBinding? = null
    /**
     * The same list object is passed to the adapter, so handleProducts changes it in place and
     * then calls notifyDataSetChanged.
     */
    private val items = ArrayList<ResidenceModel>()
    private var productsAdapter: ResidencesListAdapter? = null
    /**
     * The request in flight, kept so the next load can cancel it before starting another.
     */
    private var call: retrofit2.Call<ResponseBody>? = null
    private val appPreference = MyApplication.appPreference
    private var currentPage: Int = 1
    private val products = ArrayList<ResidenceModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductListBinding.inflate(inflater, container, false)

        // A tapped row opens AddNewActivity with the row's model as the "item" extra, while the
        // add button below opens it with no extra.
        productsAdapter = object : ResidencesListAdapter(
            requireActivity(),
            items,
            R.layout.list_prod_host
        ) {
            override fun onClicked(currentProduct: ResidenceModel) {
                val intent = Intent(activity, AddNewActivity::class.java)
                intent.putExtra("item", currentProduct)
                startForResult.launch(intent)
            }
        }

        binding!!.recyclerView.adapter = productsAdapter

        binding!!.addNew.setOnClickListener {
            startForResult.launch(Intent(requireContext(), AddNewActivity::class.java))
        }
        binding!!.swipRefresh.setOnRefreshListener(this)
        // The first load runs only after the adapter and refresh listener exist, because
        // handleProducts needs the adapter.
        getProducts()

        return binding!!.root
    }

    // Reloads the list when the add/edit screen returns.
    var startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            currentPage = 1
            products.clear()

            // If this fires before the adapter exists, nothing reloads and only the spinner is
            // cleared.
            if (productsAdapter != null) {
                productsAdapter!!.notifyDataSetChanged()
                getProducts()
            }

            binding!!.swipRefresh.isRefreshing = false
        }

    /**
     * The spinner is stopped at once; the contentLoading view is what stays visible until the
     * response arrives.
     */
    override fun onRefresh() {
        currentPage = 1
        products.clear()
        if (productsAdapter != null) {
            productsAdapter!!.notifyDataSetChanged()
            getProducts()
        }
        binding!!.swipRefresh.isRefreshing = false
    }


    private fun getProducts() {
        // activity!! throws if the fragment is no longer attached when a load starts.
        if (Utilities.isOnline(activity!!)) {

            // Cancelling means only the newest request updates the list; the cancelled one ends in
            // onFailure.
            if (call != null) {
                call!!.cancel()
            }
            binding!!.contentLoading.visibility = View.VISIBLE

            call = APIBaseCreator.getAPIAdapter().getHostResidences(appPreference.userId)
            call?.enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onResponse(
                    call: retrofit2.Call<ResponseBody>,
                    response: retrofit2.Response<ResponseBody>
                ) {
                    try {
                        binding!!.contentLoading.visibility = View.GONE
                        binding!!.swipRefresh.isRefreshing = false
                        binding!!.loader.visibility = View.GONE

                        // For a non-success status the error body is parsed the same way; if both
                        // bodies are null, !! throws and the catch below swallows it.
                        val body = response.body() ?: response.errorBody()!!
                        val myResponse: String = body.string()

                        handleProducts(myResponse)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                    // OkHttp reports a cancelled call with the message "Canceled", so a load that
                    // replaced it shows no toast and keeps its spinner.
                    if (!t.message.equals("Canceled", ignoreCase = true)) {
                        binding!!.contentLoading.visibility = View.GONE
                        binding!!.loader.visibility = View.GONE
                        activity?.let { Toast.makeText(it, R.string.message_connection_failed, Toast.LENGTH_SHORT).show() }
                    }
                    t.printStackTrace()
                }
            })
        } else {
            binding!!.loader.visibility = View.GONE
            // When offline, only the loader is hidden and a toast is shown; the list and
            // contentLoading stay as they were.
            Toast.makeText(activity, "خطا در اتصال به شبکه!", Toast.LENGTH_SHORT).show()
        }

    }

    private fun handleProducts(response: String) {
        // The list is cleared before parsing, so if parsing fails an empty list is shown rather
        // than the old rows.
        items.clear()
        productsAdapter!!.notifyDataSetChanged()
        val responseJson = JSONObject(response)
        // getJSONArray throws if "data" is missing or not an array; the try in onResponse catches
        // that, so the list stays empty, as shown above.
        val responseData = responseJson.getJSONArray("data")
        // Example: with "data" holding 3 objects, currentPage goes from 1 to 2, notFound is hidden
        // and 3 rows are added. With an empty array, the list that was just cleared is empty, so
        // notFound is shown.
        if ((responseData.length()) > 0) {
            currentPage++
            binding!!.notFound.visibility = View.GONE
            items.addAll(
                Gson().fromJson(
                    responseJson.getString("data"),
                    Array<ResidenceModel>::class.java
                ).toList()
            )
        } else {
            if (items.isEmpty()) {
                binding!!.notFound.visibility = View.VISIBLE
            }
        }
        productsAdapter!!.notifyDataSetChanged()
    }
}
