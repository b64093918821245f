/*
 * Lets a user enter an SMS activation code, ask for a new one, or leave the app. New codes are
 * requested through a Retrofit call in getActivationCode. A successful send stores the send time
 * under the "last" preference key and starts the 60 s resend countdown. Codes are checked through
 * requestManager, which answers through onResponseReceived or onErrorReceived because this
 * activity is its RequestListener. The "last" timestamp links separate openings of the screen:
 * onCreate compares it with the clock to choose between resuming the countdown and showing the
 * resend button, and a verified code removes it.
 */
package app.hdb.jakojast.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.login.LoginActivity
import app.hdb.jakojast.apis.APIBaseCreator
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.ActivitySmsverficationBinding
import app.hdb.jakojast.utils.DelayedProgressDialog

import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager

import java.text.DecimalFormat

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SMSVerificationActivity : FullAppCompatActivity(), RequestListener {

    private lateinit var binding: ActivitySmsverficationBinding
    private lateinit var requestManager: RequestManager
    /**
     * Read from the "viewType" intent extra in onCreate, and stays 0 when the extra is absent.
     */
    private var viewType = 0

    /**
     * The "last" key in this store holds the time in ms of the last successful code send.
     */
    private var appPreference: AppPreference = MyApplication.appPreference

    private val progressDialog: DelayedProgressDialog = DelayedProgressDialog()
    private val fcmToken = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmsverficationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestManager = RequestManager(this)
        val userPhoneNumber = appPreference.getUserPhone()
        // Not cancelable, so the user cannot dismiss the dialog while a send or check request is
        // pending; each response callback closes it.
        progressDialog.isCancelable = false

        binding.validate.setOnClickListener {
            // Trimming with it <= ' ' drops leading and trailing spaces and control characters,
            // e.g. " 1234\n" becomes "1234".
            val code = binding.userVerficationCode.text.toString().trim { it <= ' ' }
            progressDialog.show(supportFragmentManager, "")
            // The reply arrives asynchronously in onResponseReceived or onErrorReceived.
            requestManager.checkValidationCode(
                appPreference.getUserId()!!, code, fcmToken
            )
        }
        if (intent.extras != null) {
            viewType = intent.extras!!.getInt("viewType", 0)
        }
        appPreference = MyApplication.appPreference
        if (userPhoneNumber!!.isNotEmpty()) {
            binding.sendGuid.visibility = View.VISIBLE
            binding.sendGuid.text =
                java.lang.String.format("کد فعالسازی برای شماره تلفن %s ارسال شد. ", userPhoneNumber)
        }
        binding.changeNumber.setOnClickListener {
            startActivity(Intent(currentContext, LoginActivity::class.java))
            finish()
        }
        binding.resend.setOnClickListener {
            getActivationCode(userPhoneNumber)
        }
        // Resumes the countdown when the last send was under 60 s ago, e.g. a send 15 s ago leaves
        // 45 s; otherwise resend is offered at once. startTimer depends on this check for a
        // positive duration, so the window here must match the 60000 used there.
        val last = appPreference.getLong("last")
        if (System.currentTimeMillis() - last < 60 * 1000) {
            startTimer()
        } else {
            binding.resend.visibility = View.VISIBLE
        }
        // A "send" extra requests a fresh code on arrival. This runs after the timer check, so a
        // successful send restarts the countdown from the full 60 s.
        if (intent.extras != null) {
            if (intent.extras!!.getBoolean("send")) {
                getActivationCode(userPhoneNumber)
            }
        }

    }

    /**
     * Hides resend and shows the countdown, which runs for what is left of 60 s since "last" and
     * turns resend back on in onFinish. Callers must have just stored "last" or checked that it is
     * under 60 s old.
     */
    private fun startTimer() {
        binding.time.visibility = View.VISIBLE
        binding.resend.visibility = View.GONE
        val last = appPreference.getLong("last")
        Log.d("hdb-time", "" + (System.currentTimeMillis() - last))
        // Counts down only what is left of the 60 s since the last send.
        object : CountDownTimer(60000 - (System.currentTimeMillis() - last), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Formats the whole seconds left as mm:ss, e.g. 44999 ms gives time 44 and min 0,
                // shown as 00:44.
                val time = (millisUntilFinished / 1000).toInt()
                val min = time / 60
                val twoDigits = DecimalFormat("00")
                binding.time.text = java.lang.String.format(
                    "امکان ارسال مجدد کد در %s دیگر",
                    twoDigits.format(min.toLong()) + ":" + twoDigits.format((time - min * 60).toLong())
                )
            }

            override fun onFinish() {
                binding.resend.visibility = View.VISIBLE
                binding.time.visibility = View.GONE
            }
        }.start()
    }

    /**
     * Requests a new code by SMS only when online; when offline it shows only a toast and sends no
     * request.
     */
    private fun getActivationCode(phone: String?) {
        if (Utilities.isOnline(this)) {
            progressDialog.show(supportFragmentManager, "")
            val jsonObjectCall = APIBaseCreator.getAPIAdapter().getActivationCode(phone)
            jsonObjectCall.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        progressDialog.cancel()
                        // An error body is parsed too, so a non-2xx reply carrying a JSON "status"
                        // is handled like a normal one. A missing body, bad JSON or a missing key
                        // ends in the catch below.
                        val responseBody = if (response.body() != null) response.body() else response.errorBody()
                        val res = responseBody!!.string()
                        Log.d("hdb-submitActivityKey", res)
                        val jsonObject = JSONObject(res)
                        val status = jsonObject.getBoolean("status")
                        if (status) {
                            // Storing the send time before startTimer gives the timer a full 60 s
                            // window and lets a reopened screen resume it.
                            appPreference.setLong("last", System.currentTimeMillis())
                            Toast.makeText(
                                this@SMSVerificationActivity,
                                "کد فعالسازی برای شما ارسال شد!",
                                Toast.LENGTH_SHORT
                            ).show()
                            startTimer()
                        } else {
                            // On a false status no timer starts and resend stays visible. The
                            // dialog has no buttons, so dismissing it just returns to the screen.
                            AlertDialog.Builder(currentContext!!)
                                .setTitle("خطا در ارسال کد")
                                .setMessage("در ارسال کد فعالسازی مشکلی به وجود آمده! لطفا با پشتیبانی تماس بگیرید.")
                                .show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            this@SMSVerificationActivity,
                            "خطایی در روند ارسال درخواست بوجود آمده!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@SMSVerificationActivity,
                        "خطایی در روند ارسال درخواست بوجود آمده!",
                        Toast.LENGTH_SHORT
                    ).show()
                    t.printStackTrace()
                }
            })
        } else {
            Toast.makeText(this, "اتصال به شبکه امکان پذیر نیست!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            exit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back and the toolbar home button both route to exit, so leaving always asks for confirmation
     * first.
     */
    override fun onBackPressed() {
        exit()
    }

    /**
     * Confirming closes every activity in this task's affinity and removes the task; the negative
     * button only dismisses the dialog.
     */
    private fun exit() {
        val builder = AlertDialog.Builder(this)
        // viewType 1001 picks the first message; any other value picks the second.
        builder.setMessage(if (viewType == 1001) "برای بازنشانی کلمه ی عبور باید کد تایید را وارد کنید. آیا از خروج خود اطمینان دارید؟" else "برای استفاده از اپلیکیشن باید حساب کاربری خود را فعال کنید. آیا از خروج خود اطمینان دارید؟")
        builder.setNegativeButton("خیر", null)
        builder.setPositiveButton("بله خارج میشوم!") { dialog: DialogInterface?, which: Int ->
            finishAffinity()
            finishAndRemoveTask()
        }
        builder.show()
    }

    @Throws(JSONException::class)
    private fun saveValues(json: JSONObject) {
        appPreference.setBoolean("loggedIn", true)
        if (json.has("message")) {
            Toast.makeText(this, json.getString("message"), Toast.LENGTH_SHORT).show()
        }
        if (json.has("role")) {
            appPreference.setString(
                "SP_KEY_USER_ROLE", json.getString("role")
            )
        }
    }

    /**
     * Handles the checkValidationCode reply. A true status clears the activation flag and the
     * "last" timestamp, marks the user logged in, and restarts the app through its launch intent
     * with FLAG_ACTIVITY_CLEAR_TOP. A false status puts an error on the code field and focuses it.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
            if (progressDialog.showsDialog) progressDialog.cancel()
            Log.d("hdb-checkActivation", response)
            val jsonObject = JSONObject(response)
            val status = jsonObject.getBoolean("status")
            if (status) {
                appPreference.setBoolean("SP_KEY_REQUIRE_ACTIVATION", false)
                appPreference.removeKey("last")
                appPreference.setLoggedIn(true)
                val mStartActivity = baseContext.packageManager
                    .getLaunchIntentForPackage(baseContext.packageName)
                mStartActivity!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mStartActivity)
                finish()
            } else {
                binding.userVerficationCode.error = "کد فعال سازی اشتباه است!"
                binding.userVerficationCode.requestFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                currentContext, "خطایی در روند ارسال درخواست بوجود آمده!", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Called when the code check fails to complete; it closes the progress dialog and shows a
     * generic connection message, and the entered code stays in the field for another try.
     */
    override fun onErrorReceived(t: Throwable?) {
        if (progressDialog.showsDialog) progressDialog.cancel()
        Toast.makeText(
            currentContext, getString(R.string.message_connection_failed), Toast.LENGTH_SHORT
        ).show()
    }
}
