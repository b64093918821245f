package app.hdb.jakojast.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.AccountManagementActivity
import app.hdb.jakojast.drawn
import app.hdb.jakojast.idle
import app.hdb.jakojast.rows
import app.hdb.jakojast.texts
import ir.talrolor.ostaadapp.utils.Utilities
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class AccountFieldsTest : AccountTestBase() {
    /**
     * Set by account(); read only by the tests that opened the screen through it.
     */
    private lateinit var profile: Activity

    /** The guest's account screen, opened from the profile menu, with its fields loaded. */
    private fun account(): Activity {
        // User 2's seeded username is "guest", as the first test asserts.
        logIn(2)
        profile = profile(startApp())
        val account = menu(profile, "حساب کاربری")
        // The fields arrive from the backend asynchronously, so the list stays empty until its
        // reply lands.
        idleUntil { account.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
        return account
    }

    /**
     * rows() lays the list out first, so the texts of rows not yet bound are included too.
     */
    private fun shown(account: Activity) = rows(account.findViewById(R.id.recyclerView)).flatMap(::texts)

    private fun save(value: String) {
        // Answers whichever alert dialog opened last, so it must directly follow the tap that
        // opens an edit dialog.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText(value)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theFieldsLoadAndAnEditIsSavedAndShownButAnEmptyUsernameIsRefused() {
        val account = account()
        assertEquals("guest", account.findViewById<TextView>(R.id.username).text.toString())
        assertTrue(shown(account).containsAll(listOf("اطلاعات شخصی", "نام", "علی", "ali@example.com", "آدرس")))
        // The title stands at the row's start and the value at its end, apart (left to right here).
        val row = rows(account.findViewById(R.id.recyclerView)).first { "علی" in texts(it) }
        // In a left-to-right layout, the value's left edge must lie more than 100 pixels right of
        // the title's right edge.
        assertTrue(drawn(row.findViewById(R.id.user_msg_rowvalue)).start - drawn(row.findViewById(R.id.user_msg_rowtitle)).endInclusive > 100)

        tap(account.findViewById(R.id.recyclerView), "علی")
        save("رضا")
        idleUntil { "رضا" in shown(account) }
        // The screen is awaited first; the backend must already hold the new first name by then.
        assertEquals("رضا", backend.user(2).fields["first_name"])

        account.findViewById<View>(R.id.username).performClick()
        save("")
        // An empty username gets a toast, and the backend keeps the old name.
        idleUntil { ShadowToast.getTextOfLatestToast() == "نام کاربری را وارد کنید" }
        assertEquals("guest", backend.user(2).username)
    }

    @Test
    fun afterARecreationFromSavedStateTheFieldsLoadAgainAndAnEditIsSaved() {
        logIn(2)
        // Built directly rather than through startApp, so no profile screen is involved here.
        val controller = Robolectric.buildActivity(AccountManagementActivity::class.java).setup()
        idleUntil { controller.get().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
        val account = controller.recreate().get()
        // After recreate() the adapter may not be set yet, hence the null check.
        idleUntil { (account.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        // The progress view must be hidden once the reloaded fields are shown.
        assertEquals(View.GONE, account.findViewById<View>(R.id.progress).visibility)
        tap(account.findViewById(R.id.recyclerView), "علی")
        save("رضا")
        idleUntil { backend.user(2).fields["first_name"] == "رضا" }
    }

    @Test
    fun aNewUsernameShowsInTheHeaderIsStoredAndReachesTheProfile() {
        val account = account()
        account.findViewById<View>(R.id.username).performClick()
        save("mina")
        idleUntil { account.findViewById<TextView>(R.id.username).text.toString() == "mina" }
        assertEquals("mina", backend.user(2).username)
        assertEquals("mina", MyApplication.appPreference.userName)
        // The profile screen behind the account screen must pick up the new name from the same
        // change.
        idleUntil { profile.findViewById<TextView>(R.id.username).text.toString() == "mina" }
    }

    @Test
    fun provinceAndCityAreChosenInTheCitySelector() {
        val account = account()
        tap(account.findViewById(R.id.recyclerView), "برای وارد کردن استان کلیک کنید.")
        val dialog = ShadowDialog.getLatestDialog()
        val state = dialog.findViewById<Spinner>(R.id.state_spinner)
        state.setSelection(3)
        // Runs the selection listener, which fills the city spinner for province 3.
        idle()
        // The dialog opens as wide as the screen, so the spinners' texts and the buttons' labels fit.
        assertEquals(app.resources.displayMetrics.widthPixels, dialog.window!!.decorView.width)
        val city = dialog.findViewById<Spinner>(R.id.city_spinner)
        city.setSelection(1)
        val chosen = city.selectedItem.toString()
        dialog.findViewById<View>(R.id.button_confirm).performClick()
        // The backend receives the English code of position 3, not the Persian name shown.
        val code = app.resources.getStringArray(R.array.states_en)[3]
        idleUntil { backend.user(2).fields["shipping_state"] == code }
        assertEquals(chosen, backend.user(2).fields["shipping_city"])
        assertTrue(chosen in Utilities.getCitiesList(app.resources, code))
        // The row then shows the stored code and city.
        idleUntil { shown(account).containsAll(listOf(code, chosen)) }
    }

    @Test
    fun aPickedPictureIsUploadedAsTheAvatarAndShownHereAndOnTheProfile() {
        val account = account()
        account.findViewById<View>(R.id.profile_image).performClick()
        // The pick intent travels inside EXTRA_INTENT of the started intent.
        val pick = shadowOf(account).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        // The gallery answers with a picture the test made.
        val file = File(app.cacheDir, "me.png")
        // A 60 by 60 PNG in the cache stands as the gallery picture.
        ImageIO.write(BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", file)
        val uri = Uri.parse("content://gallery/picture/7")
        // The cursor maps the content URI to the file path in the DATA column, which is how the
        // screen finds the picture's file.
        shadowOf(account.contentResolver).setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(MediaStore.Images.Media.DATA)); setResults(arrayOf(arrayOf<Any>(file.path)))
        })
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))

        idleUntil { backend.user(2).avatar.isNotEmpty() }
        // The upload must carry the file's bytes unchanged.
        assertArrayEquals(file.readBytes(), backend.state.uploads.last().bytes)
        // The avatar is stored as a path relative to the backend's base URL.
        val url = backend.baseUrl() + backend.user(2).avatar
        showsPicture(account.findViewById(R.id.profile_image), url)
        showsPicture(profile.findViewById(R.id.profile), url)
    }
}
