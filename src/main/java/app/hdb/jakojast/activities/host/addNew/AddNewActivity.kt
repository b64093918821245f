/*
 * Runs a seven-tab pager for creating or editing a residence and saves it in one request. With no
 * intent extras it calls addNewResidence; with an "item" extra it loads that residence through
 * getResidenceHostInfo. Either reply goes to onResponseReceived, which builds fresh fragments in
 * dataSetUp and fills each from its JSON section. The save button collects every fragment's data
 * into one JSON object and posts it with the user id and an optional featured image through
 * addNewClaim. A reply with a true status then closes the screen.
 */
package app.hdb.jakojast.activities.host.addNew

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.get
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.FullAppCompatActivity
import app.hdb.jakojast.activities.host.addNew.fragments.AumentiesFragment
import app.hdb.jakojast.activities.host.addNew.fragments.CalendarFragment
import app.hdb.jakojast.activities.host.addNew.fragments.GalleryFragment
import app.hdb.jakojast.activities.host.addNew.fragments.GeneralFragment
import app.hdb.jakojast.activities.host.addNew.fragments.LocationFragment
import app.hdb.jakojast.activities.host.addNew.fragments.PricesFragment
import app.hdb.jakojast.activities.host.addNew.fragments.RulesFragment
import app.hdb.jakojast.adapters.ViewPagerAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.ActivityAddNewBinding
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AddNewActivity : FullAppCompatActivity(), RequestListener {
    /**
     * currentMode starts equal to MODE_EDIT, and the shown code only ever assigns MODE_EDIT, so
     * the check in dataSetUp passes in both the add and edit flows.
     */
    private var currentMode = 1
    private val MODE_EDIT = 1
    private val MODE_ADD = 2

    private lateinit var binding: ActivityAddNewBinding;
    private val appPreference = MyApplication.appPreference
    private lateinit var requestManager: RequestManager
    private val productItems = ArrayList<ResidenceModel>()
    private var currentProduct: ResidenceModel? = null
    private val progressDialog = DelayedProgressDialog()
    private var resId = 0

    private lateinit var adapter: ViewPagerAdapter
    private lateinit var galleryFragment: GalleryFragment
    private lateinit var rulesFragment: RulesFragment
    private lateinit var locationFragment: LocationFragment
    private lateinit var priceFragment: PricesFragment
    private lateinit var generalFragment: GeneralFragment
    private lateinit var amenitiesFragment: AumentiesFragment
    private lateinit var calendarFragment: CalendarFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestManager = RequestManager(this)
        // The save button is made visible in dataSetUp, and this handler reads the lateinit
        // fragments, so it depends on dataSetUp having run at least once.
        binding.residenceSave.setOnClickListener {
            try {
                val json = JSONObject()
                // residence_id is the item passed in through the intent extras, or in add mode the
                // draft that add_new_residence made.
                currentProduct?.let {
                    json.put("residence_id", it.id)
                } ?: json.put("residence_id", generalFragment.residId)
                json.put("general", generalFragment.getData())
                json.put("location", locationFragment.getData())
                json.put("prices", priceFragment.getData())
                json.put("amenities", amenitiesFragment.getData())
                json.put("rules", rulesFragment.getData())
                json.put("gallery", galleryFragment.getGalleryImage())
                json.put("calendar", calendarFragment.getData())

                val path = galleryFragment.getFeaturedImage()
                var body: MultipartBody.Part? = null
                // The featured image is attached only when it is a local file path
                if (path != null && path.isNotBlank() && ! path.contains("http")) {
                    val file = File(path)

                    // A local path like /sdcard/a.jpg becomes the form part "image" with file name
                    // a.jpg and type image/jpeg. An http or https value leaves body null, so
                    // addNewClaim gets no image part.
                    val reqFile: RequestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    body = MultipartBody.Part.createFormData("image", file.name, reqFile)
                }
                // The dialog is cancelled in onResponseReceived when the ADD_UPDATE_RESIDENCE
                // response arrives, or in onErrorReceived, which offline runs before addNewClaim
                // returns, so it is shown first.
                progressDialog.show(supportFragmentManager, "")
                // If userId is null, the !! throws into the catch below, so no request is sent and
                // the progress dialog is cancelled.
                requestManager.addNewClaim(appPreference.userId!!.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()),
                    json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()),
                    body
                )
            }catch (e : Exception){
                progressDialog.cancel()
                e.printStackTrace()
            }
        }
        // No extras means add mode: the title is a fixed string, and the reply to addNewResidence
        // is what fills the tabs.
        val title = if (intent.extras == null) {
            // The androidx.core get operator returns the TabLayout's first child view, and this
            // disables that view.
            binding.tabLayout[0].isEnabled = false
            requestManager.addNewResidence(appPreference.userId)
            "ثبت اقامتگاه جدید"
        }else{
            currentMode = MODE_EDIT
            binding.progress.visibility = View.VISIBLE
            currentProduct =
                intent.extras?.getParcelable("item")
            // Edit mode needs an "item" parcelable in the extras. The also block sends the
            // host-info request without changing the value, so the item's title still becomes the
            // toolbar title.
            currentProduct!!.title.also {
                requestManager.getResidenceHostInfo(appPreference.userId, currentProduct?.id)
            }
        }
        val toolbar = Utilities.setToolbar(this, title )
        Utilities.setupCustomActivtyCloseToolbar(toolbar)
        // A limit of 10 is more than the seven pages, so ViewPager keeps every page's fragment
        // alive instead of destroying the off-screen ones.
        binding.viewPager.offscreenPageLimit = 10

        Utilities.changeTabsFont(binding.tabLayout, Typeface.createFromAsset(assets, "fonts/iran_bold.ttf"))


    }

    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
            val json = JSONObject(response)
            // Any reply that carries a message is shown as a toast, whether it is a load reply, a
            // successful save or a refused one.
            if (json.has("message"))
                Toast.makeText(this, json.getString("message"), Toast.LENGTH_SHORT).show()
            // Only a successful save closes the screen; a refused one keeps the edits open. Every
            // other response is treated as residence data to populate the tabs.
            if (requestId == RequestManager.RequestId.ADD_UPDATE_RESIDENCE) {
                progressDialog.cancel()
                if (json.optBoolean("status"))
                    finish()
            } else {
                // Both load replies, from add and from host info, land here. Each one rebuilds
                // every fragment and the adapter before filling them.
                val data = json.getJSONObject("data")
                dataSetUp()
                if (data.has("general")) {
                    generalFragment.setData(data.getJSONObject("general"))
                    // The gallery tab gets the residence id from the id of the general section.
                    galleryFragment.residId = data.getJSONObject("general").getInt("id")
                }
                if (data.has("prices"))
                    priceFragment.setData(data.getJSONObject("prices"))
                // The amenities and suitability arrays are read without a has check. A reply
                // missing either one throws into the catch after the earlier tabs were filled, and
                // onErrorReceived then reports a connection failure.
                amenitiesFragment.setData(data.getJSONArray("amenities"))
                rulesFragment.setData(data.getJSONArray("suitability"))
                if (data.has("calendar"))
                    calendarFragment.setData(data.getJSONObject("calendar"))
                if (data.has("location"))
                    locationFragment.setData(data.getJSONObject("location"))
                if (data.has("gallery"))
                    galleryFragment.setData(data.getJSONObject("gallery"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A reply that is not JSON, or has no data, is a failed request.
            onErrorReceived(e)
        }
    }

    override fun onErrorReceived(t: Throwable) {
        // This is the shared failure path for network errors and unreadable replies. It clears
        // both the save dialog and the load spinner, whichever one is showing.
        progressDialog.cancel()
        binding.progress.visibility = View.GONE
        Toast.makeText(this, getString(R.string.message_connection_failed), Toast.LENGTH_SHORT).show()
    }

    /**
     * Each call makes new fragment instances, replacing any from an earlier reply, and wires them
     * into a new ViewPagerAdapter. Only this method assigns the fragment fields.
     */
    private fun dataSetUp(){
        generalFragment = GeneralFragment()
        amenitiesFragment = AumentiesFragment()
        rulesFragment = RulesFragment()
        priceFragment = PricesFragment()
        locationFragment = LocationFragment()
        if (currentMode == MODE_EDIT){
            galleryFragment = GalleryFragment()
            calendarFragment = CalendarFragment()
        }
        binding.viewPager.visibility = View.VISIBLE
        binding.residenceSave.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        binding.tabLayout.visibility = View.VISIBLE
        adapter = ViewPagerAdapter(supportFragmentManager)
        // Pages are added with calendar first and general last, so index 6 in the currentItem line
        // below is the general tab, which is the one that opens.
        adapter.addFragment(calendarFragment, "تقویم")
        adapter.addFragment(galleryFragment, "تصاویر")
        adapter.addFragment(locationFragment, "موقعیت")
        adapter.addFragment(priceFragment, "قیمت")
        adapter.addFragment(rulesFragment, "قوانین")
        adapter.addFragment(amenitiesFragment, "امکانات")
        adapter.addFragment(generalFragment, "اطلاعات اصلی")
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = 6
        // setupWithViewPager rebuilds the tabs from the titles the adapter was given, in the same
        // order as the pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

}
