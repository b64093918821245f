/*
 * Shows locations as image cards with a name and a subtitle, and opens ProductsListActivity for
 * the location that is tapped. Binding sets the texts, loads the image with Glide tied to the row
 * view, and attaches a click listener that captures the model at that position. Because the
 * listener is set again on every bind, a recycled row replaces its old listener and opens the
 * location it currently shows.
 */
package app.hdb.jakojast.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.hdb.jakojast.R
import app.hdb.jakojast.activities.ProductsListActivity
import app.hdb.jakojast.databinding.ListLocationItemBinding
import app.hdb.jakojast.models.LocationModel

import com.bumptech.glide.Glide

import java.util.ArrayList

class LocationsAdapter(
    var locations: ArrayList<LocationModel>
) : RecyclerView.Adapter<LocationsAdapter.LocationsViewHolder>() {

    class LocationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ListLocationItemBinding.bind(itemView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationsViewHolder {

        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_location_item, parent, false)
        return LocationsViewHolder(view)
    }

    override fun getItemCount(): Int = locations.size

    override fun onBindViewHolder(holder: LocationsViewHolder, position: Int) {
        val model = locations[position]
        holder.binding.locationName.text = model.name
        holder.binding.count.text = model.subtitle
        Glide.with(holder.itemView)
            .load(model.image)
            .into(holder.binding.locationImage)
        holder.binding.locationItem.setOnClickListener {
            val intent = Intent(holder.itemView.context, ProductsListActivity::class.java)
            intent.putExtra("title", model.name)
            // list type 4: products filtered by location
            intent.putExtra("type", 4)
            // The location id is sent as the "slug" extra, and its name goes in the title extra.
            intent.putExtra("slug", model.id)
            holder.itemView.context.startActivity(intent)
        }

    }
}
