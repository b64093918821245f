/*
 * Edits a listing's price settings and converts them to and from JSON. Data passed to setData
 * before the view exists waits in priceData and is applied in onCreateView; after that, setData
 * applies it at once. loadData and getData use the same keys and the same spinner mappings, so
 * values written by getData load back into the same selections.
 */
package app.hdb.jakojast.activities.host.addNew.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.hdb.jakojast.databinding.FragmentPricesBinding

import org.json.JSONException
import org.json.JSONObject

class PricesFragment : Fragment() {
    /**
     * Null until onCreateView runs; setData uses it to decide whether to fill the fields now.
     */
    var binding: FragmentPricesBinding? = null
   var priceData: JSONObject? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPricesBinding.inflate(layoutInflater, container, false)
        if(priceData != null) {
            loadData()
        }
        return binding!!.root
    }


    fun setData(data: JSONObject?) {
        priceData = data
        if (binding == null) return

        loadData()
    }

    /**
     * Needs all five keys; getString throws JSONException if any of them is missing.
     */
    private fun loadData() {
        binding?.addPrice?.setText(priceData!!.getString("price"))

        val discountType = priceData!!.getString("discount_type")

        binding?.salePrice?.setText(priceData!!.getString("sale_price"))
        // Only "percent" selects position 0; any other value, such as "fixed", selects position 1.
        binding?.offType?.setSelection(if (discountType == "percent") 0 else 1)
        binding?.discountRate?.setText(priceData!!.getString("discount_rate"))
        val cancel = priceData!!.getString("cancel")
        // "on" selects position 1; any other value selects position 0.
        binding?.cancel?.setSelection(if (cancel == "on") 1 else 0)


    }

    @Throws(JSONException::class)
    fun getData(): JSONObject {
        val obj = JSONObject()
        obj.put("price", binding?.addPrice!!.text.toString().trim())
        obj.put("sale_price", binding?.salePrice!!.text.toString().trim())
        // Position 0 is written as "percent", and any other position as "fixed", matching what
        // loadData expects.
        obj.put("discount_type", if (binding?.offType!!.selectedItemPosition == 0) "percent" else "fixed")
        obj.put("discount_rate", binding?.discountRate!!.text.toString().trim())
        obj.put("cancel", if (binding?.cancel!!.selectedItemPosition == 0) "off" else "on")

        return obj
    }


}
