/*
 * Binds a list of residences into item views inflated from a caller-chosen layout, shows a
 * favourite heart backed by DataSourceAdapter, and filters the list by title. The original list is
 * kept in listNoFilter while list holds what is shown; the Filter builds a new list from the
 * original and swaps it in before redrawing. Item layouts differ, so the holder treats most views
 * as optional and binding skips any that are absent. Item clicks go to the subclass's onClicked,
 * and heart clicks toggle the stored favourite.
 */
package app.hdb.jakojast.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import app.hdb.jakojast.R
import app.hdb.jakojast.database.DataSourceAdapter
import app.hdb.jakojast.models.ResidenceModel

import com.bumptech.glide.Glide

import ir.talrolor.ostaadapp.utils.Utilities

import java.util.Locale

abstract class ResidencesListAdapter(private val context: Context, data: List<ResidenceModel>, private val layoutId: Int) :
    RecyclerView.Adapter<ResidencesListAdapter.ProductViewHolder>(), Filterable {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    abstract fun onClicked(currentResidence: ResidenceModel)

    /**
     * Filtering always starts from this untouched list, so widening or clearing a query brings
     * back items that an earlier query removed.
     */
    private val listNoFilter: List<ResidenceModel> = data
    var list: List<ResidenceModel> = data
        private set
    private val db: DataSourceAdapter = DataSourceAdapter(context)
    private var hidePrice: Boolean = false

    constructor(context: Context, data: List<ResidenceModel>, layoutId: Int, hidePrice: Boolean) :
            this(context, data, layoutId) {
        this.hidePrice = hidePrice
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = inflater.inflate(layoutId, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val model = list[position]

        // The positional destructuring depends on the order of ResidenceModel's components; the
        // fifth one is skipped.
        val (id, name, location, price, _, reviews, rating, image, qty, isInstant) = model

        holder.name.text = name

        // The price is first formatted with addMoneyAndPrefixDivider, and addMoneyDivider replaces
        // it further down when a quantity is shown.
        holder.price?.text = Utilities.addMoneyAndPrefixDivider(price)
        if (holder.location != null)
            holder.location!!.text = location

        if (holder.rating != null)
            // A rating of exactly "0" is shown as "-".
            holder.rating!!.text = if (rating != "0") rating else "-"

        if (holder.reviews != null) {
            // A count of 12 shows as "(12)"; zero or negative shows nothing.
            if (reviews > 0)
                holder.reviews!!.text = "($reviews)"
            else
                holder.reviews!!.text = ""
        }


        if (holder.fave != null)
            // The favourite state is read from the database on every bind, so the heart follows
            // changes made elsewhere.
            holder.fave!!.setImageResource(if (db.isStuffFav(id)) R.drawable.ic_heart_filled else R.drawable.ic_heart)

        if (holder.isInstant != null)
            // isInstant must be non-null whenever the layout contains the is_instant view.
            holder.isInstant!!.visibility = if (isInstant!!) View.VISIBLE else View.GONE

        // The quantity is shown with a fixed suffix only when it is non-empty and the layout has
        // the view; otherwise the view is hidden.
        if (qty.isNotEmpty() && holder.qty != null) {
            holder.qty!!.visibility = View.VISIBLE
            holder.qty!!.text = "$qty شب"
            holder.price?.text = Utilities.addMoneyDivider(price)
        } else
            holder.qty?.visibility = View.GONE

        // Clearing on a null image stops a recycled holder from keeping the previous item's
        // picture.
        if (image != null)
            Glide.with(context)
                    .load(image)
                    .placeholder(R.drawable.placeholder)
                    .centerInside()
                    .into(holder.image)
        else
            Glide.with(context).clear(holder.image)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Queries shorter than two characters return the full list: "a" keeps everything,
             * while "ab" keeps titles containing "ab", both lowercased with the default locale.
             */
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val charString = charSequence.toString()
                val filtered =
                        if (charString.isNotEmpty() && charString.length >= 2) {
                            val filteredList = ArrayList<ResidenceModel>()
                            for (row in listNoFilter) {
                                if (row.title.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))) {
                                    filteredList.add(row)
                                }
                            }
                            filteredList
                        } else {
                            listNoFilter
                        }

                val filterResults = Filter.FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // FilterResults.values is untyped, so it is cast back to the list built in
                // performFiltering.
                @Suppress("UNCHECKED_CAST")
                list = filterResults.values as List<ResidenceModel>
                // The whole list is redrawn, because the filtered contents can differ at any
                // position.
                notifyDataSetChanged()
            }
        }
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView
        var price: TextView?
        var rating: TextView?
        var reviews: TextView?
        var location: TextView?
        var fave: ImageView?
        var qty: TextView?
        var image: ImageView
        var isInstant: LinearLayoutCompat?

        init {
            name = itemView.findViewById(R.id.list_prod_title)
            price = itemView.findViewById(R.id.list_prod_regular_price)
            rating = itemView.findViewById(R.id.list_prod_rating)
            reviews = itemView.findViewById(R.id.list_prod_reviews)
            location = itemView.findViewById(R.id.list_prod_location)
            fave = itemView.findViewById(R.id.fave)
            qty = itemView.findViewById(R.id.list_prod_quantity)
            image = itemView.findViewById(R.id.list_prod_image)
            isInstant = itemView.findViewById(R.id.is_instant)

            itemView.setOnClickListener {
                // Math.min clamps the position, so a position beyond the end of a shrunken list
                // opens the last item.
                onClicked(list[Math.min(adapterPosition, list.size - 1)])
            }

            if (fave != null) {
                fave!!.setOnClickListener {
                    // A stored favourite is deleted; otherwise the whole model is saved.
                    val model = list[adapterPosition]

                    val fav: Boolean
                    if (db.isStuffFav(model.id)) {
                        db.deleteFavStuff(model.id)
                        fav = false
                    } else {
                        db.addFavStuff(model)
                        fav = true
                    }
                    fave!!.setImageResource(if (fav) R.drawable.ic_heart_filled else R.drawable.ic_heart)
                    // Rebinding the item reads the favourite state from the database again,
                    // keeping it in step with the icon set above.
                    notifyItemChanged(adapterPosition)
                }
            }
        }
    }
}
