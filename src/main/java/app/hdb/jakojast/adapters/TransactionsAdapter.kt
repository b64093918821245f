/*
 * Shows transaction records in a RecyclerView, with each row inflated from list_trans_item and
 * filled from the TransactionItem at the same index. A row shows the description, status, price
 * text and date. The pic text view appears only when the item has a picture name, and tapping it
 * opens that picture through an external viewer.
 */
package app.hdb.jakojast.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.hdb.jakojast.R
import app.hdb.jakojast.models.TransactionItem

class TransactionsAdapter(private val transactionItems: ArrayList<TransactionItem>) : RecyclerView.Adapter<TransactionsAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_trans_item, parent, false)

        return MyViewHolder(itemView)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = transactionItems[position]
        holder.desc.text = item.desc
        holder.status.text = item.status
        holder.price.text = item.priceStr
        // The date follows a fixed Persian label that is written into the string itself rather
        // than taken from resources.
        holder.date.text = "پرداخت رزرو :${item.date}"
        // Null, empty and whitespace-only picture names hide the view, so only rows with a picture
        // name show a tappable pic view.
        holder.pic.visibility = if (item.pic != null && item.pic.isNotBlank()) View.VISIBLE else View.GONE

        holder.pic.setOnClickListener {

            val intent =  Intent(Intent.ACTION_VIEW).apply {
                // The picture name is appended to a fixed base address and sent to whatever app
                // handles ACTION_VIEW for that URI.
                data = Uri.parse("https://files.example/${item.pic}")
            }

            holder.itemView.context.startActivity(intent)

        }
    }


    override fun getItemCount(): Int {

        return transactionItems.size
    }

    /**
     * Finds the five row views once per inflated row, so binding only has to set their text.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var desc: TextView = itemView.findViewById(R.id.trans_desc)
        var status: TextView = itemView.findViewById(R.id.income_status)
        var price: TextView = itemView.findViewById(R.id.trans_price)
        var date: TextView = itemView.findViewById(R.id.income_date)
        var pic: TextView = itemView.findViewById(R.id.pic)




    }
}
