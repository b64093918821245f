/*
 * Shows the signed-in user's account fields and lets each one be edited or the avatar replaced.
 * onCreate builds the list and asks RequestManager for the user's data. RequestManager reports
 * back through onResponseReceived or onErrorReceived, which fill the shared fieldHeaderItems list
 * or apply saved values to the adapter. Edits go through changeUserData, which opens either the
 * city selector or a text dialog, and both paths send setUserInfo. The avatar path runs from the
 * gallery picker through onActivityResult and getRealPathFromURI to sendImage, which uploads with
 * Retrofit directly, while one progress dialog is shown before each request and cancelled by the
 * result handlers.
 */
package app.hdb.jakojast.activities

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.adapters.UserMngAdapter
import app.hdb.jakojast.apis.APIBaseCreator
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.apis.exceptions.ConnectionFailedException
import app.hdb.jakojast.databinding.ActivityUserManagementBinding
import app.hdb.jakojast.models.FieldHeaderItem
import app.hdb.jakojast.models.FieldItem
import app.hdb.jakojast.utils.CitySelectorDialog
import app.hdb.jakojast.utils.DelayedProgressDialog

import com.bumptech.glide.Glide
import com.google.gson.Gson

import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager

import java.io.File
import java.io.IOException

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountManagementActivity : FullAppCompatActivity(), RequestListener {
    private lateinit var binding: ActivityUserManagementBinding
    /**
     * One dialog instance serves all requests: it is shown before each call and cancelled in the
     * result callbacks, so onBackPressed can check its visibility.
     */
    val progressDialog = DelayedProgressDialog()
    /**
     * Request code for the gallery chooser; onActivityResult only acts on results carrying this
     * code.
     */
    private val SELECT_FILE = 1005
    var appPreference = MyApplication.appPreference
    /**
     * Last city value returned in a SET_USER_INFO response, kept alongside stateStr below.
     */
    private  var cityStr : String? = null
    private  var stateStr : String? = null
    private var imagePath: String? = null
    private var latlang: FieldItem? = null
    /**
     * Flat list shared with the adapter: each section header is followed directly by that
     * section's field items, and parseData refills it in place so the adapter keeps the same
     * reference.
     */
    private val fieldHeaderItems = java.util.ArrayList<FieldHeaderItem>()
    private var citySelectorDialog: CitySelectorDialog? = null
    private var finalbm: Bitmap? = null
    /**
     * The activity registers itself as the listener, so replies to getUserData and setUserInfo
     * come back to onResponseReceived or onErrorReceived.
     */
    private val requestManager = RequestManager(this)
    private var adapter: UserMngAdapter? = null
    /**
     * Output location inserted into MediaStore by takePicture before the camera is launched.
     */
    private var mCapturedImageURI: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The state and city values passed here are read once, when the dialog is built in
        // onCreate.
        citySelectorDialog = object : CitySelectorDialog(this, stateStr,cityStr) {
            override fun onCitySelected(city: String, state: String) {
                try {
                    val jsonArray = JSONArray()
                    val cityField = JSONObject()
                    // Both fields go into one array so a single request stores city and state
                    // together.
                    cityField.put("id", "shipping_city")
                    cityField.put("value", city)
                    val stateField = JSONObject()
                    stateField.put("id", "shipping_state")
                    stateField.put("value", state)
                    jsonArray.put(cityField)
                    jsonArray.put(stateField)
                    progressDialog.show(supportFragmentManager, "")
                    // Uses the overload that takes a JSON array of id and value pairs; the reply
                    // arrives as SET_USER_INFO.
                    requestManager.setUserInfo(appPreference.getUserId()!!, jsonArray.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        // The toolbar, adapter and data request are set up on every start, also when the activity
        // is recreated from saved state, whose views are new.
        val toolbar = Utilities.setToolbar(this, "ویرایش حساب کاربری")
        Utilities.setupCustomActivtyCloseToolbar(toolbar)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Edit taps from any row in the list are routed to changeUserData.
        adapter = object : UserMngAdapter(this, fieldHeaderItems) {
            override fun onEdit(item: FieldItem) {
                changeUserData(item)
            }
        }
        binding.recyclerView.adapter = adapter
        // The username is not part of the adapter list, so its click builds a FieldItem on the
        // spot and opens the text dialog, pre-filled with the displayed name.
        binding.username.setOnClickListener { view ->
            changeUserData("", "نام کاربری", binding.username.text.toString()) }
        binding.profileImage.setOnClickListener { getPicFromGallery() }
        // Offline starts go straight to NoConnectionActivity; the is_host flag, false when absent,
        // is passed through to the data request.
        if (Utilities.isOnline(this)) {
            requestManager.getUserData(appPreference.getUserId()!!, appPreference.getBoolean("is_host", false))
        } else onErrorEccured()
    }

    private fun changeUserData(id: String, title: String, currentValue: String) {
        changeUserData(FieldItem(id, title, currentValue))
    }

    /**
     * Ids containing "state" or "city" open the city selector, which saves both fields together;
     * every other field gets a text dialog. The item must not be null, since its id is read
     * through !!.
     */
    fun changeUserData(fieldItem: FieldItem?) {
        val builder = AlertDialog.Builder(this@AccountManagementActivity)
        builder.setTitle("ویرایش")
        if ((fieldItem!!.id.contains("state") || (fieldItem.id.contains("city") ))) {
           citySelectorDialog!!.dialog.show()
        } else {
            val input = EditText(this@AccountManagementActivity)
            input.typeface = Typeface.createFromAsset(this@AccountManagementActivity.getAssets(), "fonts/iran.ttf")
            input.setText(fieldItem.value)
            // Only a type of "number", in any letter case, switches the keyboard to digits.
            if (fieldItem.type.equals("number", ignoreCase = true)) input.inputType = InputType.TYPE_CLASS_NUMBER
            // A limit of zero or less means no length cap.
            if (fieldItem.limit > 0) input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(fieldItem.limit))
            input.hint = fieldItem.title + " خود را وارد کنید"
            builder.setView(input)
            // Nothing changes locally here; the shown value only updates once the server answers
            // in onResponseReceived.
            builder.setPositiveButton("ذخیره") { dialog, which ->
                progressDialog.show(supportFragmentManager, "")
                // The trim drops leading and trailing characters whose code is at or below a
                // space, so control characters go too.
                requestManager.setUserInfo(appPreference.getUserId(), fieldItem.id, input.text.toString().trim { it <= ' ' })
            }
            builder.setNegativeButton("انصراف", null)
            builder.show()
        }
    }

    /**
     * Expects username, role, profile and an info array of sections, each with title, icon and
     * items. A missing key throws JSONException, which onResponseReceived catches and treats as an
     * error. For example, two sections with three and two items give seven entries: header, three
     * fields, header, two fields.
     */
    private fun parseData(response: JSONObject) {
        fieldHeaderItems.clear()
        binding.username.setText(response.getString("username"))
        binding.role.setText(response.getString("role"))
        // An empty profile URL leaves the current image in place.
        if (response.getString("profile").length > 0) {
            Glide.with(this).load(response.getString("profile")).circleCrop().into(binding.profileImage)
        }
        val body = response.getJSONArray("info")
        val len = body.length()
        var i = 0
        while (i < len) {
            val obj = body.getJSONObject(i)
            fieldHeaderItems.add(FieldHeaderItem(obj.getString("title"), obj.getString("icon")))
            val items = obj.getJSONArray("items")
            val itemCount = items.length()
            var j = 0
            while (j < itemCount) {
                // getString returns the item object's JSON text, which Gson then maps onto
                // FieldItem.
                val item = Gson().fromJson(items.getString(j), FieldItem::class.java)
                fieldHeaderItems.add(item)
                j++
            }
            i++
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * The positive button closes the dialog and opens the app's system settings page; the negative
     * button only closes it.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(currentContext)
        builder.setTitle("نیاز به دسترسی")
        builder.setMessage("برای استفاده از امکانات این بخش نیاز به دسترسی به حافظه ی گوشی شما داریم.")
        builder.setPositiveButton("رفتن به تنظیمات") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton("منصرف شدم!") { dialog, which ->
            dialog.cancel()
        }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // onActivityResult does not act on request code 101, so returning from settings changes
        // nothing on this screen.
        startActivityForResult(intent, 101)
    }

    /**
     * Passes this activity's name as the "class" extra and finishes, so the user leaves this
     * screen.
     */
    private fun onErrorEccured() {
        val intent = Intent(this, NoConnectionActivity::class.java)
        intent.putExtra("class", "AccountManagementActivity")
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // While a request is pending, the first back press only cancels the progress dialog.
        if (progressDialog.isVisible) {
            progressDialog.cancel()
        } else super.onBackPressed()
    }

    private fun getPicFromGallery() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        photoPickerIntent.type = "image/*"
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select a picture"), SELECT_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked image's content URI is turned into a file path before upload; other request
        // codes and cancelled picks are ignored.
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK) sendImage(getRealPathFromURI(data?.data))
    }

    /**
     * Inserts an empty MediaStore image entry so the camera app has a URI to write the photo into.
     */
    private fun takePicture() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        mCapturedImageURI = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI)
        startActivityForResult(intent, TAKE_PICTURE)
    }

    /**
     * Cancels the progress dialog first, then branches on the request. For SET_USER_INFO, a true
     * status carries a data array of saved id and value pairs, and each pair is passed to the
     * adapter. A false status shows the server's message. Any exception while reading either reply
     * sends the user to NoConnectionActivity.
     */
    override fun onResponseReceived(requestID: RequestManager.RequestId, response: String) {
        try {
            progressDialog.cancel()
            if (requestID === RequestManager.RequestId.SET_USER_INFO) {
                val json = JSONObject(response)
                if (json.getBoolean("status")) {
                    val arr = json.getJSONArray("data")
                    for (i in 0 until arr.length()) {
                        val item = arr.getJSONObject(i)
                        val itemid = item.getString("id")
                        val itemvalue = item.getString("value")
                        // Ids are matched by substring and "state" is tested first, so an id
                        // containing both words updates only stateStr.
                        if (itemid.contains("state")){
                            stateStr = item.getString("value")
                            
                        }else if (itemid.contains("city")){
                            cityStr = item.getString("value")
                        }else if (itemid == "username") {
                            binding.username.text = itemvalue
                            appPreference.setUserName(itemvalue)
                            // Screens listening for this local broadcast can refresh the profile
                            // they show.
                            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("profile-update-action"))
                        }
                        // Runs for every returned id, including state, city and username.
                        adapter!!.updateLastSelected(itemid, itemvalue)
                    }
                } else
                    Toast.makeText(currentContext, json.getString("message"), Toast.LENGTH_SHORT).show()
            } else if (requestID === RequestManager.RequestId.GET_USER_DATA) {
                parseData(JSONObject(response))
                // The image and spinner are swapped only after parseData succeeds; if it throws,
                // the catch leaves the screen.
                binding.profileImage.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onErrorEccured()
        }
    }

    override fun onErrorReceived(t: Throwable) {
        if (progressDialog.isVisible) {
            progressDialog.cancel()
        }
        // Only connection failures leave the screen; other errors show a toast and keep the
        // activity open for another try.
        if (t is ConnectionFailedException) {
            onErrorEccured()
            Toast.makeText(currentContext,"ارتباط شما با شبکه برقرار نیست!", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(currentContext, "در ارتباط با مرکز مشکلی بوجود آمده ، لطفا مجددا تلاش کنید.", Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Builds a multipart request with the file under the "image" part, its name as plain text and
     * the user id. On success the returned file_path is stored under SP_KEY_AVATAR, loaded into
     * the avatar and broadcast. If the body is null the error body is read instead, and any parse
     * failure shows the generic error toast.
     */
    private fun sendImage(imagePath: String) {
        val file = File(imagePath)
        val mFile = RequestBody.create(Utilities.parseMediaType("image/*"), file)
        val fileToUpload = MultipartBody.Part.createFormData("image", file.name, mFile)
        val filename = RequestBody.create(Utilities.parseMediaType("text/plain"), file.name)
        val getResponse = APIBaseCreator.getAPIAdapter().uploadAvatar(fileToUpload, filename, toRequestBody(appPreference.getUserId()))
        progressDialog.show(supportFragmentManager, "")
        getResponse.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    var s = if (response.body() != null) response.body()!!.string() else response.errorBody()!!.string()
                    s = JSONObject(s).getString("file_path")
                    appPreference.setString("SP_KEY_AVATAR", s)
                    progressDialog.cancel()
                    Glide.with(this@AccountManagementActivity).load(s).circleCrop().into(binding.profileImage)
                    LocalBroadcastManager.getInstance(this@AccountManagementActivity).sendBroadcast(Intent("profile-update-action"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    progressDialog.cancel()
                    Toast.makeText(currentContext, "در ارتباط با مرکز مشکلی بوجود آمده ، لطفا مجددا تلاش کنید.", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
                // Network failures only hide the progress dialog and show no message.
                progressDialog.cancel()
            }
        })
    }

    /**
     * Returns the DATA column of the first row of the query, the file path behind a MediaStore
     * URI; the cursor is closed before returning.
     */
    fun getRealPathFromURI(contentUri: Uri?): String {
        val cursor = contentResolver.query(contentUri!!, null, null, null, null)
        cursor!!.moveToFirst()
        val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        val res = cursor.getString(idx)
        cursor.close()
        return res
    }

    /**
     * Downsamples an image file to about 5,000,000 pixels at most. For example, 4000×3000 is
     * 12,000,000 pixels; at scale 2 that gives 3,000,000, so the loop stops at 2. One step back
     * gives sample size 1, and the full image is scaled to about 2582×1936, close to the cap.
     * Images already under the cap decode at full size, and an IOException returns null.
     */
    private fun getBitmap(imgPath: String): Bitmap? {
        var resizeBitmap: Bitmap? = null
        val uriFile = Uri.parse("file:///$imgPath")
        try {
            var input = contentResolver.openInputStream(uriFile)
            val onlyBoundsOptions = BitmapFactory.Options()
            onlyBoundsOptions.inJustDecodeBounds = true
            // With inJustDecodeBounds only the width and height are read, so the stream has to be
            // opened again for the real decode.
            BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
            input!!.close()
            var scale = 1
            var originalSize = onlyBoundsOptions.outWidth * onlyBoundsOptions.outHeight
            val MAX_IMAGE_SIZE = (5000 * 1000).toDouble()
            val ratio = 1 / Math.pow(scale.toDouble(), 2.0)
            var bitmapSize = originalSize * ratio
            while (bitmapSize > MAX_IMAGE_SIZE) {
                scale++
                bitmapSize = originalSize * (1 / Math.pow(scale.toDouble(), 2.0))
            }
            val bitmapOptions = BitmapFactory.Options()
            input = contentResolver.openInputStream(uriFile)
            resizeBitmap = if (scale > 1) {
                scale-- // one step lower to get more precise size
                bitmapOptions.inSampleSize = scale
                val bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions)
                // Height is the square root of the cap divided by the aspect ratio, and width
                // follows from the ratio, so width times height comes out at the cap.
                val resizeHeight = Math.sqrt(MAX_IMAGE_SIZE / (bitmap!!.width.toDouble() / bitmap.height))
                val resizeWidth = resizeHeight / bitmap.height.toDouble() * bitmap.width
                val scaled = Bitmap.createScaledBitmap(bitmap, resizeWidth.toInt(), resizeHeight.toInt(), true)
                // The intermediate bitmap is recycled once the scaled copy exists.
                bitmap.recycle()
                System.gc()
                scaled
            } else {
                BitmapFactory.decodeStream(input)
            }
            input!!.close()
        } catch (e: IOException) {
        }
        return resizeBitmap
    }

    /**
     * Rotates by dir degrees. createBitmap sizes the result to the rotated bounds, so 90 or 270
     * swap the width and height.
     */
    private fun applyRotation(dir: Int, bMap: Bitmap): Bitmap {
        val bWidth = bMap.width
        val bHeight = bMap.height
        val matrix = Matrix()
        matrix.postRotate(dir.toFloat())
        return Bitmap.createBitmap(bMap, 0, 0, bWidth, bHeight, matrix, true)
    }

    companion object {
        private const val MAP_BUTTON_REQUEST_CODE = 1616
        private const val TAKE_PICTURE = 1002
        /**
         * Wraps a string as a text/plain body for multipart fields; a null value throws through
         * !!.
         */
        fun toRequestBody(value: String?): RequestBody {
            val plain = Utilities.parseMediaType("text/plain")
            return RequestBody.create(plain, value!!)
        }
    }
}
