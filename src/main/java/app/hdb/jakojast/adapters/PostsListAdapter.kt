/*
 * Shows residences in a RecyclerView using a layout chosen by the caller, with a favourite toggle
 * backed by DataSourceAdapter and a title search. Rows are drawn from list, while listNoFilter
 * keeps the list passed in. Both start as that same list, and the filter swaps list for a matching
 * subset or back to the full one. Subclasses supply onClicked, which receives the residence of a
 * tapped row. Views other than the title and image are optional in the layout, and each bind step
 * skips any that is absent.
 */
package app.hdb.jakojast.adapters

import android.annotation.SuppressLint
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

abstract class PostsListAdapter(
    private val context: Context,
    data: MutableList<ResidenceModel>,
    private val layoutId: Int
) :
    RecyclerView.Adapter<PostsListAdapter.ProductViewHolder>(), Filterable {
    private val inflater = LayoutInflater.from(context)
    /**
     * Filter source; filtering never changes it, only which list the list property refers to.
     */
    private val listNoFilter: MutableList<ResidenceModel> = data
    var list: MutableList<ResidenceModel>
        private set
    private val db = DataSourceAdapter(context)
    abstract fun onClicked(currentProduct: ResidenceModel)
    private var hidePrice: Boolean = false

    init {
        list = data
    }

    constructor(context: Context, data: MutableList<ResidenceModel>, layoutId: Int, hidePrice: Boolean) : this(context, data, layoutId) {
        this.hidePrice = hidePrice
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * name and image are non-null properties, so the layout must contain list_prod_title and
         * list_prod_image, or creating a holder throws.
         */
        var name: TextView
        /**
         * The remaining views may be missing from a layout; findViewById then gives null and
         * binding leaves them out.
         */
        var price: TextView?
        var rating: TextView?
        var reviews: TextView?
        var location: TextView?
        var fave: ImageView?
        var image: ImageView
        var isInstant: LinearLayoutCompat?
        var qty: TextView?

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

            itemView.setOnClickListener { view: View ->
                onClicked(list[adapterPosition])
            }

            fave?.setOnClickListener {
                // Toggles the favourite state in the database: a stored id is deleted, otherwise
                // the whole model is added. The icon is set at once, and notifyItemChanged rebinds
                // the row, which reads the state from the database again.
                val model = list[adapterPosition]
                var add: Boolean
                if (db.isStuffFav(model.id)) {
                    db.deleteFavStuff(model.id)
                    add = false
                } else {
                    db.addFavStuff(model)
                    add = true
                }
                fave!!.setImageResource(if (add) R.drawable.ic_heart_filled else R.drawable.ic_heart)
                notifyItemChanged(adapterPosition)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(inflater.inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // The position argument indexes list: the holder's adapter position can lag pending updates.
        var r: ResidenceModel = list[position]
        holder.name.text = r.title
        if (holder.price != null) {
            holder.price?.text = Utilities.addMoneyAndPrefixDivider(r.price)
        }
        if (holder.location != null) {
            holder.location?.text = r.location
        }
        // A rating of "0" shows the layout's "-".
        if (holder.rating != null) {
            holder.rating!!.text = if (r.rates != "0") r.rates else "-"
        }
        if (holder.reviews != null) {
            // A count of 0 or less shows nothing; a count of 5 shows "(5)".
            holder.reviews?.text = if (r.review_count > 0) "(" + r.review_count + ")" else ""
        }
        // The heart is read from the database on each bind, so a recycled row shows this
        // residence's state rather than the previous one's.
        holder.fave?.setImageResource(
            if (db.isStuffFav(r.id)) R.drawable.ic_heart_filled else R.drawable.ic_heart
        )

        // isInstant must be non-null here, since the !! throws otherwise; true shows the instant
        // badge, and false removes it from the layout.
        holder.isInstant?.visibility = if (r.isInstant!!) View.VISIBLE else View.GONE
        // With a non-empty quantity, the row shows "<quantity> شب" and re-formats price with
        // addMoneyDivider, replacing the text set above; an empty one hides the quantity.
        if (!r.quantity.equals("") && holder.qty != null) {
            holder.qty?.visibility = View.VISIBLE
            holder.qty?.text = r.quantity + " شب"
            holder.price?.text = Utilities.addMoneyDivider(r.price)
        } else {
            holder.qty?.visibility = View.GONE
        }
        if (r.featured_photo != null) {
            Glide.with(context)
                .load(r.featured_photo)
                .placeholder(R.drawable.placeholder)
                .centerInside()
                .into(holder.image)
        } else {
            // Clearing the row's earlier load puts back its placeholder.
            Glide.with(context).clear(holder.image)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                var filterList: MutableList<ResidenceModel>
                val constraint = charSequence.toString()
                // Constraints shorter than 2 characters give the full list. Longer ones keep
                // titles containing the constraint, with both lowercased in the default locale;
                // for example "vi" matches "Villa".
                filterList = if (constraint.length >= 2) {
                    val filteredList: MutableList<ResidenceModel> = ArrayList()
                    for (item in listNoFilter) {
                        if (item.title.lowercase(Locale.getDefault()).contains(constraint.lowercase(Locale.getDefault()))) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                } else {
                    listNoFilter
                }
                val filterResults = FilterResults()
                filterResults.values = filterList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                list = filterResults.values as MutableList<ResidenceModel>
                notifyDataSetChanged()
            }

        }

    }
}
