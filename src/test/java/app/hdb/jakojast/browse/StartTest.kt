/*
 * Drives the app's launch under Robolectric against the backend that TestBase provides. A fresh
 * start must reach the home screen showing the backend's rows. A server version of 4 must hold the
 * splash on an update dialog that can't be dismissed, and its confirm button opens the update URL.
 * A start with no active network must land on the no-connection screen, whose button, once the
 * network is back, goes through splash again to home. Each test changes backend.state or the
 * shadow connectivity before it opens the splash, so the setup must come first.
 */
package app.hdb.jakojast.browse

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.hdb.jakojast.R
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.NoConnectionActivity
import app.hdb.jakojast.activities.main.MainActivity
import app.hdb.jakojast.activities.splash.SplashActivity
import app.hdb.jakojast.idle
import app.hdb.jakojast.open
import app.hdb.jakojast.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartTest : TestBase() {

    @Test
    fun aNewGuestGoesFromSplashToHomeWithTheRowsOfTheReply() {
        val home = startApp()
        assertTrue(home is MainActivity)
        val shown = texts(home.window.decorView)
        // Rows with an empty name put nothing on screen to find, so they are skipped. Every other
        // row name must appear among the texts under the window's decor view.
        for (row in backend.state.home) if (row.name.isNotEmpty()) assertTrue(row.name, row.name in shown)
        // A residence title must be shown exactly when its status is "publish". A published title
        // that is missing fails, and so does a title with any other status that is present.
        for (r in backend.state.residences) assertEquals(r.title, r.status == "publish", r.title in shown)
    }

    @Test
    fun aServerVersionAboveThreeShowsTheUpdateDialogInsteadOfHome() {
        backend.state.version = 4
        val splash = open(Intent(app, SplashActivity::class.java))
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The update dialog can't be cancelled, so its button is the only way on.
        assertFalse(shadowOf(dialog).isCancelable)
        // No activity is started while the dialog is up, which is what keeps home from opening.
        assertNull(shadowOf(splash).nextStartedActivity)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val update = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertEquals(backend.baseUrl() + "update", update.dataString)
    }

    @Test
    fun aFailedRequestLeadsToNoConnectionWhoseRetryStartsAgain() {
        val network = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The online network info is captured before it is cleared, so the same object can be put
        // back for the retry.
        val online = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        val noConnection = next(open(Intent(app, SplashActivity::class.java)))
        assertTrue(noConnection is NoConnectionActivity)
        network.setActiveNetworkInfo(online)
        noConnection.findViewById<View>(R.id.button).performClick()
        val splash = next(noConnection)
        assertTrue(splash is SplashActivity)
        assertTrue(next(splash) is MainActivity)
    }
}
