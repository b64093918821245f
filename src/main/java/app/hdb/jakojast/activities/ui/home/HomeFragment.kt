/*
 * Builds a home screen that shows a search box, a fixed list of locations, a banner pager and a
 * list of residence rows. onCreateView inflates the binding, reads the initial rows from the
 * hosting activity's intent and connects each view. Search and each row's show-more action open
 * other activities, passing extras taken from the typed text or from the row. As a
 * RequestListener, the fragment receives server responses, and parseLists rebuilds productsRows
 * from the JSON in the given order, refreshes the row adapter and stores any wallet balance.
 * parseLists dereferences productsRows and productsRowAdapter with !!, so onCreateView must set
 * them before any response is parsed.
 */
package app.hdb.jakojast.activities.ui.home

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.ProductsListActivity
import app.hdb.jakojast.activities.SearchResiActivity
import app.hdb.jakojast.adapters.ImageViewPagerAdapter
import app.hdb.jakojast.adapters.LocationsAdapter
import app.hdb.jakojast.adapters.ResiRowAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.FragmentHomeBinding
import app.hdb.jakojast.models.LocationModel
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.models.ResidenceRowModel
import com.google.gson.Gson
import ir.talrolor.ostaadapp.utils.AppPreference
import ir.lanmerel.autosend.apis.RequestManager
import org.json.JSONObject

class HomeFragment : Fragment(), View.OnClickListener, RequestListener {

    /**
     * Assigned first thing in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentHomeBinding
    private var productsRowAdapter: ResiRowAdapter? = null
    /**
     * Shared by the row adapter and parseLists; parseLists clears and refills this same instance
     * rather than assigning a new list.
     */
    private var productsRows: ArrayList<ResidenceRowModel>? = null
    private var requestManager: RequestManager? = null
    private var appPreference: AppPreference? = null
    /**
     * Image sources for the banner pager, filled in onCreateView before the pager adapter is
     * built.
     */
    var banners: ArrayList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // All setup runs in one try block, so an exception at any step (for example the !! on a
        // missing productsRows extra) skips the remaining wiring, but the inflated root is still
        // returned.
        try {
            requestManager = RequestManager(this)
            appPreference = MyApplication.appPreference
            // This is null when the intent has no such extra, and the adapter creation below then
            // throws.
            productsRows = requireActivity().intent.getParcelableArrayListExtra("productsRows")
            banners.add("https://media.example/wp-content/uploads/2023/05/banner.jpg")

            binding.performSearch.setOnClickListener {
                // The trim drops characters at or below a space, so input made only of spaces
                // gives an empty token and the click does nothing.
                val searchToken = binding.searchField.text.toString().trim { it <= ' ' }
                if (searchToken.isNotEmpty()) {
                    // The field is cleared before the search activity starts, so the query is not
                    // shown again on return.
                    binding.searchField.setText("")
                    val intent = Intent(requireContext(), SearchResiActivity::class.java)
                    intent.putExtra("token", searchToken)
                    startActivity(intent)
                }
            }

            // The locations are built in code from four strings each and are not fetched from the
            // server.
            val locationsArray: ArrayList<LocationModel> = ArrayList()
            locationsArray.add(LocationModel("55", "مازندران", "https://media.example/wp-content/uploads/2022/04/mazandaran-1.jpg", "9 اقامتگاه"))
            locationsArray.add(LocationModel("61", "یزد", "https://media.example/wp-content/uploads/2022/05/Yazd-Sonnati_mozafar-2-1.jpg", ""))
            locationsArray.add(LocationModel("58", "اصفهان", "https://media.example/wp-content/uploads/2022/04/isfahan-1.jpg", ""))
            locationsArray.add(LocationModel("56", "تهران", "https://media.example/wp-content/uploads/2022/04/TEHRAN-e1668714341266.jpg", "118 اقامتگاه"))
            locationsArray.add(LocationModel("62", "سیستان و بلوچستان", "https://media.example/wp-content/uploads/2022/04/CHABAHAR.jpg", ""))
            locationsArray.add(LocationModel("57", "شیراز", "https://media.example/wp-content/uploads/2022/04/shiraz.jpg", ""))
            val locationsAdapter = LocationsAdapter(locationsArray)

            binding.categoriesRecyclerView.adapter = locationsAdapter

            // This anonymous subclass overrides showMore, so tapping a row's show-more control
            // opens the product list for that row.
            productsRowAdapter = object : ResiRowAdapter(requireContext(), productsRows!!) {
                override fun showMore(residenceRowModel: ResidenceRowModel?) {
                    val intent = Intent(requireContext(), ProductsListActivity::class.java)
                    intent.putExtra("title", residenceRowModel?.title)
                    // slug is added only when it is non-blank and sort only when it is non-null,
                    // so the receiving activity sees those keys only when they have values; title
                    // is always put, even if it is null.
                    if (residenceRowModel?.slug != null && residenceRowModel.slug.isNotBlank())
                        intent.putExtra("slug", residenceRowModel.slug)
                    if (residenceRowModel?.sort != null)
                        intent.putExtra("sort", residenceRowModel.sort)
                    startActivity(intent)
                }
            }
            binding.recyclerView.adapter = productsRowAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

            binding.searchField.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    charSequence.toString().trim { it <= ' ' }
                }

