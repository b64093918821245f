/*
 * Shows amenities parsed from a JSON array and returns the ids of the selected ones. The same
 * `amenities` list feeds both `AmenitiesEditAdapter` and `getData`, so both read the same models
 * and their selected flags.
 */
package app.hdb.jakojast.activities.host.addNew.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.hdb.jakojast.adapters.AmenitiesEditAdapter
import app.hdb.jakojast.databinding.FragmentAumentiesBinding
import app.hdb.jakojast.models.AmenitiesModel

import com.google.gson.Gson

import androidx.fragment.app.Fragment

import org.json.JSONArray

class AumentiesFragment : Fragment() {
    var binding: FragmentAumentiesBinding? = null
    private lateinit var amenitiesAdapter:AmenitiesEditAdapter
    var amenitiesData: JSONArray? = null
    private val amenities = ArrayList<AmenitiesModel>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAumentiesBinding.inflate(layoutInflater, container, false)
        amenitiesAdapter = AmenitiesEditAdapter(amenities)
        binding!!.recyclerView.adapter = amenitiesAdapter

        return binding!!.root
    }

    /**
     * Appends rather than replaces, so calling it twice adds the entries again.
     */
    fun setData(amenitiesData: JSONArray?) {
        this.amenitiesData = amenitiesData
        val gson = Gson()
        val list = gson.fromJson(amenitiesData.toString(), Array<AmenitiesModel>::class.java)
        amenities.addAll(list)
    }

    /**
     * Builds a new array with one id per selected amenity, in list order; if nothing is selected,
     * the array is empty.
     */
    fun getData():JSONArray{
        val ret = JSONArray()
        amenities.forEach { amenity ->
            if (amenity.selected)
                ret.put(amenity.id)
        }
        return ret
    }

}
