/*
 * Covers leaving and answering residence comments. A guest who isn't logged in is sent to login
 * through a snackbar. A logged-in guest's comment is refused until it has a title and a body, and
 * is then saved with its five ratings. A host replies from the all-comments list, and the reply is
 * saved under its comment's id. Offline, the comment sheet drops its spinner and the all-comments
 * screen gives way. The sheet is a CommentsDialogFragment found through the activity's fragment
 * manager, and each send is awaited through the saved toast before the backend's last comment is
 * read.
 */
package app.hdb.jakojast.guest

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.AllCommentsActivity
import app.hdb.jakojast.activities.NoConnectionActivity
import app.hdb.jakojast.activities.fragments.dialog.CommentsDialogFragment
import app.hdb.jakojast.activities.login.LoginActivity
import app.hdb.jakojast.idle
import app.hdb.jakojast.layOut
import app.hdb.jakojast.open
import app.hdb.jakojast.utils.DelayedProgressDialog
import app.hdb.jakojast.views
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CommentsTest : GuestTestBase() {

    private fun sheet(a: FragmentActivity): CommentsDialogFragment {
        // A dialog fragment is attached after the click returns, so the helper waits for it.
        // single() then fails if more than one sheet is present.
        idleUntil { a.supportFragmentManager.fragments.any { it is CommentsDialogFragment } }
        return a.supportFragmentManager.fragments.filterIsInstance<CommentsDialogFragment>().single()
    }

    @Test
    fun aGuestLogsInFirstThenSendsACommentWithItsFiveRatingsAfterTheEmptyFieldsAreRefused() {
        val a = openDetails(102)
        a.binding.addComment.performClick()
        // Logged out, the add click shows a snackbar, and its action is looked up by the Material
        // library's id among all views under the decor view.
        idleUntil { views(a.window.decorView).any { it.id == com.google.android.material.R.id.snackbar_action } }
        views(a.window.decorView).first { it.id == com.google.android.material.R.id.snackbar_action }.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        logIn(2)
        a.binding.addComment.performClick()
        val d = sheet(a).binding!!
        // With both fields empty the missing title is reported first; the body is checked only
        // once a title is present.
        d.dialogCommentSend.performClick()
        assertEquals("عنوان دیدگاه خود را وارد کنید.", d.dialogCommentName.error.toString())
        d.dialogCommentName.setText("آرام و تمیز")
        d.dialogCommentSend.performClick()
        assertEquals("متن دیدگاه خود را وارد کنید.", d.dialogCommentBody.error.toString())
        d.dialogCommentBody.setText("همسایه ها ساکت بودند.")
        d.dialogCommentRatingLocation.rating = 4f
        d.dialogCommentRatingSleep.rating = 3f
        d.dialogCommentRatingCleanness.rating = 5f
        d.dialogCommentRatingServices.rating = 2f
        d.dialogCommentRatingRooms.rating = 1f
        d.dialogCommentSend.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "دیدگاه شما ثبت شد" }
        val c = backend.state.comments.last()
        // Parent 0 marks a top-level comment by user 2 on residence 102.
        assertEquals(listOf(102, 2, 0), listOf(c.resid, c.user, c.parent))
        assertEquals(listOf("آرام و تمیز", "همسایه ها ساکت بودند."), listOf(c.title, c.message))
        // Ratings set as floats on the bars are stored as doubles, in the order location, sleep,
        // cleanness, services, rooms.
        assertEquals(listOf(4.0, 3.0, 5.0, 2.0, 1.0), listOf(c.location, c.sleep, c.cleanness, c.services, c.rooms))
    }

    @Test
    fun allCommentsListsThemWithTheirRepliesAndAReplyIsSavedUnderItsComment() {
        logIn(1) // the host answers a guest
        val a = openDetails(101)
        a.binding.allComments.performClick()
        val all = open(shadowOf(a).nextStartedActivity) as AllCommentsActivity
        // Five items means four comments plus the one reply, as listed below.
        idleUntil { all.binding.recyclerView.adapter!!.itemCount == 5 }
        layOut(all.window.decorView)
        // Newest first, each followed by its replies: 5, 4, 3, 1 and the host's reply to 1.
        val row = all.binding.recyclerView.getChildAt(0)
        // The first row is the newest comment, number 5.
        assertEquals("دومین بار است که اینجا می مانیم.", row.findViewById<android.widget.TextView>(R.id.message).text.toString())
        row.findViewById<View>(R.id.reply).performClick()
        val d = sheet(all).binding!!
        d.dialogCommentName.setText("پاسخ میزبان")
        d.dialogCommentBody.setText("خوشحالیم که دوباره آمدید.")
        d.dialogCommentSend.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "دیدگاه شما ثبت شد" }
        val c = backend.state.comments.last()
        // The reply is saved by user 1 with parent 5, the id of the comment whose row was tapped.
        assertEquals(listOf(101, 1, 5), listOf(c.resid, c.user, c.parent))
    }

    @Test
    fun offlineTheCommentSheetDropsItsSpinnerAndAllCommentsLeavesForNoConnection() {
        logIn(2)
        val a = openDetails(101)
        // The network is cleared only after the details screen has loaded, so only the send and
        // the list opening run offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        a.binding.addComment.performClick()
        val s = sheet(a)
        s.binding!!.dialogCommentName.setText("آرام")
        s.binding!!.dialogCommentBody.setText("تمیز بود.")
        s.binding!!.dialogCommentSend.performClick()
        idle()
        assertEquals("اتصال به اینترنت برقرار نیست.", ShadowToast.getTextOfLatestToast())
        // After the failed send, no delayed progress dialog may remain among the sheet's child
        // fragments.
        assertTrue(s.childFragmentManager.fragments.none { it is DelayedProgressDialog })
        a.binding.allComments.performClick()
        val all = open(shadowOf(a).nextStartedActivity)
        assertEquals(NoConnectionActivity::class.java.name, shadowOf(all).nextStartedActivity.component!!.className)
        // The all-comments screen hands over to the no-connection screen and finishes itself.
        assertTrue(all.isFinishing)
    }
}
