/*
 * Covers phone and password login, from the login screen to a verified profile. Phone login sends
 * the number, moves to the SMS verification screen, and that screen checks the code with the
 * backend. sendPhone and smsScreen put the first two steps in order for each test. The backend's
 * recorded SMS list and user flags show what reached the server, while field errors, button state
 * and started intents show what the screens did.
 */
package app.hdb.jakojast.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.SMSVerificationActivity
import app.hdb.jakojast.activities.login.LoginActivity
import app.hdb.jakojast.activities.splash.SplashActivity
import app.hdb.jakojast.open
import ir.lanmerel.autosend.apis.RequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LoginTest : AccountTestBase() {

    private fun sendPhone(login: Activity, phone: String) {
        login.findViewById<EditText>(R.id.login_phone).setText(phone)
        login.findViewById<View>(R.id.login).performClick()
    }

    /**
     * Starts at the login screen itself rather than through the profile, and fails early if the
     * number does not lead to the SMS screen.
     */
    private fun smsScreen(phone: String): Activity {
        val login = open(Intent(app, LoginActivity::class.java))
        sendPhone(login, phone)
        return next(login).also { assertEquals(SMSVerificationActivity::class.java, it.javaClass) }
    }

    @Test
    fun anEmptyOrShortPhoneIsRefusedOnTheFieldAndNothingIsSent() {
        val login = open(Intent(app, LoginActivity::class.java))
        val phone = login.findViewById<EditText>(R.id.login_phone)
        phone.setText("")
        // With an empty field the login button is disabled, so the keyboard's done action is the
        // remaining way to trigger the check.
        assertFalse(login.findViewById<View>(R.id.login).isEnabled)
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertNotNull(phone.error)
        phone.error = null
        // A seven-digit number is too short and sets the same field error when it is sent with the
        // button.
        sendPhone(login, "0912123")
        assertNotNull(phone.error)
        // Running the main looper for a second gives any delayed request or screen start time to
        // happen before the check that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(login).nextStartedActivity)
        assertTrue(backend.state.sms.isEmpty())
    }

    @Test
    fun aNewUserLogsInWithTheSmsCodeAfterAWrongCodeIsRefused() {
        val guestProfile = profile(startApp())
        guestProfile.findViewById<View>(R.id.login_button).performClick()
        val login = next(guestProfile)
        sendPhone(login, "09121234567")
        val sms = next(login)
        assertTrue("09121234567" in sms.findViewById<TextView>(R.id.sendGuid).text)

        val code = sms.findViewById<EditText>(R.id.user_verfication_code)
        // This code was not issued by the backend. The field error, together with the still
        // unverified user, shows that it was refused.
        code.setText("00000")
        sms.findViewById<View>(R.id.validate).performClick()
        idleUntil { code.error != null }
        assertFalse(backend.userByPhone("09121234567").verified)

        // lastCode is the code the backend most recently sent to this number.
        code.setText(backend.lastCode("09121234567"))
        sms.findViewById<View>(R.id.validate).performClick()
        // The accepted code leads through one more screen before the main screen whose profile tab
        // is read.
        val profile = profile(next(next(sms)))
        assertTrue(backend.userByPhone("09121234567").verified)
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.logged_in_box).visibility)
        assertEquals("09121234567", profile.findViewById<TextView>(R.id.phone).text.toString())
    }

    @Test
    fun resendSendsANewCodeAndCountsDownAndChangeNumberGoesBack() {
        val sms = smsScreen("09120000002")
        val resend = sms.findViewById<View>(R.id.resend)
        val time = sms.findViewById<TextView>(R.id.time)
        // Resend sends a second SMS to the same number and restarts a one-minute countdown. The
        // timer may already have ticked once, hence the match on 01:00 or 00:59.
        resend.performClick()
        idleUntil { Regex("01:00|00:59").containsMatchIn(time.text) }
        assertEquals(2, backend.state.sms.count { it.phone == "09120000002" })
        assertEquals(View.GONE, resend.visibility)
        // Thirty seconds on, the timer reads about 00:30, with one second of slack either way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(Regex("00:(29|30|31)").containsMatchIn(time.text))
        // After 31 more seconds the countdown has run out and the resend button shows again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(View.VISIBLE, resend.visibility)

        // Change number starts the login screen anew and finishes the SMS screen, so going back
        // does not return to it.
        sms.findViewById<View>(R.id.change_number).performClick()
        assertEquals(LoginActivity::class.java.name, started(sms).component!!.className)
        assertTrue(sms.isFinishing)
    }

    @Test
    fun aPasswordLogInWhoseReplyHasNoMessageStillLogsIn() {
        val login = open(Intent(app, LoginActivity::class.java)) as LoginActivity
        // Puts the screen in password mode before the reply is handed to it.
        login.findViewById<View>(R.id.use_password).performClick()
        // The stand-in always sends a "message"; a successful reply without one is handed over as it arrives.
        login.onResponseReceived(RequestManager.RequestId.LOGIN_REQUEST, """{"status":true,"phone":"09120000001","username":"host","user_id":"1"}""")
        // Success shows as the splash screen being started and the stored login flag being set.
        assertEquals(SplashActivity::class.java.name, started(login).component!!.className)
        assertTrue(MyApplication.appPreference.isLoggedIn)
    }
}
