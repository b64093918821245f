/*
 * Collects a login identifier and, optionally, a password, sends them through RequestManager, and
 * routes the user onward based on the JSON reply. The activity is itself the RequestListener.
 * performLogin starts a request and shows a progress dialog, and the reply comes back in
 * onResponseReceived or onErrorReceived, both of which cancel that dialog. The isPasswordMode
 * flag, flipped by toggleMode, decides the validation rules, which RequestManager call is made and
 * where a successful login leads. onCreate must run first because it creates the binding and
 * requestManager that the other methods dereference.
 */
package app.hdb.jakojast.activities.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.activities.FullAppCompatActivity
import app.hdb.jakojast.activities.SMSVerificationActivity
import app.hdb.jakojast.activities.splash.SplashActivity
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.ActivityLoginBinding
import app.hdb.jakojast.utils.DelayedProgressDialog

import com.google.android.material.snackbar.Snackbar

import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager

import org.json.JSONObject

class LoginActivity : FullAppCompatActivity(), RequestListener {
    private lateinit var binding: ActivityLoginBinding
    private var requestManager: RequestManager? = null
    /**
     * Holds the "source" int extra; Bundle.getInt yields 0 when the key is absent, and the field
     * stays 0 when there are no extras at all.
     */
    private var source = 0
    /**
     * False means phone/one-time-code login; true means username plus password login.
     */
    var isPasswordMode = false
    private var appPreference: AppPreference =
        MyApplication.appPreference
    /**
     * One dialog instance is reused for every request; it is shown after a request is dispatched
     * and cancelled by either callback.
     */
    private val progressDialog = DelayedProgressDialog()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Panning keeps the focused field visible above the keyboard instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding.close.setOnClickListener { finish() }
        // Created here, before any click can reach performLogin, so the non-null assertions there
        // hold.
        requestManager = RequestManager(this)
        if (intent.extras != null) source = intent.extras!!.getInt("source")
        binding.login.setOnClickListener { performLogin() }
        binding.loginPhone.requestFocus()

