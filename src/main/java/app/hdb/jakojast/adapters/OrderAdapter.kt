/*
 * Shows a list of orders in a RecyclerView, one row per OrderItem, and lets the list be narrowed
 * by whether orders are passed. The constructor stores the given list as both orders, which rows
 * are drawn from, and allOrders, which the filter reads. Until a filter result replaces orders,
 * both names point at one list, so add and delete change both. Each row binds its texts and image
 * in onBindViewHolder, opens OrderDetailsActivity with the tapped order, and hands the "more"
 * view's order to paymentRequest for subclasses.
 */
package app.hdb.jakojast.adapters

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.OrderDetailsActivity
import app.hdb.jakojast.databinding.ListOrderRowBinding
import app.hdb.jakojast.models.OrderItem
import com.bumptech.glide.Glide

open class OrderAdapter : RecyclerView.Adapter<OrderAdapter.OrderViewHolder> , Filterable {
    private var activity: Activity
    /**
     * Highest position setAnimation has animated so far; only rows beyond it get the scale-in.
     */
    private var lastPos = 0
    private var allOrders: ArrayList<OrderItem> = ArrayList()
    /**
     * Row layout; any layout given must hold the views ListOrderRowBinding binds, since every
     * holder binds to it.
     */
    private var layout = R.layout.list_order_row
    private val inflater: LayoutInflater
    private var orders: ArrayList<OrderItem>

    constructor(activity: Activity, data: ArrayList<OrderItem>) {
        inflater = LayoutInflater.from(activity)
        orders = data
        this.activity = activity
        allOrders = orders
    }

    /**
     * Same as the two-argument constructor, but rows are inflated from the given layout.
     */
    constructor(activity: Activity, data: ArrayList<OrderItem>, layout: Int)  : this(activity, data){
        Log.d("hdb---", "" + data.size)
        this.layout = layout
    }

    /**
     * Removes from the list rows are drawn from; after a non-empty filter this is the filtered
     * copy, not allOrders.
     */
    fun delete(position: Int) {
        orders.removeAt(position)
        notifyItemRemoved(position)
    }

    fun add(stuff: OrderItem) {
        orders.add(stuff)
        // After the add, itemCount is the new size, so itemCount - 1 is the new row: 3 rows become
        // 4, and position 3 is announced.
        notifyItemInserted(itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val item = orders[position]
        holder.binding.orderPrice.setText(item.price)
        holder.binding.residName.setText(item.name)
        holder.binding.orderDate.setText(item.date)
        holder.binding.orderStatus.setText(item.status)
        holder.binding.orderCheckIn.setText("تاریخ ورود: " + item.checkIn)

        holder.binding.orderId.setText("شماره پیگیری : #" + item.id)

        // The row's earlier load is cleared, which puts back its placeholder; Glide then loads only
        // a non-null, non-empty image.
        Glide.with(holder.itemView).clear(holder.binding.orderImage)
        if (item.img != null) {

            if (item.img!!.length > 0) {
                Glide.with(holder.itemView)
                    .load(item.img)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.binding.orderImage)
            }
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ListOrderRowBinding

        init {
            binding = ListOrderRowBinding.bind(itemView)
            itemView.setOnClickListener(View.OnClickListener {
                val intent = Intent(activity, OrderDetailsActivity::class.java)
                // adapterPosition is read at tap time, so the order sent is the one at the row's
                // current place.
                intent.putExtra("order", orders[adapterPosition])
                activity.startActivity(intent)
            })
            binding.more.setOnClickListener { paymentRequest(orders[adapterPosition]) }
        }
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // Rows at or below lastPos are skipped; the scale grows from 0 to full size around a pivot
        // at half width and 80% height over 300 ms.
        if (position > lastPos) {
            val animation = ScaleAnimation(
                0f,
                1.0f,
                0f,
                1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,
                .5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                .8f
            )
            animation.duration = 300
            viewToAnimate.startAnimation(animation)
            lastPos = position
        }
    }

    override fun getFilter(): android.widget.Filter {
        return object :android.widget.Filter(){
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                var filteredList: ArrayList<OrderItem> = ArrayList()
                // "1" keeps passed orders, any other non-empty constraint keeps the rest
                var onlyPassed : Boolean = charSequence == "1"
                // An empty constraint reuses allOrders itself, so orders and allOrders become one
                // list again; for example "1" keeps orders with isPassed true, and "0" keeps those
                // with it false.
                if (charSequence.length.equals(0)) {
                    filteredList = allOrders
                }
                else {
                    allOrders.forEach {
                        if (it.isPassed == onlyPassed) filteredList.add(it)
                    }
                    }
                // orders is replaced in publishResults, on the main thread, just before the full
                // rebind.
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return   filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                orders = filterResults.values as ArrayList<OrderItem>
                notifyDataSetChanged()
            }

        }
    }

    /**
     * Called from a row's "more" view. Does nothing here; subclasses override it to act on an order.
     */
    open fun paymentRequest(orderItem: OrderItem){

    }



}
