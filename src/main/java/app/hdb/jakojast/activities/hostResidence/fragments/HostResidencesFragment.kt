/*
 * Shows the residences that belong to one host and opens a residence's details when it is tapped.
 * onCreateView builds a ResidencesListAdapter over this fragment's list with the list_prod_index
 * row layout, attaches it, and requests the residences for the host id in the activity intent. A
 * reply with a true status is parsed by Gson and appended to the shared list, and then the adapter
 * is notified. Any server message or connection failure becomes a toast.
 */
package app.hdb.jakojast.activities.hostResidence.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.details.ResidenceDetailsActivity
import app.hdb.jakojast.adapters.ResidencesListAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.FragmentRecyclerBinding
import app.hdb.jakojast.models.ResidenceModel
import com.google.gson.Gson
import ir.lanmerel.autosend.apis.RequestManager
import org.json.JSONException
import org.json.JSONObject

class HostResidencesFragment : Fragment(), RequestListener
{
    private lateinit var binding: FragmentRecyclerBinding
    private val list = ArrayList<ResidenceModel>()
    private lateinit var adapter: ResidencesListAdapter

    lateinit var requestManager: RequestManager


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Inflate the layout for this fragment
        binding = FragmentRecyclerBinding.inflate(layoutInflater, container, false)


        requestManager = RequestManager(this)

        adapter = object : ResidencesListAdapter(requireContext(), list, R.layout.list_prod_index)
        {
            // Puts the tapped model itself into the intent under the "item" extra, rather than
            // only its id.
            override fun onClicked(currentResidence: ResidenceModel)
            {
                val intent = Intent(requireContext(), ResidenceDetailsActivity::class.java)
                intent.putExtra("item", currentResidence)
                startActivity(intent)
            }
        }

        val extras = requireActivity().intent.extras
        val id = extras?.getInt("id")
        binding.recyclerView.adapter = adapter

        // The activity intent must hold extras. Otherwise id is null and !! throws; if the extras
        // lack the key, getInt sends 0.
        requestManager.getHostResidences(id!!)



        return binding.root
    }


    @Throws(JSONException::class)
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String)
    {
        val jsonObject = JSONObject(response)

        // Every response is handled the same way whatever its requestId. With a false status, the
        // loader stays visible and no rows are added.
        if (jsonObject.getBoolean("status"))
        {
            binding.loader.visibility = View.GONE

            val gson = Gson()
            val data = gson.fromJson(jsonObject.getString("data"), Array<ResidenceModel>::class.java)

            // The list is not cleared first, so a second successful response adds its rows after
            // the ones already shown.
            list.addAll(data)
            // The adapter holds this same list, so it picks up the new rows when notified.
            adapter.notifyDataSetChanged()
        }

        if (jsonObject.has("message"))
            Toast.makeText(requireContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
    }

    override fun onErrorReceived(t: Throwable?)
    {
        Toast.makeText(requireContext(), getString(R.string.message_connection_failed), Toast.LENGTH_SHORT).show()
    }
}
