/*
 * Lists a host's inquiries and lets each row submit a status action. Every request goes through
 * RequestManager, and each reply comes back to onResponseReceived, which tells them apart by
 * requestId. A SUBMIT_INQUIRY reply shows its message and triggers a reload, and any other reply
 * is taken as the inquiry list. The inquiries list is shared with InquiriesAdapter, which calls
 * action with a row position and an action code.
 */
package app.hdb.jakojast.activities.host.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.adapters.InquiriesAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.FragmentInquiriesBinding
import app.hdb.jakojast.models.InquiryModel
import app.hdb.jakojast.utils.DelayedProgressDialog

import com.google.gson.Gson

import ir.talrolor.ostaadapp.utils.AppPreference
import ir.lanmerel.autosend.apis.RequestManager

import org.json.JSONObject

class InquiriesFragment : Fragment(), RequestListener {

    lateinit var binding: FragmentInquiriesBinding
    lateinit var requestManager: RequestManager
    var inquiries: ArrayList<InquiryModel> = ArrayList()
    private lateinit var inquiriesAdapter: InquiriesAdapter
    val appPreference: AppPreference = MyApplication.appPreference
    val progressDialog = DelayedProgressDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInquiriesBinding.inflate(layoutInflater, container, false)
        requestManager = RequestManager(this)
        // The adapter gets action as a callback and calls it with a row position and an action
        // code.
        inquiriesAdapter = InquiriesAdapter(inquiries, ::action)
        binding.recyclerView.adapter = inquiriesAdapter
        binding.swipRefresh.setOnRefreshListener {
            // Swipe refresh sends the same list request as the first load. userId!! throws if no
            // user id is stored.
            requestManager.getHostInquiries(appPreference.userId!!)
        }
        // Unlike the orders screen, the list is requested on every view creation, even when
        // inquiries are already held.
        requestManager.getHostInquiries(appPreference.userId!!)


        return binding.root
    }

    /**
     * position indexes into inquiries, so it must be valid for the list as it stands. The action
     * code is passed to the request unchanged. The dialog stays up until a submit reply or
     * onErrorReceived cancels it.
     */
    fun action(position: Int, action: Int) {
        progressDialog.show(childFragmentManager, "")
        requestManager.submitInquiryStatus(appPreference.userId!!,inquiries[position].id,action)
    }

    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
           val json = JSONObject(response)
            if (requestId == RequestManager.RequestId.SUBMIT_INQUIRY) {
                if (json.has("message"))
                    Toast.makeText(requireContext(), json.getString("message"), Toast.LENGTH_SHORT).show()
                // Only a true "status" reloads the list. The spinner is turned on here because the
                // reload was not started by a swipe.
                if (json.getBoolean("status")) {
                    binding.swipRefresh.isRefreshing = true
                    requestManager.getHostInquiries(appPreference.userId!!)
                }
                progressDialog.cancel()
            } else {
                binding.swipRefresh.isRefreshing = false
                inquiries.clear()
                inquiriesAdapter.notifyDataSetChanged()
                binding.loader.visibility = View.GONE
                // "data" must hold a JSON array string of inquiry objects. The list is cleared
                // and shown empty above, so it is replaced, not extended, and a reply without
                // "data" leaves no rows of the old list.
                val items = Gson().fromJson(
                    json.getString("data"),
                    Array<InquiryModel>::class.java
                )
                inquiries.addAll(items)
                inquiriesAdapter.notifyDataSetChanged()
            }
        }catch (e : Exception){
            e.printStackTrace()
            // A submit reply without a "status" or not in JSON still closes the dialog.
            if (requestId == RequestManager.RequestId.SUBMIT_INQUIRY) progressDialog.cancel()
        }
    }

    /**
     * The error callback does not say which request failed, so it ends the loading state of both
     * the list and the submit.
     */
    override fun onErrorReceived(t: Throwable?) {
        binding.swipRefresh.isRefreshing = false
        binding.loader.visibility = View.GONE
        progressDialog.cancel()
        activity?.let { Toast.makeText(it, R.string.message_connection_failed, Toast.LENGTH_SHORT).show() }
    }
}
