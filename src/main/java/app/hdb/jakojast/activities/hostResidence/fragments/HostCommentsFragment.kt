/*
 * Lists the comments left for one host. onCreateView builds a CommentsAdapter over this fragment's
 * own list, attaches it to the recycler view and requests the comments for the host id taken from
 * the activity intent. A reply with a true status hides the loader. Gson then parses it into
 * comment models, which are copied into that shared list before the adapter is told to redraw.
 * Server messages and connection failures are shown as toasts.
 */
package app.hdb.jakojast.activities.hostResidence.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.hdb.jakojast.R
import app.hdb.jakojast.adapters.CommentsAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.FragmentRecyclerBinding
import app.hdb.jakojast.models.CommentModel
import com.google.gson.Gson
import ir.lanmerel.autosend.apis.RequestManager
import org.json.JSONException
import org.json.JSONObject

class HostCommentsFragment : Fragment(), RequestListener
{
    private lateinit var binding: FragmentRecyclerBinding
    private val list = ArrayList<CommentModel>()
    private lateinit var adapter: CommentsAdapter

    lateinit var requestManager: RequestManager


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Inflate the layout for this fragment
        binding = FragmentRecyclerBinding.inflate(layoutInflater, container, false)


        requestManager = RequestManager(this)
        // The anonymous subclass has to supply reply; its empty body means a call to it does
        // nothing on this screen.
        adapter = object : CommentsAdapter(list)
        {
            override fun reply(comment: CommentModel?)
            {
            }
        }
        adapter.hideAnswer = true

        val extras = requireActivity().intent.extras
        val id = extras?.getInt("id")

        binding.recyclerView.adapter = adapter

        // The adapter is attached before the request goes out, so the rows can fill in when the
        // reply arrives. As in the other host screens, id!! throws if the intent has no extras.
        requestManager.getHostComments(id!!)



        return binding.root
    }


    @Throws(JSONException::class)
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String)
    {
        val jsonObject = JSONObject(response)

        if (jsonObject.getBoolean("status"))
        {
            binding.loader.visibility = View.GONE

            val gson = Gson()
            // getString returns the "data" value as JSON text, which Gson maps to an array of
            // CommentModel.
            val data = gson.fromJson(jsonObject.getString("data"), Array<CommentModel>::class.java)

            // Replaces, so a repeated response (the view built again) shows each comment once.
            list.clear()
            list.addAll(data)
            // The adapter was built over this same list instance, so changing the list in place
            // and notifying the adapter is enough to refresh the rows.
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
