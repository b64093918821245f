/*
 * Shows a list of selectable rules in a RecyclerView and turns the selection back into JSON:
 * setData fills the shared rules list that onCreateView hands to the adapter, and getData reads
 * the selected flags back out as an array of ids.
 */
package app.hdb.jakojast.activities.host.addNew.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.hdb.jakojast.adapters.AmenitiesEditAdapter
import app.hdb.jakojast.databinding.FragmentRulesBinding
import app.hdb.jakojast.models.AmenitiesModel
import com.google.gson.Gson
import org.json.JSONArray

class RulesFragment : Fragment() {
    var binding: FragmentRulesBinding? = null
    var rulesData: JSONArray? = null
    private val rules: ArrayList<AmenitiesModel> = ArrayList()
    private lateinit var rulesAdapter: AmenitiesEditAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRulesBinding.inflate(layoutInflater, container, false)

        rulesAdapter = AmenitiesEditAdapter(rules)
        binding?.recyclerView?.adapter = rulesAdapter

        return binding!!.root
    }

    fun setData(rulesData: JSONArray?) {
        this.rulesData = rulesData
        // Each call appends to the list, so calling it again adds the entries a second time.
        rules.addAll(Gson().fromJson(rulesData.toString(), Array<AmenitiesModel>::class.java))
    }

    fun getData(): JSONArray {
        val json = JSONArray()
        // Only items with selected set contribute their id, in list order; with none selected the
        // result is an empty array.
        rules.forEach {
            if (it.selected) {
                json.put(it.id)
            }
        }
        return json
    }
}
