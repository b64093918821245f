/*
 * Shows a paged list of residences for one category slug, fetched 15 at a time through
 * RequestManager and sorted or filtered by the user. Sort, date-range, price and pull-to-refresh
 * actions all reset currentPage to 1, empty products and call makeRequest, either directly or
 * through connect and reload. Responses come back through the RequestListener callbacks:
 * onResponseReceived parses the JSON array into products, and listCompleted then advances
 * currentPage so the endless-scroll listener's next load asks for the following page. Price bounds
 * and the date range are merged into one JSON filter object, which is sent as a string with every
 * request.
 */
package app.hdb.jakojast.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.hdb.jakojast.R
import app.hdb.jakojast.activities.details.ResidenceDetailsActivity
import app.hdb.jakojast.adapters.ResidencesListAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.calendarview.DatePickerDialog
import app.hdb.jakojast.calendarview.DateRangeCalendarView
import app.hdb.jakojast.calendarview.PersianCalendar
import app.hdb.jakojast.databinding.ActivityProductListBinding
import app.hdb.jakojast.databinding.BottomsheetAdvancedFilterBinding
import app.hdb.jakojast.databinding.BottomsheetPricePickerBinding
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.utils.EndlessRecyclerOnScrollListener

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager

import java.io.IOException
import java.net.ProtocolException

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call

