/*
 * Renders a mixed list of header rows and field rows, picking the layout by whether each entry is
 * a FieldItem. A field row shows its value, or a prompt built from its title when the value is
 * empty. Clicking a field row stores its position in lastSelected and calls onEdit, which
 * subclasses override. Callers then write the edited value back by id or by the stored position,
 * and the list is refreshed. When disableClickable is set through the secondary constructor, rows
 * are display-only.
 */
package app.hdb.jakojast.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.hdb.jakojast.R
import app.hdb.jakojast.models.FieldHeaderItem
import app.hdb.jakojast.models.FieldItem

open class UserMngAdapter(context: Context, items: ArrayList<FieldHeaderItem>): RecyclerView.Adapter<UserMngAdapter.UserMagViewHolder>() {

    private val context : Context
    private  val items : ArrayList<FieldHeaderItem>

    /**
     * View type for rows that are not FieldItem; field rows use 1, as set in getItemViewType.
     */
    private val TYPE_HEADER = 2

    private val layoutInflater : LayoutInflater
    private var disableClickable = false

    /**
     * Adapter position of the most recently clicked field row; it stays -1 until a click happens.
     */
    private var lastSelected = -1

    constructor(context: Context, items: ArrayList<FieldHeaderItem>, disableClickable: Boolean):this(context, items) {
        this.disableClickable = disableClickable
    }

    init{
        this.context = context
        this.items = items
        layoutInflater = LayoutInflater.from(context)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserMagViewHolder {

        val holder: UserMagViewHolder
        if(viewType == TYPE_HEADER){
            val view = layoutInflater.inflate(R.layout.list_field_header_row,parent, false)
            holder = UserMngHeaderViewHolder(view)
        }else {
            val view = layoutInflater.inflate(R.layout.list_field_row, parent, false)

            // Display-only rows are made neither clickable nor focusable, so they give no touch
            // feedback.
            view.isClickable = !disableClickable
            view.isFocusable = !disableClickable

            holder = UserMagViewHolder(view)
        }


        return holder
    }

    override fun onBindViewHolder(holder: UserMagViewHolder, pos: Int) {

        val index = holder.adapterPosition

        val item = items[index]

        holder.title?.text = item.title

        if(item is FieldItem)
        {
            // An empty value shows a prompt made by formatting the title into a fixed template;
            // the stored value itself stays empty here.
            holder.value?.text = (if(item.value.isEmpty()) {
                String.format(
                    "برای وارد کردن %s کلیک کنید.",
                    item.title
                )
            }else item.value)

            holder.value?.setTextColor(item.color)


                if(!disableClickable) {
                    holder.itemView.setOnClickListener{
                        // The position is read when the click happens rather than when the row is
                        // bound, so it follows rows that have moved since binding.
                        lastSelected = holder.adapterPosition
                        this.onEdit(item)
                    }
                }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is FieldItem) 1 else TYPE_HEADER
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateLastSelected(id: String?, value: String) {

        val itemCount = items.size

        for(i in 0 until itemCount) {

            // The id match ignores case, and only the first matching row is updated.
            if(items[i].id.equals(id, true))
            {
                val item = items[i] as FieldItem
                // Unlike binding, this stores the prompt text in the model when the value is
                // empty, so afterwards the row's value is no longer empty.
                item.value = value.ifEmpty {  String.format(
                    "برای وارد کردن %s کلیک کنید.",
                    item.title
                )}

                notifyItemChanged(items.indexOf(item))


                break;
            }
        }
    }

    fun updateLastSelected(value: String){

        val item = items[lastSelected]
        item as FieldItem
        item.value = value.ifEmpty {  String.format(
            "برای وارد کردن %s کلیک کنید.",
            item.title
        )}
        // Refreshes the whole list rather than only the edited row.
        notifyDataSetChanged()

    }

    fun updateLastNextSelected(value: String?){

        // Targets the row just after the last clicked one; for example, lastSelected 3 updates row
        // 4.
        val item = items[lastSelected + 1] as FieldItem
        item.value = value
        notifyDataSetChanged()

    }

    /**
     * Called on each field row click; the default does nothing.
     */
    open fun onEdit(item: FieldItem){

    }

    open class UserMagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView? = itemView.findViewById(R.id.user_msg_rowtitle)
        var value: TextView? = itemView.findViewById(R.id.user_msg_rowvalue)

    }

    /**
     * Header rows point title at the header text view, while value keeps whatever the base lookup
     * found in the header layout; the safe calls during binding tolerate a missing view.
     */
    class UserMngHeaderViewHolder(itemView: View) : UserMagViewHolder(itemView) {
        var icon: ImageView = itemView.findViewById(R.id.user_msg_icon)

        init {

            title = itemView.findViewById(R.id.user_msg_header)

        }

    }
}
