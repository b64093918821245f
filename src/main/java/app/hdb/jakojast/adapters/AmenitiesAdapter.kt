/*
 * Shows a read-only list of amenities, each row holding a name and an icon that Glide loads from
 * the model's icon value. The holder binds the row layout once when it is created.
 * onBindViewHolder reads the item at the given position from the shared data list, so that list
 * must hold at least getItemCount entries while the RecyclerView uses it.
 */
package app.hdb.jakojast.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.hdb.jakojast.R
import app.hdb.jakojast.databinding.ListAmenitiesItemBinding
import app.hdb.jakojast.models.AmenitiesModel

import com.bumptech.glide.Glide

import java.util.ArrayList

class AmenitiesAdapter(val data: ArrayList<AmenitiesModel>) :
    RecyclerView.Adapter<AmenitiesAdapter.AmenitiesViewHolder>() {

    class AmenitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binding once per holder lets every later bind reuse the found views instead of looking
         * them up again.
         */
        val binding = ListAmenitiesItemBinding.bind(itemView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenitiesViewHolder {

        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_amenities_item, parent, false)
        return AmenitiesViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: AmenitiesViewHolder, position: Int) {

            val model = data[position]
            holder.binding.name.text = model.name
            // An empty icon clears the row's earlier icon instead of loading one.
            if (model.icon.isNotEmpty()){
                Glide.with(holder.itemView.context).load(model.icon)
                    .into(holder.binding.icon)
            } else {
                Glide.with(holder.itemView.context).clear(holder.binding.icon)
            }

    }


}
