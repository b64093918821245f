/*
 * Lists inquiries with their id, user, residence name, dates, formatted price and colored status,
 * and sends every row button to a single callback supplied by the caller. Each holder wires its
 * three buttons once, when it is created, passing the holder's current adapter position and a
 * fixed code: 1 for sendLink, 2 for equipped and 4 for decline. The callback gets only the
 * position, so the caller has to map it back to an inquiry itself, for example by indexing the
 * list it passed in.
 */
package app.hdb.jakojast.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.hdb.jakojast.R
import app.hdb.jakojast.databinding.ListInquiryItemBinding
import app.hdb.jakojast.models.InquiryModel

import ir.talrolor.ostaadapp.utils.Utilities

import java.util.ArrayList

class InquiriesAdapter(
    private val inquiries: ArrayList<InquiryModel>,
    val action: (Int, Int) -> Unit
) : RecyclerView.Adapter<InquiriesAdapter.InquiriesViewHolder>() {

    class InquiriesViewHolder(itemView: View, action: (Int, Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        val binding = ListInquiryItemBinding.bind(itemView)

        // action receives the item position and an action code
        init {
            binding.decline.setOnClickListener {
                action.invoke(adapterPosition, 4)
            }
            binding.equipped.setOnClickListener {
                action.invoke(adapterPosition, 2)
            }
            binding.sendLink.setOnClickListener {
                action.invoke(adapterPosition, 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InquiriesViewHolder {

        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_inquiry_item, parent, false)
        return InquiriesViewHolder(view, action)
    }

    override fun getItemCount(): Int = inquiries.size

    /**
     * The suppression silences the lint warning about building the id text by string
     * concatenation.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: InquiriesViewHolder, position: Int) {
        val model = inquiries[position]
        holder.binding.inquiryId.text = "شناسه: ${model.id}"
        holder.binding.inquiryName.text = model.username
        holder.binding.inquiryResid.text = model.name
        holder.binding.inquiryDate.text = model.date
        holder.binding.inquiryPrice.text = Utilities.addMoneyDivider(model.price)
        holder.binding.inquiryCheckin.text = model.check_in
        holder.binding.inquiryCheckout.text = model.check_out
        // The status text and the tint of its badge both come from the model; the tint is a color
        // that the model resolves using the row's context.
        holder.binding.inquiryStatus.text = model.getStatusFa()
        holder.binding.inquiryStatus.backgroundTintList =
            ColorStateList.valueOf(model.getStatusColor(holder.itemView.context))
        // actions are only offered while the status is 0
        holder.binding.actions.visibility =
            if (model.status == 0) View.VISIBLE else View.GONE
    }


}
