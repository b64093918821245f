/*
 * Searches residences by text and an optional price range and shows the results as an endlessly
 * paged list. A search from the button, the keyboard action or the filter sheet sets page to 1 and
 * goes through connect, which clears the shared list and the scroll listener before makeRequest
 * fetches a page. A token in the intent fills the field and requests the first page directly.
 * Scrolling near the end calls makeRequest again for the next page. Each reply is parsed as a JSON
 * array and appended to residenceModels, the same list the adapter renders, and page advances only
 * after a reply parses. The price bounds and the filter object persist between openings of the
 * filter sheet.
 */
package app.hdb.jakojast.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.hdb.jakojast.R
import app.hdb.jakojast.activities.details.ResidenceDetailsActivity
import app.hdb.jakojast.adapters.ResidencesListAdapter
import app.hdb.jakojast.apis.APIBaseCreator
import app.hdb.jakojast.databinding.ActivityProductSearchBinding
import app.hdb.jakojast.databinding.BottomsheetAdvancedFilterBinding
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.utils.EndlessRecyclerOnScrollListener

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.RangeSlider
import com.google.gson.Gson

import ir.talrolor.ostaadapp.utils.Utilities

import java.util.Arrays

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchResiActivity : FullAppCompatActivity() {

    private lateinit var binding: ActivityProductSearchBinding

    /**
     * Ends the activity; the View parameter is unused.
     */
    fun close(view: View) {
        finish()

    }

    /**
     * Empties only the text field; results already shown stay until the next search.
     */
    fun clear(view: View) {
        binding.searchField.setText("")
    }

    /**
     * The list the adapter renders. After the adapter is built it is only cleared and appended to
     * in place, never replaced, so the adapter keeps seeing the same object.
     */
    private var residenceModels = ArrayList<ResidenceModel>()
    private var residencesAdapter: ResidencesListAdapter? = null
    /**
     * Next page to request, starting at 1. New searches set it back to 1, and each successfully
     * parsed reply moves it on by one.
     */
    private var page = 1
    private lateinit var onscroll: EndlessRecyclerOnScrollListener
    /**
     * Price filter sent with every request. It stays null until the filter sheet is applied, and
     * until then Kotlin's toString turns it into the text null.
     */
    private var filter: JSONObject? = null
    /** The page request still on its way; a newer request cancels it, so its rows and page count don't mix in. */
    private var lastCall: Call<ResponseBody>? = null

    /**
     * Price bounds in the sheet's label units. The slider works in thousands, so the default upper
     * bound 10000000 appears on it as 10000.
     */
    private var priceFrom = 0
    private var priceTo = 10000000


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProductSearchBinding.inflate(layoutInflater)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_light)

        setContentView(binding.root)

        Utilities.setupCustomActivtyCloseToolbar(
            Utilities.setToolbar(
                this,
                "جستجوی اقامتگاه"
            )
        )

        // Opening with a token starts a search at once. It calls makeRequest directly rather than
        // connect, so no online check or list clearing happens, and the reply arrives after
        // onCreate has built the adapter.
        if (intent.hasExtra("token")) {
            val bundle = intent.extras
            val searchToken = bundle!!.getString("token", "")
            binding.searchField.setText(searchToken)
            makeRequest()
        }

        binding.searchFilter.setOnClickListener { advancedFilter() }

        binding.applySearch.setOnClickListener {
            page = 1
            connect()
            Utilities.hideKayboard(this@SearchResiActivity, binding.searchField)
        }


        binding.loader.visibility = View.GONE

        // Every editor action, whatever its id, starts a fresh search and is reported as consumed
        // by returning true.
        binding.searchField.setOnEditorActionListener { v, actionId, event ->
            page = 1
            connect()

            Utilities.hideKayboard(this@SearchResiActivity, binding.searchField)

            true
        }


        residenceModels = ArrayList()

        // Clicking a row opens the details screen with the clicked model in the intent's item
        // extra.
        residencesAdapter = object : ResidencesListAdapter(
            this,
            residenceModels,
            R.layout.list_prod_index
        ) {
            override fun onClicked(currentProduct: ResidenceModel) {
                val i = Intent(this@SearchResiActivity, ResidenceDetailsActivity::class.java)
                i.putExtra("item", currentProduct)
                startActivity(i)
            }
        }

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()


        // Paging is driven by the page field, not by the listener's currentPage. Errors thrown
        // while starting the request are only printed.
        onscroll = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore(currentPage: Int) {
                try {
                    makeRequest()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.recyclerView.addOnScrollListener(onscroll)

        binding.recyclerView.adapter = residencesAdapter
    }


    /**
     * When online, this starts a fresh search: it clears the list in place, shows only the loader
     * and requests the first page. When offline, it hides both the loader and the list and sends
     * nothing.
     */
    private fun connect() {

        val isOnline = Utilities.isOnline(this)

        if (isOnline) {
            this.residenceModels.clear()
            // A new search pages from its own first page, also when the last one left a page on its way.
            onscroll.reset()

            binding.loader.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.notFound.visibility = View.GONE
            makeRequest()
        } else {
            binding.loader.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }

    }


    /**
     * Fetches the current page for the trimmed query and the filter, cancelling any request still
     * pending, and appends the parsed rows through parseStuffsList.
     */
    fun makeRequest() {

        val api = APIBaseCreator.getAPIAdapter()

        // The first page's loader is shown by connect; later pages show it here.
        if (page > 1) binding.loader.visibility = View.VISIBLE

        val param = filter.toString()


        val q = binding.searchField.text.toString().trim()


        lastCall?.cancel()
        api.search(q, page, 15, param).also { lastCall = it }.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {

                    binding.loader.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // An error response's body is parsed the same way; if it is not a JSON array
                    // the parse throws and the catch shows the not-found view.
                    val s = response.body()?.string() ?: response.errorBody()!!.string()
                    Log.d("hdb", s)
                    parseStuffsList(s)
                    // Advancing only after a successful parse means a page that failed is
                    // requested again on the next load.
                    page++
                } catch (e: Exception) {
                    e.printStackTrace()
                    onFailed()
                }
            }

            // A failure shows the not-found view, but a call cancelled by a newer request leaves the screen to that one.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                t.printStackTrace()
                if (!call.isCanceled) onFailed()
            }
        })

    }

    private fun onFailed() {
        binding.notFound.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.loader.visibility = View.GONE
    }

    /**
     * Appends rather than replaces, so earlier pages stay. The not-found view depends on the whole
     * list, so an empty later page after earlier rows keeps it hidden.
     */
    private fun parseStuffsList(stuff: String?) {
        if (stuff != null) {
            val array = JSONArray(stuff)
            val productArray: Array<ResidenceModel> = Gson().fromJson(
                array.toString(),
                Array<ResidenceModel>::class.java
            )
            val productsList: List<ResidenceModel> =
                ArrayList(Arrays.asList(*productArray))
            this.residenceModels.addAll(productsList)
        }

        val size = residenceModels.size

        if (size <= 0) binding.notFound.visibility = View.VISIBLE
        else binding.notFound.visibility = View.GONE

        residencesAdapter!!.notifyDataSetChanged()
    }


    /**
     * Builds a new sheet on each call. The local binding shadows the activity's, so inside this
     * method binding means the sheet's views, while connect still uses the activity's.
     */
    private fun advancedFilter() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogHandleInside)

        val binding = BottomsheetAdvancedFilterBinding.inflate(layoutInflater)


        dialog.setContentView(binding.root)
        // Opens at the bounds in force, so applying it untouched sends what it shows.
        binding.rangeSlider.values = listOf(priceFrom / 1000f, priceTo / 1000f)
        binding.priceStart.text = Utilities.addMoneyDivider(priceFrom)
        binding.priceEnd.text = Utilities.addMoneyDivider(priceTo)


        // Slider values are in thousands; only refresh the labels when a bound actually changes
        binding.rangeSlider.addOnChangeListener { slider: RangeSlider, _, _ ->
            if (priceFrom != slider.values[0].toInt() * 1000) {
                // toInt truncates before scaling, so a slider value of 250.7 gives 250000. Bounds
                // are written to the fields as the slider moves, so cancelling keeps them and the
                // next sheet shows them, while filter keeps its old contents until applied.
                priceFrom = slider.values[0].toInt() * 1000
                binding.priceStart.text = Utilities.addMoneyDivider(priceFrom)
            }

            if (priceTo != slider.values[1].toInt() * 1000) {
                priceTo = slider.values[1].toInt() * 1000
                binding.priceEnd.text = Utilities.addMoneyDivider(priceTo)
            }
        }

        // Applying rebuilds filter from the current bounds, for example
        // {"price_from":0,"price_to":10000000} when untouched, and restarts the search from page
        // 1.
        binding.button2.setOnClickListener {
            page = 1

            filter = JSONObject().put("price_from", priceFrom)
            filter?.put("price_to", priceTo)
            connect()

            dialog.dismiss()
        }

        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


}
