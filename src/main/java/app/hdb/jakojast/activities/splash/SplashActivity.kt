/*
 * Decides where the app goes at launch. A stored host flag sends the user straight to the host
 * home screen; otherwise it requests the index data for the stored user id and waits for the
 * RequestListener callbacks. A successful response goes to parseLists, which may clear the login
 * keys, stores the wallet balance, and then either shows a blocking update dialog or builds the
 * ordered rows and hands them to MainActivity. Any failure, whether thrown during setup, while
 * parsing, or reported by the request, ends on the no-connection screen.
 */
package app.hdb.jakojast.activities.splash

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.FullAppCompatActivity
import app.hdb.jakojast.activities.NoConnectionActivity
import app.hdb.jakojast.activities.host.HostMainActivity
import app.hdb.jakojast.activities.main.MainActivity
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.models.ResidenceRowModel

import com.google.gson.Gson

import ir.talrolor.ostaadapp.utils.AppPreference
import ir.lanmerel.autosend.apis.RequestManager

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

class SplashActivity : FullAppCompatActivity(), RequestListener {
    private val requestManager = RequestManager(this)
    private var appPreference: AppPreference = MyApplication.appPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception during setup is sent to the no-connection screen. A guest has the user id "".
        try {
            // Set before super.onCreate so the layout is inflated in the light theme from the
            // start.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_splash)
            // A missing flag reads as false, so only a stored true skips the index request.
            if (appPreference.getBoolean("is_host", false)) {
                startActivity(Intent(currentContext, HostMainActivity::class.java))
                // Finishing keeps the splash screen out of the back stack, so Back does not return
                // here.
                finish()
            } else
                requestManager.getIndex(appPreference.getUserId()!!)
        } catch (e: Exception) {
            e.printStackTrace()
            connectionFailed()
        }
    }

    private fun connectionFailed() {
        val intent = Intent(this, NoConnectionActivity::class.java)
        intent.putExtra("class", "SplashActivity")
        startActivity(intent)
        finish()
    }

    /**
     * A missing "options" or "products" key, or malformed JSON, throws here and is caught in
     * onResponseReceived.
     */
    private fun parseLists(json: String) {
        val jObj = JSONObject(json)
        if (jObj.has("user")) {
            val user = jObj.getJSONObject("user")
            // Logging out only clears the stored keys. Parsing carries on with the same response.
            if (!user.getBoolean("exists")) logout()
            if (user.has("wallet_ballance"))
                appPreference.setString("wallet_ballance", user.getString("wallet_ballance"))
        }
        val options = jObj.getJSONObject("options")

        // Only a version above 3 blocks the app. For example, 4 shows the dialog, while 3 or a
        // missing key carries on to the rows.
        if (options.has("version") && options.getInt("version") > 3) {
            val b : AlertDialog.Builder = AlertDialog.Builder(currentContext!!)
            b.setTitle("بروزرسانی")
            b.setMessage("نسخه جدید جاکجاست هم اکنون در دسترس است. برای بهبود خدمات لطفا اپلیکیشن خود را از طریق کافه بازار یا فایل مستقیم بروز کنید.")
            b.setPositiveButton("دریافت بروزرسانی") { dialogInterface, i ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // A missing "update_link" throws JSONException, which is caught here, so the
                    // screen still finishes without opening a link.
                    intent.data = Uri.parse(options.getString("update_link"))
                    startActivity(intent)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The button also closes the dialog, so this screen closes too rather than stay blank.
                finish()
            }
            b.setNegativeButton("خروج") { dialogInterface: DialogInterface, i: Int ->
                finish()
            }
            // The dialog cannot be dismissed, so one of the two buttons must close the screen.
            b.setCancelable(false)
            b.show()
            // The return stops the main screen from opening while the update dialog is shown.
            return
        }


        val gson = Gson()

        jObj.getJSONArray("banners")
        val products_jsonArray = jObj.getJSONArray("products")
        // Each row is placed at the index given by its "order" field, not by its position in the
        // array. An order at or past the array length throws and leads to the no-connection
        // screen. A duplicate order overwrites the earlier row.
        val productLists = arrayOfNulls<ResidenceRowModel>(products_jsonArray.length()) //for sort
        for (i in 0 until products_jsonArray.length()) {
            val listJObject = products_jsonArray.getJSONObject(i)
            val newList = ResidenceRowModel()
            if (listJObject.has("name")) newList.title = listJObject.getString("name")
            // The "data" value is read before the has check below, so every row must carry "data"
            // or parsing throws.
            val productData =
                gson.fromJson(listJObject.getString("data"), Array<ResidenceModel>::class.java)
            if (listJObject.has("data")) newList.residenceModels = ArrayList(productData.toList())
            if (listJObject.has("type")) newList.type = listJObject.getString("type")
            if (listJObject.has("slug")) newList.slug = listJObject.getString("slug")
            if (listJObject.has("sort")) newList.sort = listJObject.getString("sort")
            if (listJObject.has("link1")) newList.extraField = listJObject.getString("link1")
            if (listJObject.has("link2")) newList.extraField2 = listJObject.getString("link2")
            if (listJObject.has("image")) newList.image = listJObject.getString("image")
            if (listJObject.has("image2")) newList.image2 = listJObject.getString("image2")
            // A "product" row with no residences leaves its slot null and is dropped. Rows of
            // other types are kept even when empty.
            if ("product".equals(newList.type, ignoreCase = true)) {
                if (newList.residenceModels.isNotEmpty())
                    productLists[listJObject.getInt("order")] = newList
            } else productLists[listJObject.getInt("order")] = newList
        }

        val intent = Intent(this, MainActivity::class.java)
        val finalProductList = ArrayList<ResidenceRowModel>()
        // Null slots are removed while order is kept. For example, [A, null, C] becomes [A, C].
        productLists.indices
            .filter { productLists[it] != null }
            .forEach { finalProductList.add(productLists[it]!!) }
        intent.putExtra("productsRows", finalProductList)
        startActivity(intent)
        finish()
    }

    /**
     * The request id is not checked, because only the index request is made from this screen.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
            parseLists(response)
        } catch (e: Exception) {
            e.printStackTrace()
            connectionFailed()
        }
    }

    override fun onErrorReceived(t: Throwable?) {
        connectionFailed()
    }

    /**
     * The wallet balance and the host flag are left in place. Only these four keys are removed.
     */
    private fun logout() {
        appPreference.removeKey("userId")
        appPreference.removeKey("SP_KEY_AVATAR")
        appPreference.removeKey("loggedIn")
        appPreference.removeKey("SP_KEY_USER_NAME")
    }
}
