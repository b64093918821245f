/*
 * Shows one residence's details and starts its booking. The screen is first filled from the
 * ResidenceModel in the "item" extra, then RequestManager fetches the full record and
 * onResponseReceived fills the rest. The adapters are built in onCreate over empty lists; the
 * response appends to those same lists and notifies the adapters, so the adapters must exist
 * before the request is sent. Picking a calendar range sets dateFrom and dateTo and checks it
 * against daysMap. A valid range opens a bottom sheet that prices each night and hands the booking
 * to CheckoutActivity. The options menu toggles a favourite in the local DataSourceAdapter and
 * shares the residence link.
 */
package app.hdb.jakojast.activities.details

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.AllCommentsActivity
import app.hdb.jakojast.activities.CheckoutActivity
import app.hdb.jakojast.activities.FullAppCompatActivity
import app.hdb.jakojast.activities.NoConnectionActivity
import app.hdb.jakojast.activities.PostDetailsActivity
import app.hdb.jakojast.activities.ProductsListActivity
import app.hdb.jakojast.activities.fragments.dialog.CommentsDialogFragment
import app.hdb.jakojast.activities.hostResidence.HostInfoActivity
import app.hdb.jakojast.activities.login.LoginActivity
import app.hdb.jakojast.adapters.AmenitiesAdapter
import app.hdb.jakojast.adapters.CommentsAdapter
import app.hdb.jakojast.adapters.ImageViewPagerAdapter
import app.hdb.jakojast.adapters.ResidencesListAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.calendarview.DateRangeCalendarView
import app.hdb.jakojast.calendarview.PersianCalendar
import app.hdb.jakojast.database.DataSourceAdapter
import app.hdb.jakojast.databinding.ActivityResidenceDetailsBinding
import app.hdb.jakojast.databinding.DialogReserveResidenceBinding
import app.hdb.jakojast.models.AmenitiesModel
import app.hdb.jakojast.models.CommentModel
import app.hdb.jakojast.models.DayPriceModel
import app.hdb.jakojast.models.ResidenceModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.JalaliCalendar
import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager
import org.json.JSONObject
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import java.io.Serializable
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * Implements RequestListener, so the result of the getProductInfo call made in onCreate comes back
 * through onResponseReceived or onErrorReceived.
 */
class ResidenceDetailsActivity : FullAppCompatActivity(), RequestListener {
    private lateinit var db: DataSourceAdapter
    lateinit var binding: ActivityResidenceDetailsBinding
    /**
     * Both dates stay null until a calendar range is picked. onDateRangeSelected orders them so
     * that dateFrom is never after dateTo.
     */
    private var dateFrom: Date? = null
    private var dateTo: Date? = null

    lateinit var mapController: IMapController
    private var favItem: MenuItem? = null
    lateinit var requestManager: RequestManager
    /**
     * Holds the nights between dateFrom and dateTo. It is recomputed by isDatesValid and by the
     * sheet, so the starting value of 1 is only a placeholder until a range exists.
     */
    private var nights: Int = 1
    /**
     * Loaded from the database in onCreateOptionsMenu and flipped each time the favourite item is
     * tapped.
     */
    private var isFav: Boolean = false
    /**
     * Kept as the strings from the response. They are parsed to Double only when neither one is
     * empty.
     */
    private var lat: String? = null
    private var lng: String? = null
    /**
     * Set from the response. shareResidence puts it into the shared text.
     */
    private var link: String? = null
    /**
     * Sent to ProductsListActivity as the "slug" extra when the related list is opened.
     */
    private var catId: String? = null
    /**
     * Starts as the parcel from the intent. The response then overwrites its isInstant, and also
     * its price, location and title when the server sends them.
     */
    var currentResidence: ResidenceModel? = null
    /**
     * Keyed by DayPriceModel.dayNum and filled from the response's "days" field. The sheet's
     * pricing, isDatesValid and the checkout extras all read from it.
     */
    private var daysMap = HashMap<String, DayPriceModel>()

