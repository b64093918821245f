/*
 * Shows amenities as checkboxes and writes each tick back into the list the adapter was given, so
 * the caller can read every model's selected flag afterwards. Each holder receives that list when
 * it is created, and its listener finds the model by the holder's current adapter position.
 * onBindViewHolder sets the checkbox label and state from the model and decides whether the icon
 * is shown.
 */
package app.hdb.jakojast.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.hdb.jakojast.R
import app.hdb.jakojast.databinding.ListAmenitiesEditItemBinding
import app.hdb.jakojast.models.AmenitiesModel

import com.bumptech.glide.Glide

import java.util.ArrayList

class AmenitiesEditAdapter(val amen: ArrayList<AmenitiesModel>) :
    RecyclerView.Adapter<AmenitiesEditAdapter.AmenitiesViewHolder>() {

    class AmenitiesViewHolder(itemView: View,amen: ArrayList<AmenitiesModel>) : RecyclerView.ViewHolder(itemView) {
        val binding = ListAmenitiesEditItemBinding.bind(itemView)
        init {
            // keep the model's selection in sync with the checkbox
            binding.isChecked.setOnCheckedChangeListener { _, checked ->
                amen[adapterPosition].selected = checked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenitiesViewHolder {

        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_amenities_edit_item, parent, false)
        return AmenitiesViewHolder(view,amen)
    }

    override fun getItemCount(): Int = amen.size

    override fun onBindViewHolder(holder: AmenitiesViewHolder, position: Int) {

            val model = amen[position]
            holder.binding.isChecked.text = model.name
            holder.binding.isChecked.isChecked = model.selected
            // A null or empty icon leaves the icon view as it was; the value "none" hides it, and
            // any other value makes it visible and loads it with Glide.
            if (!model.icon.isNullOrEmpty()){
                if (model.icon == "none"){
                    holder.binding.icon.visibility = View.GONE
                }
                else {
                    holder.binding.icon.visibility = View.VISIBLE
                    Glide.with(holder.itemView.context).load(model.icon)
                        .into(holder.binding.icon)
                }
            }

    }


}
