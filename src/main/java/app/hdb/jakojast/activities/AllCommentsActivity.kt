/*
 * Screen that lists every comment for one post. onCreate reads the post id, wires the adapter and
 * the add button, then asks RequestManager for the comments with this activity as the listener.
 * The reply arrives in onResponseReceived, which appends the parsed comments to commentsList, the
 * list the adapter shares. Any failure, including a parse error, goes to onErrorReceived, which
 * leaves for NoConnectionActivity. Writing a comment or reply opens CommentsDialogFragment only
 * for a logged-in user; otherwise a snackbar offers the login screen.
 */
package app.hdb.jakojast.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.activities.fragments.dialog.CommentsDialogFragment
import app.hdb.jakojast.activities.login.LoginActivity
import app.hdb.jakojast.adapters.CommentsAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.ActivityRecyclerviewBinding
import app.hdb.jakojast.models.CommentModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager
import org.json.JSONArray

class AllCommentsActivity : FullAppCompatActivity() , RequestListener {

    lateinit var binding: ActivityRecyclerviewBinding
    private val commentsList = ArrayList<CommentModel>()
    var adapter: CommentsAdapter? = null

    lateinit var requestManager: RequestManager
    private var postId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecyclerviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestManager = RequestManager(this)
        val toolbar = Utilities.setToolbar(this, "تمام نظرات")
        Utilities.setupCustomActivtyToolbar(toolbar)

        val bundle = intent.extras
        // getInt yields 0 when the key is absent, and the int is kept as a string, so an extra of
        // 42 becomes "42".
        postId = bundle?.getInt("postId").toString()

        adapter = object : CommentsAdapter(commentsList) {
            override fun reply(comment: CommentModel?) {
                if (MyApplication.appPreference.isLoggedIn) {
                    // Passes the tapped comment's id as the parent; the !! throws if the comment
                    // or its id is null.
                    val commentsDialogFragment = CommentsDialogFragment.newInstance(postId, comment?.id!!)
                    commentsDialogFragment.show(supportFragmentManager, "")
                } else {
                    val mySnackbar = Snackbar.make(binding.root, "برای ثبت دیدگاه ابتدا وارد حساب کاربری خود شوید.", Snackbar.LENGTH_LONG)
                    mySnackbar.setAction("ورود به حساب کاربری") { startActivity(Intent(currentContext, LoginActivity::class.java)) }
                    mySnackbar.show()
                }

            }
        }

        binding.addComment.setOnClickListener {
            if (MyApplication.appPreference.isLoggedIn) {
                // Passes 0 instead of a comment id, unlike the reply path above.
                val commentsDialogFragment = CommentsDialogFragment.newInstance(postId, 0)
                commentsDialogFragment.show(supportFragmentManager, "")
            } else {
                val mySnackbar = Snackbar.make(binding.root, "برای ثبت دیدگاه ابتدا وارد حساب کاربری خود شوید.", Snackbar.LENGTH_LONG)
                mySnackbar.setAction("ورود به حساب کاربری") { startActivity(Intent(currentContext, LoginActivity::class.java)) }
                mySnackbar.show()
            }
        }

        binding.recyclerView.adapter = adapter
        requestManager.getAllComments(MyApplication.appPreference.getUserId(), postId)

    }//end of on create

    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
            // The loader is hidden before parsing so it also disappears when parsing fails.
            binding.loader.visibility = View.GONE
            // Throws on anything but a JSON array, which the catch then treats as a failed request.
            val jsonArray = JSONArray(response)
            // An empty array leaves the list and the adapter untouched.
            if(jsonArray.length() > 0){
                val array = Gson().fromJson(response, Array<CommentModel>::class.java)
                // Appends to commentsList, the same list the adapter was built on, so the notify
                // call below is what makes the new rows appear.
                commentsList.addAll(array)
                adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) { e.printStackTrace(); onErrorReceived(e) }
    }

    override fun onErrorReceived(error: Throwable?) {
        // Leaves for NoConnectionActivity, which tells the user and offers a retry.
        startActivity(Intent(this, NoConnectionActivity::class.java))
        finish()
    }
}
