/*
 * Shows a vertical list of home-screen rows, where each row is a banner image, a two-image grid,
 * or a titled list of residences drawn by a nested ResidencesListAdapter. getItemViewType turns a
 * row's type string into a view type, onCreateViewHolder inflates the matching layout and attaches
 * the "more" click handlers, and onBindViewHolder loads images or builds the nested list. Banner
 * and grid controls pass a JSON link string to loadLink, which opens a category through showMore,
 * opens the details screen for a product, or launches a view intent for a URL. List rows hand the
 * whole row to showMore, which subclasses must implement.
 */
package app.hdb.jakojast.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.hdb.jakojast.R
import app.hdb.jakojast.activities.details.ResidenceDetailsActivity
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.models.ResidenceRowModel

import com.bumptech.glide.Glide

import org.json.JSONException
import org.json.JSONObject

abstract class ResiRowAdapter(private val context: Context, private val residenceRowModels: ArrayList<ResidenceRowModel>) :
    RecyclerView.Adapter<ResiRowAdapter.RowViewHolder>() {
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to be distinct from one another.
     */
    private val TYPE_NORMAL = 1
    private val TYPE_BANNER = 2
    private val TYPE_GRID = 3
    private val INFINITE_GRID = 4
    private val INFINITE_LIST = 5
    private val inflater: LayoutInflater

    /**
     * The checks run in order: "banner" and "grid" must match the whole type ignoring case, while
     * any type containing "infinite_list" (case-sensitive) becomes INFINITE_LIST, so
     * "home_infinite_list" gives 5; a null or other type gives TYPE_NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        if (residenceRowModels[position].type.equals(
                "banner",
                ignoreCase = true
            )
        ) return TYPE_BANNER
        if (residenceRowModels[position].type.equals(
                "grid",
                ignoreCase = true
            )
        ) return TYPE_GRID
        if (residenceRowModels[position].type?.contains("infinite_list") == true) return INFINITE_LIST
        return TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        if (viewType == TYPE_BANNER) {
            val view = inflater.inflate(R.layout.list_banner_index, parent, false)
            val holder = RowViewHolder(view)
            // The handlers read holder.adapterPosition at click time rather than capturing a bind
            // position, so a recycled holder opens the row it currently shows.
            holder.more.setOnClickListener {
                loadLink(
                    residenceRowModels[holder.adapterPosition].extraField
                )
            }
            return holder
        }
        if (viewType == TYPE_GRID) {
            val view = inflater.inflate(R.layout.list_grid_index, parent, false)
            val holder = RowViewHolder(view)
            holder.more.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        loadLink(
                            residenceRowModels[holder.adapterPosition].extraField
                        )
                    }
                }
            )
            // The grid layout has a second "more" control tied to the second image; it opens
            // extraField2 instead of extraField.
            holder.itemView.findViewById<View>(R.id.row_more2).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        loadLink(
                            residenceRowModels[holder.adapterPosition].extraField2
                        )
                    }
                }
            )
            return holder
        }
        if (viewType == INFINITE_LIST) {
            val view = inflater.inflate(R.layout.list_index_infinite_grid, parent, false)
            val holder = RowViewHolder(view)
            holder.more.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    showMore(residenceRowModels[holder.adapterPosition])
                }
            })
            return holder
        }
        val view = inflater.inflate(R.layout.list_index_products_row, parent, false)
        val holder = RowViewHolder(view)
        holder.more.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showMore(residenceRowModels[holder.adapterPosition])
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val model = residenceRowModels[position]
        // The type string is tested again here instead of using the view type; banner and grid
        // rows only load their images, and every other row fills the title and the nested list.
        if (residenceRowModels[position].type.equals(
                "banner",
                ignoreCase = true
            )
        ) {
            Glide.with(context).load(model.image).into(
                holder.itemView.findViewById(R.id.banner_image) as ImageView
            )
        } else if (residenceRowModels[position].type.equals(
                "grid",
                ignoreCase = true
            )
        ) {
            Glide.with(context).load(model.image).into(
                holder.itemView.findViewById(R.id.banner_image) as ImageView
            )
            Glide.with(context).load(model.image2).into(
                holder.itemView.findViewById(R.id.banner_image2) as ImageView
            )
        } else {
            val type = model.type
            holder.title.text = model.title
            val list = model.residenceModels
            val viewId: Int
            // Only an exact, case-insensitive "infinite_list" gets a vertical list with the
            // list_prod_index item layout; every other titled row scrolls horizontally with
            // reverseLayout true, so its items are laid out from the end side.
            if (type.equals("infinite_list", ignoreCase = true)) {
                viewId = R.layout.list_prod_index
                holder.recycler.layoutManager = LinearLayoutManager(context)
            } else {
                viewId = R.layout.list_hor_prod_index
                holder.recycler.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            }
            // A new nested adapter is created on each bind, and its item clicks are sent to
            // startDetailsActivity.
            val adapter: ResidencesListAdapter =
                object : ResidencesListAdapter(context, list, viewId) {
                    override fun onClicked(currentResidence: ResidenceModel) {
                        startDetailsActivity(currentResidence)
                    }
                }
            holder.recycler.setAdapter(adapter)
            holder.recycler.setHasFixedSize(true)
            holder.recycler.setItemViewCacheSize(20)
            holder.recycler.setDrawingCacheEnabled(true)
            holder.recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        }
    }

    override fun getItemCount(): Int {
        return residenceRowModels.size
    }

    inner class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These stay uninitialised when the inflated layout lacks the view; onBindViewHolder
         * touches them only for rows that are neither banner nor grid, and reading them on any
         * other holder throws.
         */
        lateinit var recycler: RecyclerView
        lateinit var title: TextView
        var more: View

        init {
            // Grid rows hold neither a list nor a title.
            itemView.findViewById<RecyclerView?>(R.id.rowRecycler)?.let { recycler = it }
            itemView.findViewById<TextView?>(R.id.row_title)?.let { title = it }
            // Every layout inflated by this adapter must contain row_more, because the non-null
            // property cannot take a missing view.
            more = itemView.findViewById(R.id.row_more)
        }
    }

    /**
     * The details screen receives the residence under the "item" extra.
     */
    internal fun startDetailsActivity(residence: ResidenceModel?) {
        val intent = Intent(context, ResidenceDetailsActivity::class.java)
        intent.putExtra("item", residence)
        context.startActivity(intent)
    }

    abstract fun showMore(residenceRowModel: ResidenceRowModel?)
    /**
     * The link is expected to be JSON with "type", "id" and "title" keys, for example
     * {"type":"product","id":"42","title":"A"}, which opens details for ResidenceModel(42, "A").
     * Null or empty links are ignored, a missing key raises a JSONException that is printed, and
     * an unknown type does nothing.
     */
    private fun loadLink(link: String?) {
        if (link != null && !link.isEmpty()) {
            try {
                val json = JSONObject(link)
                val type = json.getString("type")
                val id = json.getString("id")
                val title = json.getString("title")
                if (type.equals("category", ignoreCase = true)) {
                    // For a category, a row model carries the title, and the id becomes its slug,
                    // so showMore can load that category.
                    showMore(ResidenceRowModel().also { it.title = title; it.slug = id })
                } else if (type.equals("product", ignoreCase = true)) {
                    startDetailsActivity(ResidenceModel(id.toInt(), title))
                } else if (type.equals("link", ignoreCase = true)) {
                    // For a plain link, the id field holds the URI to open.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(id))
                    context.startActivity(intent)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs once at construction, so the inflater is ready for every onCreateViewHolder call.
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