class ProductsListActivity : FullAppCompatActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
    RequestListener {
    private val requestManager = RequestManager(this)
    /**
     * Next page to ask for; listCompleted raises it after every response, parsed or not, so once
     * page 1 has arrived it holds 2.
     */
    private var currentPage: Int = 1

    private lateinit var binding: ActivityProductListBinding
    private var isLoading: Boolean = true
    /**
     * Entries may be null: listEmpty strips null items before deciding whether the list is empty,
     * and parseStuffsList treats a non-null last item as a list that already holds rows.
     */
    private val products: ArrayList<ResidenceModel?> = arrayListOf()
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var onScroll: EndlessRecyclerOnScrollListener
    private lateinit var residencesAdapter: ResidencesListAdapter
    /**
     * API sort keys, index-aligned with sortsFa: picking position 2 in the dialog sends
     * price_desc, and currentSortPos keeps that row checked the next time the dialog opens.
     */
    private val sorts = arrayOf("date", "featured", "price_desc", "price_asc")
    private var currentSort: String? = "date"
    private var currentSortPos = 0
    private var available = false
    private var filterSwitch: SwitchCompat? = null
    /**
     * Price bounds in full units; the sliders show them divided by 1000, so 10000000 appears as
     * 10000.
     */
    private var priceTo = 10000000L
    var sortsFa = arrayOf("جدیدترین", "پیشنهاد ویژه", "گرانترین", "ارزانترین")

    private var pageType = 0;

    /**
     * Null until a date range or price is applied; after that its keys are only overwritten, never
     * removed, and makeRequest sends its string form.
     */
    private var filter: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            binding = ActivityProductListBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // A sort key passed by the caller replaces the default date key before the first
            // request.
            if (intent.getStringExtra("sort") != null) {
                Log.d("hdb---sort", intent.getStringExtra("sort").toString())
                currentSort = intent.getStringExtra("sort")
            }

            // Expects extras carrying title and type; every statement here sits in one try, so a
            // failure skips the rest of the setup and is only printed.
            Utilities.setupCustomActivtyToolbar(
                Utilities.setToolbar(this, intent.extras!!.getString("title")),
                R.drawable.ic_arrow_back
            )


            residencesAdapter = object : ResidencesListAdapter(this, products as List<ResidenceModel>, R.layout.list_prod_index) {
                override fun onClicked(currentProduct: ResidenceModel) {
                    val intent = Intent(this@ProductsListActivity, ResidenceDetailsActivity::class.java)
                    intent.putExtra("item", currentProduct)
                    this@ProductsListActivity.startActivity(intent)
                }
            }

            pageType = intent.extras!!.getInt("type")

            binding.dateRange.setOnClickListener {

                val datePickerDialog = DatePickerDialog(currentContext).apply {
                    setSelectionMode(DateRangeCalendarView.SelectionMode.Range)
                    setCanceledOnTouchOutside(true)
                                // Triggered when a date range is selected
                    setOnRangeDateSelectedListener { startDate: PersianCalendar, endDate: PersianCalendar ->
                        binding.dateRange.setText(
                            "${startDate.getShortPersianDate()} - ${endDate.getShortPersianDate()}"
                        )
                        // The range travels in the filter, beside any price bounds, from the first page.
                        filter = (filter ?: JSONObject()).put("from", Utilities.toMysqlDateShort(startDate.time))
                            .put("to", Utilities.toMysqlDateShort(endDate.time))
                        // Restarts paging at page 1 with the new range; because put overwrites
                        // from and to, picking a second range replaces the first instead of adding
                        // to it.
                        reload()
                    }
                }
                datePickerDialog.showDialog()

            }

            binding.filterPrice.setOnClickListener { priceFilter() }
            binding.filter.setOnClickListener { advancedFilter() }

            // The sort dialog resets the list itself and goes straight to makeRequest with the
            // refresh spinner, without connect's online check or the loader view.
            binding.sortType.setOnClickListener {
                AlertDialog.Builder(this)
                    .setSingleChoiceItems(
                        sortsFa,
                        currentSortPos,
                        DialogInterface.OnClickListener { dialog, i ->
                            currentSort = sorts[i]
                            currentPage = 1
                            currentSortPos = i
                            products.clear()
                            residencesAdapter.notifyDataSetChanged()
                            binding.swipRefresh.isRefreshing = true
                            makeRequest()
                            dialog.dismiss()
                        })
                    .show()
            }
            // Must run before the listener below is built, since it creates mLayoutManager; it
            // also installs the adapter the RecyclerView actually uses, replacing the one made
            // above.
            updateList()
            // This listener replaces the one updateList made and is the one attached; each
            // load-more request uses currentPage as already advanced by listCompleted.
            onScroll = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
                override fun onLoadMore(current_page: Int) {
                    binding.contentLoading.visibility = View.VISIBLE
                    Log.d("hdb", "Load more!")
                    makeRequest()
                }
            }
            binding.recycleView.addOnScrollListener(onScroll)
            binding.swipRefresh.setOnRefreshListener(this)
            // The first load goes through connect, which checks connectivity and shows the loader.
            connect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private var priceFrom = 0L

    /**
     * Bottom sheet for the price range; its slider works in thousands of the stored price.
     */
    private fun priceFilter() {
        val sheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogHandleInside)
        val sheetBinding = BottomsheetPricePickerBinding.inflate(layoutInflater)
        sheetDialog.setContentView(sheetBinding.root)
        // Opens at the bounds in force, so applying it untouched sends what it shows.
        sheetBinding.rangeSlider.values = listOf(priceFrom / 1000f, priceTo / 1000f)
        sheetBinding.priceStart.setText(Utilities.addMoneyDivider(priceFrom))
        sheetBinding.priceEnd.setText(Utilities.addMoneyDivider(priceTo))


        // Writes priceFrom and priceTo while the thumbs move, before apply, so after a cancel the
        // fields and the next sheet keep the moved values while filter keeps the old ones. toLong
        // truncates: a thumb at 2500.7 gives 2500000.
        sheetBinding.rangeSlider.addOnChangeListener { slider, value, fromUser ->
            if (priceFrom != slider.values[0].toLong() * 1000) {
                priceFrom = slider.values[0].toLong() * 1000
                sheetBinding.priceStart.setText(Utilities.addMoneyDivider(priceFrom))
            }
            if (priceTo != slider.values[1].toLong() * 1000) {
                priceTo = slider.values[1].toLong() * 1000
                sheetBinding.priceEnd.setText(Utilities.addMoneyDivider(priceTo))
            }
        }
        sheetBinding.button2.setOnClickListener {
            // Replaces the price bounds and keeps a picked date range.
            filter = filter ?: JSONObject()
            filter?.put("price_from", priceFrom)
            filter?.put("price_to", priceTo)
            reload()
            sheetDialog.dismiss()
        }
        sheetBinding.cancel.setOnClickListener {
            sheetDialog.dismiss()
        }
        sheetDialog.show()
    }

    /**
     * Same price controls and apply behavior as priceFilter, on the advanced-filter layout,
     * writing the same priceFrom and priceTo fields.
     */
    private fun advancedFilter() {
        val sheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogHandleInside)
        val sheetBinding = BottomsheetAdvancedFilterBinding.inflate(layoutInflater)
        sheetDialog.setContentView(sheetBinding.root)
        sheetBinding.rangeSlider.values = listOf(priceFrom / 1000f, priceTo / 1000f)
        sheetBinding.priceStart.setText(Utilities.addMoneyDivider(priceFrom))
        sheetBinding.priceEnd.setText(Utilities.addMoneyDivider(priceTo))


        sheetBinding.rangeSlider.addOnChangeListener { slider, value, fromUser ->
            if (priceFrom != slider.values[0].toLong() * 1000) {
                priceFrom = slider.values[0].toLong() * 1000
                sheetBinding.priceStart.setText(Utilities.addMoneyDivider(priceFrom))
            }
            if (priceTo != slider.values[1].toLong() * 1000) {
                priceTo = slider.values[1].toLong() * 1000
                sheetBinding.priceEnd.setText(Utilities.addMoneyDivider(priceTo))
            }
        }
        sheetBinding.button2.setOnClickListener {
            filter = filter ?: JSONObject()
            filter?.put("price_from", priceFrom)
            filter?.put("price_to", priceTo)
            reload()
            sheetDialog.dismiss()
        }
        sheetBinding.cancel.setOnClickListener {
            sheetDialog.dismiss()
        }
        sheetDialog.show()
    }


    /**
     * Runs after every response: advances the page, stops the refresh spinner and swaps the loader
     * back for the list.
     */
    private fun listCompleted() {
        currentPage++
        binding.swipRefresh.isRefreshing = false
        isLoading = true
        dialogViewHelper(false)
    }

    /**
     * Called on an empty page. Only a first page with no rows shows notFound; listCompleted runs
     * afterwards and makes recycleView visible again, while notFound stays shown.
     */
    private fun listEmpty() {
        if (products.contains(null))
            products.remove(null)
        binding.swipRefresh.isRefreshing = false
        if (currentPage == 1 && products.isEmpty()) {
            binding.recycleView.visibility = View.GONE
            binding.loader.visibility = View.GONE
            findViewById<View>(R.id.notFound).visibility = View.VISIBLE
        }
    }

    /** Empties the list and asks for the first page again, under the filter in force. */
    private fun reload() {
        currentPage = 1
        products.clear()
        residencesAdapter.notifyDataSetChanged()
        connect()
    }

    /**
     * Requests only when online, after showing the loader; offline it hands over to
     * NoConnectionActivity.
     */
    private fun connect() {
        if (Utilities.isOnline(this))
            dialogViewHelper(true).apply { makeRequest() }
        else connectionError()
    }

    private fun connectionError() {
        // Inside apply, intent resolves to this activity's launch intent, so type, title and slug
        // are copied over for the retry screen before this activity finishes.
        Intent(this, NoConnectionActivity::class.java).apply {
            putExtra("class", "ProductsListActivity")
            putExtra("type", intent.extras!!.getInt("type"))
            putExtra("title", intent.extras!!.getString("title"))
            putExtra("slug", intent.getStringExtra("slug"))
        }.also { intent -> startActivity(intent); finish() }
    }

    var lastCall: Call<ResponseBody>? = null

    private fun makeRequest() {
        try {
            // Drops any request still in flight, so only the newest one is pending.
            lastCall?.cancel()
            // A first page starts paging over: load-more waits for its rows, so the emptied list asks for no page.
            if (currentPage == 1) onScroll.reset()
            // Without a slug the request is made for 0.
            val slug = intent.getStringExtra("slug") ?: "0"
            if (currentSort.isNullOrEmpty()) currentSort = "date"
            Log.d("hdb---", "$currentSort / $slug")
            // With no filter an empty string is sent; otherwise a JSON string such as
            // {"price_from":0,"price_to":5000000}.
            val s=if (filter != null)filter.toString()  else ""
            Log.d("hdb---filter", s)
            // Asks for page currentPage with 15 items per page; available stays false everywhere
            // in this class.
            lastCall = requestManager.getCatStuffsList(slug, currentSort!!,s, currentPage, 15,available)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * true shows the loader in place of the list, false the reverse.
     */
    private fun dialogViewHelper(isVisible: Boolean) {
        binding.loader.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.recycleView.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_list, menu)
        return true
    }

    // The search item is FullAppCompatActivity's: it opens the search screen once.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Home closes the screen, and the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets up the layout manager, the adapter and a reset scroll listener; onCreate must call it
     * before anything reads mLayoutManager.
     */
    private fun updateList() {
        mLayoutManager = LinearLayoutManager(this)
        binding.recycleView.layoutManager = mLayoutManager
        mLayoutManager.run { removeAllViews() }
        residencesAdapter = object : ResidencesListAdapter(this, products as List<ResidenceModel>, R.layout.list_prod_index) {
            override fun onClicked(currentProduct: ResidenceModel) {
                val intent = Intent(currentContext, ResidenceDetailsActivity::class.java)
                intent.putExtra("item", currentProduct)
                startActivity(intent)
            }
        }

        binding.recycleView.adapter = residencesAdapter
        onScroll = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                binding.contentLoading.visibility = View.VISIBLE
                Log.d("hdb", "Load more!")
                makeRequest()
            }
        }
        onScroll.reset()
    }

    override fun onClick(v: View) {}

    /**
     * Pull-to-refresh: the same reset as reload, but it calls makeRequest directly, skipping the
     * online check and the loader.
     */
    override fun onRefresh() {
        currentPage = 1
        products.clear()
        residencesAdapter.notifyDataSetChanged()
        makeRequest()
    }

    private fun parseStuffsList(json: String?) {
        if (json != null) {
            // The input must be a JSON array; anything else throws, which onResponseReceived
            // catches while still advancing the page.
            val jsonArray = JSONArray(json)
            if (jsonArray.length() > 0) {
                // Gson maps the whole array into ResidenceModel objects, which are appended after
                // the rows already shown.
                products.addAll(
                    ArrayList(
                        listOf(
                            *Gson().fromJson(
                                jsonArray.toString(),
                                Array<ResidenceModel>::class.java
                            )
                        )
                    )
                )
                residencesAdapter.notifyDataSetChanged()
                findViewById<View>(R.id.notFound).visibility = View.GONE
            } else {
                // An empty array after real rows marks the end of paging: the list is left as it
                // is and notFound is not shown.
                if (products.size != 0 && products[products.size - 1] != null)
                    return
                listEmpty()
            }
        }
    }


    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
            binding.contentLoading.visibility = View.GONE
            // A first page replaces everything: views, scroll state and rows are cleared here, so
            // a first-page response always starts from an empty list, whichever path asked for it.
            if (currentPage == 1) {
                mLayoutManager.run { removeAllViews() }
                onScroll.reset()
                products.clear()
                residencesAdapter.notifyDataSetChanged()
            }
            Log.d("hdb-category", response)
            parseStuffsList(response)
            // Runs on success and, in the catch, on failure, so currentPage advances either way.
            listCompleted()
        } catch (e: Exception) {
            listCompleted()
            e.printStackTrace()
        }
    }

    override fun onErrorReceived(t: Throwable?) {
        binding.contentLoading.visibility = View.VISIBLE
        // ProtocolException is an IOException, so it is tested first and retried through connect;
        // other IOExceptions fall through with no action, and any other throwable, or null, opens
        // the no-connection screen.
        when (t) {
            is ProtocolException -> connect()
            !is IOException -> connectionError()
        }
    }

    override fun onDestroy() {
        // Stops the pending request as the screen goes away.
        lastCall?.cancel()
        super.onDestroy()
    }
}
