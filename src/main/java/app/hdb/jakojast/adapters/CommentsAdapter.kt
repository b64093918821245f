/*
 * Lists comments and their replies, choosing a row layout for each item by whether the comment has
 * a parent. What a reply does is left to a subclass through the abstract reply method. A reply
 * button exists only in layouts that contain it, and hideAnswer, read at bind time, keeps the
 * adapter from touching that button.
 */
package app.hdb.jakojast.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView

import app.hdb.jakojast.R
import app.hdb.jakojast.models.CommentModel

import java.util.ArrayList

abstract class CommentsAdapter(private val commentsList: ArrayList<CommentModel>) :
    RecyclerView.Adapter<CommentsAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var username: TextView = itemView.findViewById(R.id.username)
        var date: TextView = itemView.findViewById(R.id.date)
        // absent in some row layouts
        var reply: TextView? = itemView.findViewById(R.id.reply)
        var message: TextView = itemView.findViewById(R.id.message)
        var ratingBar: AppCompatRatingBar = itemView.findViewById(R.id.ratingBar)
    }

    private val NORMAL = 1
    private val REPLY = 2
    /**
     * This flag is read only when a row is bound, so rows already on screen keep their reply state
     * until they are bound again.
     */
    var hideAnswer = false

    /**
     * A parent of 0 marks a top-level comment; any other value, such as 12, makes the row a reply
     * that uses the reply layout.
     */
    override fun getItemViewType(position: Int): Int {


        return if (commentsList[position].parent == 0) {
            NORMAL
        } else REPLY


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(
                    if (viewType == NORMAL) {
                        R.layout.list_comment_row
                    } else {
                        R.layout.list_comment_rep_row
                    }, parent, false
                )
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        val model = commentsList[position]

        holder.username.text = model.username
        holder.date.text = model.date
        holder.message.text = model.message
        holder.ratingBar.rating = model.rating.toFloat()
        // The button's visibility follows isCanReply, and a tap hands the bound model to reply;
        // when hideAnswer is set, this whole block is skipped.
        if (holder.reply != null && !hideAnswer) {
            holder.reply!!.visibility = if (model.isCanReply) View.VISIBLE else View.GONE
            holder.reply!!.setOnClickListener {
                reply(model)

            }
        }

    }

    abstract fun reply(comment: CommentModel?)

    override fun getItemCount(): Int = commentsList.size

}