                override fun afterTextChanged(editable: Editable) {

                }
            })

            // The pager adapter is attached only when there is at least one banner entry.
            if (banners.size > 0) {
                val adapter = ImageViewPagerAdapter(requireActivity(), banners, R.layout.fragment_image_slide_banner, true)
                binding.viewPager.adapter = adapter
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding.root
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    /**
     * requestId is ignored, so every response is parsed as the home-lists payload. If parsing
     * fails inside the loop, the current rows are kept, because the list is cleared only after all
     * entries have been read.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
            parseLists(response)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onErrorReceived(t: Throwable?) {
        Toast.makeText(activity, "خطا در اتصال با شبکه!", Toast.LENGTH_SHORT).show()
    }

    private fun parseLists(response: String) {
        val responseBody = JSONObject(response)
        val productsArray = responseBody.getJSONArray("products")
        // Each slot is indexed by the entry's order value, so rows come out sorted by order and
        // not by their position in the array. For example, entries with orders 2, 0 and 1 fill
        // slots 2, 0 and 1 and are read back as 0, 1, 2. An order at or beyond the array length
        // throws, and a repeated order keeps the later row.
        val rowsByOrder = arrayOfNulls<ResidenceRowModel>(productsArray.length())
        for (i in 0 until productsArray.length()) {
            val jsonObject = productsArray.getJSONObject(i)
            val row = ResidenceRowModel()
            if (jsonObject.has("name"))
                row.title = jsonObject.getString("name")
            if (jsonObject.has("type"))
                row.type = jsonObject.getString("type")
            if (jsonObject.has("slug"))
                row.slug = jsonObject.getString("slug")
            if (jsonObject.has("sort"))
                row.sort = jsonObject.getString("sort")
            if (jsonObject.has("data"))
                // The data field is read as a JSON string, parsed by Gson into a ResidenceModel
                // array, and then copied into a mutable ArrayList.
                row.residenceModels = ArrayList(Gson().fromJson(jsonObject.getString("data"), Array<ResidenceModel>::class.java).toList())
            if (jsonObject.has("link1"))
                row.extraField = jsonObject.getString("link1")
            if (jsonObject.has("link2"))
                row.extraField2 = jsonObject.getString("link2")
            if (jsonObject.has("image"))
                row.image = jsonObject.getString("image")
            if (jsonObject.has("image2"))
                row.image2 = jsonObject.getString("image2")
            // Product rows are only shown when they contain residences
            if (row.type.equals("product", true)) {
                if (!row.residenceModels.isEmpty()) {
                    rowsByOrder[jsonObject.getInt("order")] = row
                }
            } else {
                // Rows of other types are placed even when they have no residences; a missing
                // order key makes getInt throw and ends the whole parse.
                rowsByOrder[jsonObject.getInt("order")] = row
            }
        }
        // Null slots, from skipped product rows or unused orders, are dropped. For example, orders
        // 0 and 2 with slot 1 left empty produce a list of two rows.
        productsRows!!.clear()
        for (i in rowsByOrder.indices) {
            if (rowsByOrder[i] != null) {
                productsRows!!.add(rowsByOrder[i]!!)
            }
        }

        // The whole row list was replaced, so a full data-set refresh is signalled, not per-item
        // changes.
        productsRowAdapter!!.notifyDataSetChanged()

        // The balance is stored under the same key the payload uses, and only when the response
        // includes it.
        if (responseBody.has("wallet_ballance")) {
            appPreference!!.setString("wallet_ballance", responseBody.getString("wallet_ballance"))
        }
    }

    private fun startPostsActivity(postId: String, postTitle: String) {

    }
}
