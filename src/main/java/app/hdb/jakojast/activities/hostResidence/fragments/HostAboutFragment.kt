/*
 * Loads one host's profile and shows it. onCreateView reads the host id from the hosting
 * activity's intent and gives this fragment to RequestManager as its listener. It then requests
 * the profile, and the reply fills in the bio, name and avatar. The loader stays visible until a
 * response with a true status arrives, and then the content panel takes its place. Any server
 * message appears as a toast, and a failed request shows a connection-failed toast.
 */
package app.hdb.jakojast.activities.hostResidence.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.hdb.jakojast.R
import app.hdb.jakojast.adapters.ResidencesListAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.FragmentHostAboutBinding
import app.hdb.jakojast.models.ResidenceModel
import com.bumptech.glide.Glide
import ir.lanmerel.autosend.apis.RequestManager
import org.json.JSONException
import org.json.JSONObject

class HostAboutFragment : Fragment(), RequestListener
{
    private lateinit var binding: FragmentHostAboutBinding
    private val list = ArrayList<ResidenceModel>()
    private var adapter: ResidencesListAdapter? = null

    lateinit var requestManager: RequestManager


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Inflate the layout for this fragment
        binding = FragmentHostAboutBinding.inflate(layoutInflater, container, false)


        requestManager = RequestManager(this)


        val extras = requireActivity().intent.extras
        val id = extras?.getInt("id")

        // The intent must carry an Int extra "id". If the intent has no extras at all, id is null
        // and !! throws; if the extras lack the key, getInt returns its default of 0 and that is
        // sent.
        requestManager.getHostAbout(id!!)



        return binding.root
    }


    @Throws(JSONException::class)
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String)
    {
        val jsonObject = JSONObject(response)

        // With a false status, the loader stays on screen and only a message, if present, is
        // shown. A missing "status" key makes getBoolean throw JSONException.
        if (jsonObject.getBoolean("status"))
        {
            binding.loader.visibility = View.GONE
            binding.content.visibility = View.VISIBLE

            val data = jsonObject.getJSONObject("data")

            binding.about.text = data.getString("bio")
            binding.name.text = data.getString("name")

            // A blank avatar string skips Glide, so the avatar view keeps whatever image the
            // layout gives it.
            if (data.getString("avatar").isNotBlank()) Glide.with(requireContext()).load(data.getString("avatar")).into(binding.avatar)
        }

        if (jsonObject.has("message"))
            Toast.makeText(requireContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
    }

    override fun onErrorReceived(t: Throwable?)
    {
        Toast.makeText(requireContext(), getString(R.string.message_connection_failed), Toast.LENGTH_SHORT).show()
    }
}