        binding.usePassword.setOnClickListener { toggleMode() }
        // The keyboard's Done action submits only in phone mode; in password mode it returns
        // false, so default editor handling applies.
        binding.loginPhone.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                if (!isPasswordMode && actionId == EditorInfo.IME_ACTION_DONE) {
                    performLogin()
                    return true
                }
                return false
            }
        })
        binding.loginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val empty = s.toString().trim().length == 0
                // For example, typing only spaces trims to length 0 and disables the login button.
                binding.login.isEnabled = !empty
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun performLogin() {
        Utilities.hideKayboard(this@LoginActivity, binding.loginPhone)
        val phone = binding.loginPhone.text.toString().trim()
        // The input is trimmed first, so blank input, or a phone number shorter than 11 digits,
        // stops here with a mode-specific error and no request is sent.
        if (phone.length == 0 || (!isPasswordMode && phone.length < 11)) {
            // In password mode any blank entry gets the username error; in phone mode a
            // 7-character entry such as 0912345 fails the length check and gets the phone error.
            if (isPasswordMode) binding.loginPhone.error = "\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f." else if (phone.length < 11) binding.loginPhone.error =
                "\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0631\u0627 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f."
            binding.loginPhone.requestFocus()
            return
        }
        Utilities.hideKayboard(currentContext, binding.loginPhone)

        // Password mode requires a non-blank password before calling login, while phone mode sends
        // an empty string as loginOtp's second argument.
        if (isPasswordMode) {
            val pass = binding.loginPassword.text.toString().trim()
            if (pass.length == 0) {
                binding.loginPassword.error = "\u0644\u0637\u0641\u0627 \u06a9\u0644\u0645\u0647 \u06cc \u0639\u0628\u0648\u0631 \u0631\u0627 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f."
                binding.loginPassword.requestFocus()
                return
            }
            requestManager!!.login(phone, pass)
        } else requestManager!!.loginOtp(phone, "")
        // Reached only after a request was sent, because every validation failure above returns
        // before this point.
        progressDialog.show(supportFragmentManager, "")
    }

    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
            progressDialog.cancel()
            // A malformed body, or any missing key read with getString or getBoolean below, throws
            // and lands in the catch block's generic error toast.
            val jsonObject = JSONObject(response.trim())
            if (jsonObject.has("message")) Snackbar.make(
                binding.coordinator,
                jsonObject.getString("message"),
                Snackbar.LENGTH_LONG
            ).show()
            // Replies with other request ids only get the message snackbar above and cause no
            // navigation.
            if (requestId == RequestManager.RequestId.LOGIN_REQUEST) {
                // A successful reply must carry phone, username and user_id, since each is read
                // with a throwing getter before any navigation happens.
                if (jsonObject.getBoolean("status")) {
                    appPreference.setUserPhone(jsonObject.getString("phone"))
                    appPreference.setUserName(jsonObject.getString("username"))
                    appPreference.setUserId(jsonObject.getString("user_id"))
                    if (jsonObject.has("message")) Toast.makeText(
                        this@LoginActivity,
                        jsonObject.getString("message"),
                        Toast.LENGTH_SHORT
                    )
                        .show()

                    if (jsonObject.has("avatar")) appPreference.setString(
                        "SP_KEY_AVATAR",
                        jsonObject.getString("avatar")
                    )
                    // Only the presence of the exist key is checked, so any value stores true.
                    if (jsonObject.has("exist")) appPreference.setBoolean(
                        "IS_NEW_USER",
                        true
                    )
                    // Phone mode continues to SMS verification and marks activation without
                    // setting logged-in; password mode marks the user logged in and re-enters
                    // through SplashActivity.
                    if (!isPasswordMode) {
                        startActivity(
                            Intent(
                                currentContext,
                                SMSVerificationActivity::class.java
                            )
                        )
                        appPreference.setUserActivation(true)
                    } else {
                        appPreference.setLoggedIn(true)
                        val intent =
                            Intent(currentContext, SplashActivity::class.java)
                        startActivity(intent)
                    }
                    // Runs in both branches, so the login screen is removed once the next screen
                    // has started.
                    finish()
                } else Toast.makeText(
                    this, "\u062e\u0637\u0627 \u062f\u0631 \u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            Toast.makeText(
                this, "\u0628\u0627\u0639\u0631\u0636 \u067e\u0648\u0632\u0634 \u060c \u062e\u0637\u0627\u06cc\u06cc \u062f\u0631 \u0641\u0631\u0627\u06cc\u0646\u062f \u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628 \u0628\u0648\u062c\u0648\u062f \u0622\u0645\u062f\u0647 \u0627\u0633\u062a!",
                Toast.LENGTH_SHORT
            )
                .show()
            e.printStackTrace()
        }
    }

    /**
     * Called on network failure; the throwable may be null, so the stack trace is printed only
     * when one exists.
     */
    override fun onErrorReceived(e: Throwable?) {
        Toast.makeText(
            this, "\u0628\u0627\u0639\u0631\u0636 \u067e\u0648\u0632\u0634 \u060c \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0634\u0628\u06a9\u0647 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f!",
            Toast.LENGTH_SHORT
        ).show()
        progressDialog.cancel()
        if (e != null) e.printStackTrace()
    }

    /**
     * Switches the identifier field between phone entry, with a phone keypad and a sample number
     * as hint, and username entry, with plain text. It also shows or hides the password field and
     * relabels the switch button to offer the other mode.
     */
    fun toggleMode() {
        if (isPasswordMode) {
            isPasswordMode = false
            binding.loginPassword.visibility = View.GONE
            binding.loginPhone.hint = "09123456789"
            binding.loginPhone.inputType = InputType.TYPE_CLASS_PHONE
            binding.usePassword.text = "\u0648\u0631\u0648\u062f \u0628\u0627 \u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631"
        } else {
            isPasswordMode = true
            binding.loginPassword.visibility = View.VISIBLE
            binding.loginPhone.inputType = InputType.TYPE_CLASS_TEXT
            binding.loginPhone.hint = "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc"
            binding.usePassword.text = "\u0648\u0631\u0648\u062f \u0628\u0627 \u06a9\u062f \u06cc\u06a9\u0628\u0627\u0631 \u0645\u0635\u0631\u0641"
        }
    }

    /**
     * In password mode this first reverts the form to phone mode, and then super.onBackPressed
     * still runs.
     */
    override fun onBackPressed() {
        if (isPasswordMode) toggleMode()
        super.onBackPressed()
    }
}