    private lateinit var relatedAdapter: ResidencesListAdapter

    /**
     * These lists are owned by the activity and shared with their adapters. They are only appended
     * to, once per response.
     */
    private val related = ArrayList<ResidenceModel>()
    val amenities = ArrayList<AmenitiesModel>()
    val comments = ArrayList<CommentModel>()
    val gallery = ArrayList<String>()
    val appPreference = MyApplication.appPreference
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResidenceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestManager = RequestManager(this)
        // Without extras there is no residence to show. The return stops the rest of onCreate,
        // which would read the missing item.
        if (intent.extras == null) {
            finish()
            return
        }
        db = DataSourceAdapter(this)
        // Uses the typed getParcelableExtra on API 33 and later and the untyped overload below
        // that.
        currentResidence =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "item",
                ResidenceModel::class.java
            ) else intent.getParcelableExtra("item")
        // When this check skips the toolbar, onResponseReceived sets it later from the server's
        // title.
        if ("${currentResidence?.title}".isNotBlank()) {
            Utilities.setupCustomActivtyToolbar(
                Utilities.setToolbar(
                    this,
                    currentResidence?.title
                ), R.drawable.ic_arrow_back
            )
        }
        // Bound over lists that are still empty. onResponseReceived fills them and calls
        // notifyDataSetChanged.
        amenitiesAdapter = AmenitiesAdapter(amenities)
        binding.recyclerView.adapter = amenitiesAdapter
        // A logged-in user gets a reply dialog carrying the residence id and the id of the comment
        // being answered, so the comment and its id must be non-null. Anyone else sees a snackbar
        // whose action opens LoginActivity.
        commentsAdapter = object : CommentsAdapter(comments) {
            override fun reply(comment: CommentModel?) {
                if (MyApplication.appPreference.isLoggedIn()) {
                    CommentsDialogFragment.newInstance("${currentResidence?.id}", comment?.id!!)
                        .show(this@ResidenceDetailsActivity.supportFragmentManager, "")
                } else {
                    val snackbar = Snackbar.make(
                        binding.root,
                        "برای ثبت دیدگاه ابتدا وارد حساب کاربری خود شوید.",
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.setAction("ورود به حساب کاربری") {
                        startActivity(
                            Intent(
                                this@ResidenceDetailsActivity.currentContext,
                                LoginActivity::class.java
                            )
                        )
                    }
                    snackbar.show()
                }
            }
        }
        binding.commentsRecyclerView.adapter = commentsAdapter
        // These header values come from the intent's model and show before the network reply
        // arrives.
        binding.resiDetailsId.text = "شناسه اقامتگاه : ${currentResidence?.id}"
        binding.resiDetailsTitle.text = currentResidence?.title
        binding.resiDetailsLocation.text = currentResidence?.location
        binding.price.text = Utilities.addMoneyDivider(currentResidence?.price)
        imageAdapter =
            ImageViewPagerAdapter(this, gallery, R.layout.fragment_image_slide_banner, false)
        binding.galleryViewPager.adapter = imageAdapter
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // Sets the user agent that osmdroid sends with tile requests, before the map loads any
        // tiles.
        Configuration.getInstance().userAgentValue = "app.hdb.jakojast"
        binding.mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE)

        // Opens PostDetailsActivity with the id "terms" and a fixed title.
        binding.conditions.setOnClickListener {
            val intent = Intent(currentContext, PostDetailsActivity::class.java)
            intent.putExtra("title", "قوانین لغو رزرو")
            intent.putExtra("id", "terms")
            startActivity(intent)
        }
        // Only the zoom is set here. createmarker centres the map once coordinates arrive.
        mapController = binding.mapView.controller
        mapController.setZoom(16.0)
        // Tapping a related residence opens a new instance of this activity for it, stacked on top
        // of this one.
        relatedAdapter =
            object : ResidencesListAdapter(this, related, R.layout.list_hor_prod_index) {
                override fun onClicked(currentProduct: ResidenceModel) {
                    val intent = Intent(currentContext, ResidenceDetailsActivity::class.java)
                    intent.putExtra("item", currentProduct)
                    startActivity(intent)
                }
            }
        binding.relatedRecyclerView.adapter = relatedAdapter
        // The request uses the id from the intent. The !! throws if the extras held no "item"
        // parcel.
        requestManager.getProductInfo(currentResidence!!.id)
        binding.addComment.setOnClickListener {
            if (MyApplication.appPreference.isLoggedIn()) {
                // Passes 0 as the second argument, where the reply path passes the id of the
                // comment being answered.
                CommentsDialogFragment.newInstance("${currentResidence?.id}", 0).show(supportFragmentManager, "")
            } else {
                val snackbar = Snackbar.make(
                    binding.root,
                    "برای ثبت دیدگاه ابتدا وارد حساب کاربری خود شوید.",
                    Snackbar.LENGTH_LONG
                )
                snackbar.setAction("ورود به حساب کاربری") {
                    startActivity(
                        Intent(
                            currentContext,
                            LoginActivity::class.java
                        )
                    )
                }
                snackbar.show()
            }
        }
        // The sheet itself checks for a missing range and scrolls to the calendar instead of
        // opening.
        binding.reserve.setOnClickListener {
            showBottomSheetHandleInside()
        }
    }

    /**
     * post waits until layout has run, so the view positions are measured. The target y is
     * (calendar top + calendar bottom − content bottom + content height) / 2. For example, top
     * 1200, bottom 1800, content bottom 2000 and height 1800 give (1200 − 200 + 1800) / 2 = 1400.
     */
    private fun scrollToCalendar() {
        binding.content.post { binding.content.smoothScrollTo(0, (binding.calendarLayout.top + (binding.calendarLayout.bottom - binding.content.bottom) + binding.content.height) / 2) }
    }

    /**
     * Needs both dates set. Inside this method, the local binding hides the activity's binding, so
     * every binding in the lambdas below refers to the dialog's views.
     */
    private fun showBottomSheetHandleInside() {
        if (dateFrom == null || dateTo == null) {
            scrollToCalendar()
            return
        }
        // Number of guests, kept between 1 and 10 by the minus and plus buttons.
        var count = 1
        val binding = DialogReserveResidenceBinding.inflate(layoutInflater)
        nights = Utilities.getDatesDifferences(dateFrom!!, dateTo!!)
        var totalPrice = 0
        // Parses the price string through Double and then Int, so "500000.0" becomes 500000 and
        // any fraction is dropped. It throws if the price is null or not numeric.
        val parsedPrice = currentResidence!!.price!!.toDouble().toInt()
        if (dateFrom != null) {
            if (daysMap == null) {
                totalPrice = parsedPrice * nights
            } else {
                // each night uses its own day price, or the base price when none is set. The
                // night keys must match the dayNum keys loaded into daysMap. For example, a base
                // of 500000, three nights and one day priced 700000 give 1700000.
                totalPrice = Utilities.nightKeys(dateFrom!!, nights).sumOf { daysMap[it]?.price ?: parsedPrice }
            }
        }
        // Both fields show the same total, which is computed once when the sheet opens.
        binding.price.text = Utilities.addMoneyDivider(totalPrice)
        binding.totalPrice.text = Utilities.addMoneyDivider(totalPrice)
        // Needs isInstant to be set, which the response always does before the calendar can call
        // this.
        binding.submit.text = if (currentResidence?.isInstant!!) "رزرو آنی" else "ثبت استعلام"
        binding.nights.text = "$nights شب"
        val dialog =
            BottomSheetDialog(this@ResidenceDetailsActivity, R.style.BottomSheetDialogHandleInside)
        binding.cancel.setOnClickListener { dialog.dismiss() }
        binding.date.text =
            "${JalaliCalendar.getDayMonth(dateFrom!!)} - ${JalaliCalendar.getDayMonth(dateTo!!)}"
        binding.minus.setOnClickListener {
            count = max(count - 1, 1)
            binding.countNum.text = "$count"
            binding.count.text = " $count نفر"
        }
        binding.plus.setOnClickListener {
            count = min(count + 1, 10)
            binding.countNum.text = "$count"
            binding.count.text = " $count نفر"
        }
        // Only closes the sheet. The dates stay set, so the user can pick a new range on the
        // calendar.
        binding.editDate.setOnClickListener {
            dialog.dismiss()
        }
        // When logged in, it sends the id, guest count, dates as epoch milliseconds, base price
        // and total to checkout. Otherwise it opens login and closes this screen.
        binding.submit.setOnClickListener {
            dialog.dismiss()
            if (appPreference.isLoggedIn()) {
                val intent = Intent(currentContext, CheckoutActivity::class.java)
                intent.putExtra("id", currentResidence!!.id)
                // The cast to Serializable? picks the Serializable overload of putExtra for the
                // nullable value. The same applies to the Long timestamps below.
                intent.putExtra("is_instant", currentResidence!!.isInstant as Serializable?)
                intent.putExtra("count", count)
                intent.putExtra("from", dateFrom?.time as Serializable?)
                intent.putExtra("to", dateTo?.time as Serializable?)
                intent.putExtra(
                    "price",
                    currentResidence!!.price
                )
                intent.putExtra("total", totalPrice)
                // Each day's own price, so checkout can price a changed range as this sheet does.
                intent.putExtra("days", HashMap(daysMap.mapValues { it.value.price }))
                startActivity(intent)
            } else {
                startActivity(Intent(currentContext, LoginActivity::class.java))
                finish()
                Toast.makeText(
                    currentContext,
                    "لطفا ابتدا وارد شوید یا ثبت نام کنید.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Both dates must be set before this is called, because of the !!. It also stores nights as a
     * side effect.
     */
    fun isDatesValid(): Boolean {
        nights = Utilities.getDatesDifferences(dateFrom!!, dateTo!!)
        if (dateFrom != null && daysMap != null) {
            // Walks the same nights as the pricing: the checkout day is never tested, so a stay
            // may end on an unavailable day. The string template turns a missing day or a null
            // status into "null", so only an explicit "unavailable" blocks the range.
            if (Utilities.nightKeys(dateFrom!!, nights).any { "${daysMap[it]?.status}" == "unavailable" }) {
                return false
            }
        }
        return true
    }

    /**
     * The 0.5/0.5 anchor centres the icon on the coordinate. Each call adds another marker to the
     * overlays, and invalidate redraws the map with it.
     */
    fun createmarker(latitude: Double, longitude: Double) {
        if (binding.mapView == null) return
        val startMarker = Marker(binding.mapView)
        val fromPoint: GeoPoint = GeoPoint(latitude, longitude)
        startMarker.setPosition(fromPoint)
        startMarker.setIcon(ContextCompat.getDrawable(this, R.drawable.marker_area))
        startMarker.setAnchor(0.5F, 0.5F)
        startMarker.setPanToView(true)
        val startPoint: GeoPoint = GeoPoint(latitude, longitude)

        /*********** Center map on start point */
        mapController.setCenter(startPoint)
        binding.mapView.getOverlays().add(startMarker)
        binding.mapView.invalidate()
    }

    /**
     * osmdroid's MapView has to receive the activity's resume and pause calls to start and stop
     * its work.
     */
    override fun onResume() {
        super.onResume()
        if (binding.mapView != null) binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (binding.mapView != null) binding.mapView.onPause()
    }

    /**
     * Sends plain text through a chooser. The text includes the title and the link from the
     * response.
     */
    fun shareResidence() {
        val intent = Intent(Intent.ACTION_SEND)
        val shareBody = "اقامتگاه ${currentResidence!!.title} را در جاکجاست ببینید: \n $link"
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
        intent.putExtra(
            Intent.EXTRA_TEXT,
            shareBody
        )
        startActivity(Intent.createChooser(intent, getString(R.string.share_using)))
    }

    /**
     * Assigned in onCreate before the request is sent. onResponseReceived relies on all three
     * being set.
     */
    private lateinit var commentsAdapter: CommentsAdapter
    private lateinit var amenitiesAdapter: AmenitiesAdapter
    private lateinit var imageAdapter: ImageViewPagerAdapter

    /**
     * Only a true "status" is handled. Otherwise the loader stays visible. getString, getInt,
     * getDouble and getBoolean throw on a missing key, so every field read without a has() check
     * must be in the response.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        Log.d("hdb---", "$response")
        val responseObject = JSONObject(response)
        val status = responseObject.getBoolean("status")
        if (status) {
            val data = responseObject.getJSONObject("data")
            // Inside apply, unqualified names such as loader and size resolve to views on the
            // activity binding.
            binding.apply {
                loader.visibility = View.GONE
                content.visibility = View.VISIBLE
                stickyBar.visibility = View.VISIBLE
                size.text = data.getString("size")
                bedroom.text = data.getString("bed")
                capacity.text = data.getString("capacity")
                bath.text = data.getString("bath")
                currentResidence?.isInstant = data.getBoolean("is_instant")
                // This local desc hides the binding's desc view inside apply. That is why the view
                // is written as binding.desc.
                val desc = data.getString("desc")
                if (desc.isNotEmpty()) {
                    // short preview of the plain-text description
                    binding.desc.text = Utilities.removeHtmlTags(desc)
                        .substring(0, min(100, Utilities.removeHtmlTags(desc).length))
                }
                binding.allDesc.setOnClickListener {
                    val intent = Intent(currentContext, AllDescriptionsActivity::class.java)
                    intent.putExtra("title", currentResidence?.title)
                    intent.putExtra("desc", data.getString("desc"))
                    startActivity(intent)
                }
                // Each list field is read as text and parsed by Gson into an array. The array is
                // appended to the list its adapter already holds.
                amenities.addAll(
                    Gson().fromJson<Array<AmenitiesModel>>(
                        data.getString("amenities"),
                        Array<AmenitiesModel>::class.java
                    )
                )
                gallery.addAll(
                    Gson().fromJson<Array<String>>(
                        data.getString("gallery"),
                        Array<String>::class.java
                    )
                )
                // The page indicator is attached only when there is at least one image.
                if (gallery.isNotEmpty()) {
                    imageAdapter.notifyDataSetChanged()
                    binding.indicator.setViewPager(binding.galleryViewPager)
                }
                comments.addAll(
                    Gson().fromJson<Array<CommentModel>>(
                        data.getString("comments"),
                        Array<CommentModel>::class.java
                    )
                )
                Log.d("hdb--", "$comments")
                // An empty comment list shows the noComments view instead.
                if (comments.isNotEmpty()) {
                    commentsAdapter.notifyDataSetChanged()

                } else {
                    binding.noComments.visibility = View.VISIBLE
                }
                amenitiesAdapter.notifyDataSetChanged()
                related.addAll(
                    Gson().fromJson<Array<ResidenceModel>>(
                        data.getString("related"),
                        Array<ResidenceModel>::class.java
                    )
                )
                // The related section stays hidden unless the server returns related items.
                if (related.isNotEmpty()) {
                    binding.relatedRecyclerView.visibility = View.VISIBLE
                    binding.relatedLayout.visibility = View.VISIBLE
                    relatedAdapter.notifyDataSetChanged()
                }
                val rating = data.getDouble("rating")
                val commentsCount = data.getInt("commentCount")
                // Shows the numeric rating followed by the label that getRatingStr picks for it.
                binding.rating.text = "$rating ${getRatingStr(rating)}"
                binding.totalCommentsCount.text = "($commentsCount بررسی)"
                binding.enter.text = data.getString("enter_hour")
                binding.exit.text = data.getString("exit_hour")
                lat = data.getString("lat")
                lng = data.getString("lng")
                if ("$lat".isNotEmpty() && "$lng".isNotEmpty()) {
                    binding.mapHeader.visibility  = View.VISIBLE
                    binding.mapLayout.visibility  = View.VISIBLE
                    createmarker(lat!!.toDouble(), lng!!.toDouble())
                }
                val rules = data.getString("rules")
                // The rules section is shown only when the text is not blank once trimmed.
                if (rules.trim().length>0) {
                    binding.rulesLayout.visibility = View.VISIBLE
                    binding.rules.text = data.getString("rules")
                }

                // Server values replace the intent's price and isInstant, so the calendar and the
                // sheet use the fresh ones.
                if (data.has("price")) currentResidence?.price = data.getString("price")
                if (data.has("is_instant")) currentResidence?.isInstant = data.getBoolean("is_instant")
                binding.reserve.text = if (currentResidence?.isInstant!!) "رزرو آنی" else "ثبت استعلام"
                if (data.has("address")) {
                    currentResidence?.location = data.getString("address")
                    binding.resiDetailsLocation.text = currentResidence?.location
                }
                // The toolbar is set here only when onCreate skipped it because the intent's title
                // was blank.
                if (data.has("title")) {
                    if ("${currentResidence?.title}".isBlank()) {
                        Utilities.setupCustomActivtyToolbar(
                            Utilities.setToolbar(
                                this@ResidenceDetailsActivity,
                                data.getString("title")
                            ), R.drawable.ic_arrow_back
                        )
                    }
                    currentResidence?.title = data.getString("title")
                }


                // The five per-category ratings are read only when there are comments, so those
                // keys are needed only then.
                if (commentsCount > 0) {
                    ratingInfoLayout.visibility = View.VISIBLE
                    ratingSummary.visibility = View.VISIBLE
                    val stat_sleep = data.getDouble("stat_sleep")
                    val stat_location = data.getDouble("stat_location")
                    val stat_cleanliness = data.getDouble("stat_cleanliness")
                    val stat_service = data.getDouble("stat_service")
                    val stat_rooms = data.getDouble("stat_rooms")
                    binding.ratingSleep.text = "${stat_sleep}"
                    binding.ratingLocation.text = "${stat_location}"
                    binding.ratingCleanness.text = "${stat_cleanliness}"
                    binding.ratingService.text = "${stat_service}"
                    binding.ratingRooms.text = "${stat_rooms}"
                }
                link = data.getString("link")
                catId = data.getString("cat_id")
                // When two days share a dayNum, the later one replaces the earlier one in daysMap.
                if (data.has("days")) {
                    val days = Gson().fromJson<Array<DayPriceModel>>(
                        data.getString("days"),
                        Array<DayPriceModel>::class.java
                    )
                    val list = days.toList()
                    for (item in list) {
                        daysMap[item.dayNum] = item
                    }
                    if (list.isNotEmpty()) {
                        binding.calendar.setDays(daysMap)
                    }
                    binding.calendar.setPrice(currentResidence?.price)
                }
                // A non-empty price is passed to the calendar again, this time as a string
                // template.
                if (!currentResidence?.price.isNullOrEmpty()) {
                    binding.calendar.setPrice("${currentResidence?.price}")
                }
                // The listener is attached only after the data has loaded, so a range is never
                // checked against an empty daysMap.
                binding.calendar.setCalendarListener(object :
                    DateRangeCalendarView.CalendarListener {
                    override fun onDateSelected(date: PersianCalendar?) {

                    }

                    override fun onDateRangeSelected(
                        startDate: PersianCalendar?,
                        endDate: PersianCalendar?
                    ) {
                        // Orders the picked ends by timestamp. For example, tapping the 20th and
                        // then the 15th gives dateFrom = 15th and dateTo = 20th.
                        if (startDate!!.time.time > endDate!!.time.time) {
                            dateFrom = endDate.time
                            dateTo = startDate.time
                        } else {
                            dateFrom = startDate.time
                            dateTo = endDate.time
                        }
                        // A range that fails the check shows a toast and still leaves dateFrom and
                        // dateTo set to the picked dates.
                        if (isDatesValid()) {
                            showBottomSheetHandleInside()
                        } else {
                            Toast.makeText(
                                this@ResidenceDetailsActivity,
                                "روزهایی که با رنگ خاکستری مشخص شده اند امکان رزرو ندارند. لطفا تاریخ رزرو را تغییر دهید.",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }

                    override fun onCancel() {

                    }
                })
                // Opens a product list filtered by catId, with type 4 and a title built from the
                // residence's title.
                binding.showMore.setOnClickListener {
                    val intent = Intent(currentContext, ProductsListActivity::class.java)
                    intent.putExtra("title", "مرتبط با ${currentResidence!!.title}")
                    intent.putExtra("type", 4)
                    intent.putExtra("slug", catId)
                    startActivity(intent)
                }
                binding.hostName.text = data.getString("host_name")
                binding.hostDesc.text = data.getString("host_desc")
                val profile = data.getString("host_profile")
                // The host picture is loaded through Glide, cropped to a circle with a
                // placeholder, only when the URL is not blank.
                if(profile.trim().length>0) {
                    Glide.with(this@ResidenceDetailsActivity).load(profile).placeholder(R.drawable.slidingmenu_profile_icon).circleCrop().into(binding.hostProfile)
                }
                binding.host.setOnClickListener {
                    val intent = Intent(currentContext, HostInfoActivity::class.java)
                    intent.putExtra("title", data.getString("host_name"))
                    intent.putExtra("host_profile", data.getString("host_profile"))
                    intent.putExtra("id", currentResidence?.id as Serializable?)
                    startActivity(intent)
                }
                // The all-comments link is shown only when there are more than 3 comments.
                if (commentsCount > 3) {
                    binding.allComments.visibility = View.VISIBLE
                    binding.allComments.setOnClickListener {
                        val intent = Intent(currentContext, AllCommentsActivity::class.java)
                        intent.putExtra("postId", currentResidence!!.id)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onErrorReceived(t: Throwable?) {
        // Leaves for NoConnectionActivity, which tells the user and offers a retry.
        startActivity(Intent(this, NoConnectionActivity::class.java))
        finish()
    }

    /**
     * Reads the favourite state from the database each time the menu is built. favItem is kept so
     * the icon can change later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_details, menu)
        isFav = db.isStuffFav(currentResidence!!.id)
        favItem = menu.findItem(R.id.action_fav)
        favItem?.setIcon(if (isFav) R.drawable.ic_heart_filled else R.drawable.ic_heart)
        return true
    }

    /**
     * Flips the database record and isFav together, then updates the icon. Both handled items
     * still go on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_fav -> {

                if (isFav) {
                    db.deleteFavStuff(currentResidence!!.id)
                    isFav = false
                } else {
                    db.addFavStuff(currentResidence)
                    isFav = true
                }
                favItem?.setIcon(if (isFav) R.drawable.ic_heart_filled else R.drawable.ic_heart)
            }
            R.id.action_share -> shareResidence()
        }
        return super.onOptionsItemSelected(item)
    }

    fun getRatingStr(rating: Double): String {
        // The first matching band wins. So 3.0 gets the 3.0–4.5 label and 2.0 the 2.0–3.0 one. For
        // example, 4.6 gets the top label and 3.5 the second. Any value matching no band, like 0,
        // gets "-".
        if (rating == 0.0) return "-"
        if (rating >= 4.5) {
            return "بسیار عالی"
        }
        if (3.0 <= rating && rating < 4.5) {
            return "عالی"
        }
        if (2.0 <= rating && rating <= 3.0) {
            return "خوب"
        }
        // A rating of exactly 2.0 already returned from the band above, so this branch only
        // receives values from 1.0 up to just below 2.0.
        if (1.0 <= rating && rating <= 2.0) {
            return "بد"
        }
        if (0.1 <= rating && rating < 1.0) {
            return "خیلی بد"
        }
        return "-"
    }
}
