/*
 * Lists profile menu entries with a title, subtitle and optional icon, and reports taps to
 * subclasses through onItemClicked. The holder is its own click listener and looks the item up at
 * tap time.
 */
package app.hdb.jakojast.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.R
import app.hdb.jakojast.databinding.ListMenuItemBinding
import app.hdb.jakojast.models.ProfileMenuItem

abstract class ProfileMenuAdapter protected constructor(val activity: Activity, private val menuItems: ArrayList<ProfileMenuItem>) :
    RecyclerView.Adapter<ProfileMenuAdapter.MenuViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_menu_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = menuItems[position]
        holder.binding.menuTitle.setText(item.title)
        holder.binding.menuSubtitle.setText(item.subtitle)
        // An icon of 0 means none, so setImageResource is skipped and the view keeps the drawable
        // it already has.
        if(item.icon != 0){
            holder.binding.menuIcon.setImageResource(item.icon)
        }


    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        val binding = ListMenuItemBinding.bind(itemView)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Passes the item's id, not its position, so handlers do not depend on list order.
            onItemClicked(menuItems[adapterPosition].id)
        }
    }

    abstract fun onItemClicked(id :Int)
}
