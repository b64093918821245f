/*
 * Shows a bottom sheet where the user types a comment title and body and sets five star ratings
 * for a post, then sends it through RequestManager, with the fragment acting as the
 * RequestListener. The post id and parent id come from the arguments bundle that newInstance
 * builds. A valid send click shows the progress dialog. The request callbacks close it and then
 * either toast the server message, dismissing on a true status, or toast a connection error.
 */
package app.hdb.jakojast.activities.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.DialogSendCommentBinding
import app.hdb.jakojast.utils.DelayedProgressDialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.lanmerel.autosend.apis.RequestManager

import org.json.JSONException
import org.json.JSONObject

class CommentsDialogFragment : BottomSheetDialogFragment(), RequestListener {

    var binding: DialogSendCommentBinding? = null
    var postId: String? = null
    /**
     * Read from the "parent" argument and passed unchanged as the last argument of setComment;
     * newInstance defaults it to 0.
     */
    var parent: Int = 0

    var requestManager: RequestManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSendCommentBinding.inflate(layoutInflater, container, false)

        // These keys must match the ones written in newInstance; requireArguments throws if the
        // fragment was created without a bundle.
        postId = requireArguments().getString("idp")
        parent = requireArguments().getInt("parent")

        requestManager = RequestManager(this)

        binding!!.dialogCommentCancel.setOnClickListener { dismiss() }
        binding!!.dialogCommentSend.setOnClickListener {

            // Trimming every char up to ' ' removes spaces and control characters too, so a title
            // made only of spaces counts as empty.
            val name = binding!!.dialogCommentName.text.toString().trim { it <= ' ' }
            val body = binding!!.dialogCommentBody.text.toString().trim { it <= ' ' }

            when {
                name.isEmpty() -> {
                    binding!!.dialogCommentName.error = "عنوان دیدگاه خود را وارد کنید."
                    binding!!.dialogCommentName.requestFocus()

                    return@setOnClickListener
                }
                body.isEmpty() -> {
                    binding!!.dialogCommentBody.error = "متن دیدگاه خود را وارد کنید."

                    binding!!.dialogCommentBody.requestFocus()

                    return@setOnClickListener
                }
            }

            // RatingBar floats are widened to Double, and an untouched bar sends whatever rating
            // it currently shows.
            val locationRating = binding!!.dialogCommentRatingLocation.rating.toDouble()
            val sleepRating = binding!!.dialogCommentRatingSleep.rating.toDouble()
            val cleanRating = binding!!.dialogCommentRatingCleanness.rating.toDouble()
            val serviceRating = binding!!.dialogCommentRatingServices.rating.toDouble()
            val roomRating = binding!!.dialogCommentRatingRooms.rating.toDouble()

            progressDialog.show(childFragmentManager, "")

            // The stored user id and the post id must be non-null here, or the !! throws inside
            // the click handler.
            requestManager!!.setComment(MyApplication.appPreference.userId!!, postId!!, name, body, locationRating, sleepRating, cleanRating, serviceRating, roomRating, parent)

        }

        return binding!!.root
    }

    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {

        try {

            // Closed before parsing, so the progress dialog goes away even when the response is
            // not valid JSON.
            progressDialog.cancel()

            val jsonObject = JSONObject(response)
            Toast.makeText(requireContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show()

            // The message is shown either way, but the sheet stays open on a false status so the
            // user can edit and retry.
            if (jsonObject.getBoolean("status")) {
                dismiss()
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Created along with the fragment instance, so it already exists before any click can show it.
     */
    var progressDialog: DelayedProgressDialog = DelayedProgressDialog()
    override fun onErrorReceived(t: Throwable?) {
        progressDialog.cancel()
        Toast.makeText(requireContext(), getString(R.string.no_connection_page_error), Toast.LENGTH_SHORT).show()
    }

    companion object {

        @JvmOverloads
        fun newInstance(postId: String? = "", parent: Int = 0): CommentsDialogFragment {
            val fragment = CommentsDialogFragment()

            val bundle = Bundle()
            bundle.putString("idp", postId)
            bundle.putInt("parent", parent)

            fragment.arguments = bundle

            return fragment
        }
    }
}
