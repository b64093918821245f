/*
 * Edits the general details of a residence listing: title, descriptions, capacities, room counts,
 * size and a publish/draft status. Data can come in through setData before or after the view
 * exists. Whichever happens last fills the form through loadData. getData reads the form back into
 * a JSON object, and the preview button opens the details screen for the loaded residence.
 */
package app.hdb.jakojast.activities.host.addNew.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.details.ResidenceDetailsActivity
import app.hdb.jakojast.databinding.FragmentGeneralBinding
import app.hdb.jakojast.models.ResidenceModel
import ir.talrolor.ostaadapp.utils.Utilities
import org.json.JSONObject

class GeneralFragment : Fragment() {
    var title = ""
    /**
     * Holds either "draft" or "publish". It is sent as-is by getData and flipped by each tap on
     * the status button.
     */
    var status = "draft"
    /**
     * Stays 0 until loadData reads an "id", so a preview before any data opens the details screen
     * with id 0.
     */
    var residId = 0
    var binding: FragmentGeneralBinding? = null
    var generalData: JSONObject? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGeneralBinding.inflate(layoutInflater, container, false)
        // Fills the form here when setData was called before the view existed.
        if (generalData != null)
            loadData()
        binding?.status?.setOnClickListener {
            setStatusButton()
        }
        binding?.preview?.setOnClickListener {
            val intent = Intent(requireContext(), ResidenceDetailsActivity::class.java)
            // Uses the title stored at load time, not whatever is currently typed in the title
            // field.
            intent.putExtra("item", ResidenceModel(residId, title))
            startActivity(intent)
        }
        return binding!!.root
    }

    fun setStatusButton() {
        // Any value other than "publish" switches to the published look and value.
        if (status == "publish") {
            binding?.status?.setBackgroundResource(R.drawable.selector_rounded_red)
            binding?.status?.text =  "وضعیت اقامتگاه: غیرفعال"
            status = "draft"
        } else {
            binding?.status?.setBackgroundResource(R.drawable.selector_rounded_green)
            binding?.status?.text =  "وضعیت اقامتگاه: فعال"
            status = "publish"
        }
    }

    fun setData(data: JSONObject?) {
        generalData = data
        // Before onCreateView the data is only stored and is applied later by onCreateView.
        if (binding == null)
            return
        loadData()
    }

    fun loadData() {
        // Needs non-null data with every key present: a missing key makes getString throw
        // JSONException, and setData(null) after view creation fails here.
        binding?.addTitle?.setText(generalData!!.getString("title"))
        binding?.addDesc?.setText(Utilities.removeHtmlTags(generalData!!.getString("desc")))
        binding?.addShort?.setText(Utilities.removeHtmlTags(generalData!!.getString("excerpt")))
        binding?.addCapacity?.setText(generalData!!.getString("capacity"))
        binding?.addCapacityAdult?.setText(generalData!!.getString("adult"))
        binding?.addCapacityChild?.setText(generalData!!.getString("child"))
        binding?.addBed?.setText(generalData!!.getString("bed"))
        binding?.addBath?.setText(generalData!!.getString("bath"))
        binding?.addRoomSize?.setText(generalData!!.getString("size"))
        title = generalData!!.getString("title")
        // setStatusButton toggles, so it starts from the other state to land on the loaded one.
        status = if (generalData!!.getString("status") == "publish") "draft" else "publish"
        residId = generalData!!.getInt("id")
        setStatusButton()
    }

    /**
     * Only valid once the view exists, since each binding access is forced with !!. Every field,
     * numeric ones included, is sent as a string.
     */
    fun getData(): JSONObject {
        val jobj = JSONObject()
        jobj.put("title", binding?.addTitle!!.text.toString())
        jobj.put("desc", binding?.addDesc!!.text.toString())
        jobj.put("excerpt", binding?.addShort!!.text.toString())
        jobj.put("capacity", binding?.addCapacity!!.text.toString())
        jobj.put("adult", binding?.addCapacityAdult!!.text.toString())
        jobj.put("child", binding?.addCapacityChild!!.text.toString())
        jobj.put("bed", binding?.addBed!!.text.toString())
        jobj.put("bath", binding?.addBath!!.text.toString())
        jobj.put("size", binding?.addRoomSize!!.text.toString())
        jobj.put("status", status)
        return jobj
    }
}
