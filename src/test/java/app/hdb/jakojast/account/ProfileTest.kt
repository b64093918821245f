/*
 * Checks what the profile tab shows for a guest, for a user who logged in with a password, and for
 * a stored user the backend no longer knows. menuTitles reads the titles off the settings list
 * rows. The expected lists therefore fix both which entries appear and their order; a logged-in
 * user gets four more entries than a guest.
 */
package app.hdb.jakojast.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.login.LoginActivity
import app.hdb.jakojast.open
import app.hdb.jakojast.rows
import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileTest : AccountTestBase() {

    private fun menuTitles(profile: Activity) =
        rows(profile.findViewById<RecyclerView>(R.id.settingRecycler)).map { it.findViewById<TextView>(R.id.menu_title).text.toString() }

    @Test
    fun aGuestSeesTheLoginBoxAndTheShortMenu() {
        val profile = profile(startApp())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.not_logged_box).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.logged_in_box).visibility)
        assertEquals(listOf("راهنما", "تماس با ما", "قوانین میهمان", "درباره ی ما"), menuTitles(profile))
        // The login button only starts the login screen; the intent's class is checked without
        // opening it.
        profile.findViewById<View>(R.id.login_button).performClick()
        assertEquals(LoginActivity::class.java.name, started(profile).component!!.className)
    }

    @Test
    fun aPasswordLogInShowsThePhoneNameAvatarAndFullMenuOnTheNextStart() {
        val login = open(Intent(app, LoginActivity::class.java))
        login.findViewById<View>(R.id.use_password).performClick()
        // A username goes into the phone field, and the password login accepts it there.
        login.findViewById<EditText>(R.id.login_phone).setText("host")
        login.findViewById<EditText>(R.id.login_password).setText("host1234")
        login.findViewById<View>(R.id.login).performClick()

        // Login leads to the splash screen, which then starts the main screen whose profile tab is
        // read.
        val splash = next(login)
        val profile = profile(next(splash))
        // The phone shown comes from the backend's user record, not from what was typed.
        assertEquals("09120000001", profile.findViewById<TextView>(R.id.phone).text.toString())
        assertEquals("host", profile.findViewById<TextView>(R.id.username).text.toString())
        assertEquals(listOf("حساب کاربری", "مدیریت کیف پول", "میزبان شوید", "راهنما", "تماس با ما", "قوانین میهمان",
            "درباره ی ما", "خروج از حساب کاربری"), menuTitles(profile))
        // The avatar address is built from the backend's base URL. The wait ends only when Glide's
        // request for that exact address has completed.
        showsPicture(profile.findViewById(R.id.profile), backend.baseUrl() + "img/avatar-host.png")
        assertEquals("1", MyApplication.appPreference.userId)
    }

    @Test
    fun aUserTheServerNoLongerKnowsStartsAsAGuestWithoutTheAvatar() {
        logIn(1)
        // User 1 stays logged in on the device but is removed from the backend, so the start must
        // fall back to the guest view.
        backend.state.users.removeIf { it.id == 1 }
        val profile = profile(startApp())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.not_logged_box).visibility)
        // The stored avatar is cleared as well, leaving no old picture behind.
        assertEquals("", MyApplication.appPreference.getString("SP_KEY_AVATAR", ""))
    }
}
