/*
 * Lets the user pick a point on an osmdroid map, search addresses, and return the point with a
 * typed address as JSON. onCreateView builds the map and adds a tap overlay that stores the tapped
 * point in lat and lng and draws one pin there. It also wires a search button that queries a
 * Nominatim service through Retrofit and lists the hits in a dialog that recenters the map. Data
 * passed to setData before the view exists waits in locationData and is applied by onCreateView;
 * after that, setData applies it at once through loadData and createmarker. getData reads the
 * address field and the stored lat and lng, so it needs the view to exist.
 */
package app.hdb.jakojast.activities.host.addNew.fragments

import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.hdb.jakojast.R
import app.hdb.jakojast.apis.APIBaseCreator
import app.hdb.jakojast.databinding.FragmentLocationBinding

import ir.talrolor.ostaadapp.utils.Utilities

import kotlin.text.trim

import org.json.JSONException
import org.json.JSONObject
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.ItemizedIconOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.OverlayItem
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.google.gson.Gson

import okhttp3.ResponseBody

import unnamed.AddressResponse
import unnamed.NominatimService

class LocationFragment : Fragment() {

    /**
     * Null until onCreateView runs; setData and loadData check it to tell whether the view exists
     * yet.
     */
    var binding: FragmentLocationBinding? = null
    lateinit var mapController: IMapController
    /**
     * Pending saved location; loadData reads the keys lat, lng and address from it.
     */
    var locationData: JSONObject? = null
    /**
     * The chosen point that getData returns; it stays null until a tap or loadData sets it.
     */
    private var lat: Double? = null
    private  var lng: Double? = null

    /**
     * Pin for a saved location, placed by createmarker; the tap handler takes it off the map.
     */
    private var myMarker: Marker? = null
    /**
     * Hits from the latest successful search, cleared and refilled on each reply; the dialog maps
     * a clicked row to an entry by its index.
     */
    private val searchResults = ArrayList<AddressResponse>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocationBinding.inflate(layoutInflater, container, false)

        // Initialize the map
        Configuration.getInstance().userAgentValue = "app.hdb.jakojast" // Set user agent

        binding?.mapView!!.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE) // Set default map tile source
        binding?.mapView!!.isScrollContainer = true
        mapController = binding?.mapView!!.controller
        mapController.setZoom(16.0)

        // Create a touch listener for the map
        val mapEventsOverlay = object : Overlay(requireContext()) {
            // Overlay for the tap pin, kept so the next tap can take it off the map before adding
            // a new one, leaving one tap pin at a time.
            var tapOverlay: ItemizedIconOverlay<OverlayItem>? = null

            override fun draw(canvas: Canvas?, mapView: MapView?, shadow: Boolean) {}
            override fun onSingleTapConfirmed(e: MotionEvent, mapView: MapView): Boolean {
                if (myMarker != null) {
                    // The saved-location pin is removed, so the tapped point is the only pin
                    // shown.
                    myMarker?.remove(binding!!.mapView)
                }
                val markerDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_map_marker)!!
                val projection = mapView.projection

                // Turns the tap's screen pixel into map coordinates through the map's current
                // projection.
                val geoPoint = projection.fromPixels(e.x.toInt(), e.y.toInt()) as GeoPoint
                lat = geoPoint.latitude
                lng = geoPoint.longitude

                val items = ArrayList<OverlayItem>()
                val overlayItem = OverlayItem("", "", GeoPoint(geoPoint.latitude, geoPoint.longitude))
                overlayItem.setMarker(markerDrawable)
                items.add(overlayItem)

                // Replace the tapped-point overlay with one for the new point
                if (tapOverlay == null) {
                    // Create a new ItemizedIconOverlay only if it doesn't exist
                    tapOverlay = ItemizedIconOverlay(requireContext(), items, null)
                    mapView.overlays.add(tapOverlay)
                    mapView.invalidate()  // Refresh the map
                } else {
                    // Remove the existing ItemizedIconOverlay
                    mapView.overlays.remove(tapOverlay)
                    mapView.invalidate()  // Refresh the map

                    // Create a new ItemizedIconOverlay with the updated 'items'
                    tapOverlay = ItemizedIconOverlay(requireContext(), items, null)
                    mapView.overlays.add(tapOverlay)
                }

                // Returning true consumes the tap, so overlays beneath this one do not handle it.
                return true
            }
        }

// Add the map event overlay to the map view
        binding?.mapView!!.overlays.add(mapEventsOverlay)



        // Shows the device's own position as a separate overlay; it does not change lat or lng.
        val locationProvider = GpsMyLocationProvider(context)

        val myLocationOverlay = MyLocationNewOverlay(locationProvider, binding!!.mapView)
        myLocationOverlay.enableMyLocation()
        binding!!.mapView.overlays.add(myLocationOverlay)

        // Applies data that setData stored before the view existed; otherwise the map just centers
        // on a default point, with no pin and with lat and lng left null.
        if(locationData != null){
            loadData()
        }else{
            mapController.setCenter(GeoPoint(35.7077402, 51.1828477))
        }

        // The base URL comes from APIBaseCreator.setting with the two given keys. Callbacks are
        // posted to the main looper, so onResponse can touch views and show a dialog.
        val retrofit = Retrofit.Builder()
            .baseUrl(APIBaseCreator.setting("jakojast.nominatim.url", "nominatim.url"))
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(Handler(Looper.getMainLooper())::post)
            .build()

        val nominatimService = retrofit.create(NominatimService::class.java)




        binding!!.search.setOnClickListener{
            Utilities.hideKayboard(requireContext(), binding!!.searchField)
            val query = binding!!.searchField.text.toString().trim()

            val call = nominatimService.searchAddress(query)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Non-2xx responses and network failures show nothing to the user, nor does a
                    // reply that comes after the user left the screen.
                    if (response.isSuccessful && isAdded) {
                        // A successful reply normally has a body; the error body is only a
                        // fallback.
                        val responseBody = if(response.body() != null) response.body()!!.string() else response.errorBody()!!.string()
                        searchResults.clear()
                        val gson = Gson()
                        // The reply is parsed as a JSON array of AddressResponse; for example, an
                        // array of three entries gives three dialog rows in the same order.
                        val responseArray = gson.fromJson(responseBody, Array<AddressResponse>::class.java)
                        searchResults.addAll(responseArray)
                        showSearchResultsDialog()
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
            })



        }




        return binding!!.root
    }
    private fun showSearchResultsDialog() {
        // Row labels come from display_name in the same order as searchResults, so the clicked row
        // index selects the matching entry.
        val addressList = searchResults.map { it.display_name }.toTypedArray()
        val builder =  AlertDialog.Builder(requireContext())

        // With no hits, the dialog shows only a message, with no list and no close button.
        if(searchResults.isEmpty()){
            builder.setMessage("نتیجه ای یافت نشد!")
        }else{
            builder.setTitle("نتایج جستجو :")
                .setItems(addressList) { _, which ->
                    if (which < searchResults.size) {
                        val selectedAddress = searchResults[which]
                        val latitude = selectedAddress.lat
                        val longitude = selectedAddress.lon
                        val geoPoint = GeoPoint(latitude, longitude)
                        // This only recenters the map and leaves lat and lng unchanged, so getData
                        // still returns the last tapped or loaded point.
                        mapController.setCenter(geoPoint)
                    }
                }
                .setNegativeButton("بستن"){ dialog, _ ->
                    dialog.dismiss()
                }
        }

        val searchResultsDialog = builder.create()
        searchResultsDialog.show()

    }

    /**
     * Safe to call before the view exists; the data is then applied later by onCreateView.
     */
    fun setData(data: JSONObject?) {
        locationData = data
        if (binding == null) return

        loadData()
    }

    /**
     * Requires locationData to be non-null; getString throws if the address key is missing.
     */
    fun loadData(){
        if (binding == null) return


        // A lat that is missing, blank or "0" counts as no saved point, and the default point gets
        // a pin without setting lat or lng. For example, lat "35.7" with lng "51.2" is parsed and
        // gets a pin, while lat "0" falls to the default.
        if(locationData!!.has("lat") && locationData!!.getString("lat").isNotBlank() && locationData!!.getString("lat") != "0") {
            val lat = locationData!!.getString("lat")
            val lng =  locationData!!.getString("lng")
            if (lat.isNotBlank() && lng.isNotBlank()) {
                this.lat = lat.toDouble()
                this.lng = lng.toDouble()
                createmarker(this.lat!!, this.lng!!)
            }
        }else{
            createmarker(35.7077402, 51.1828477)
        }

        binding?.address?.setText(locationData!!.getString("address"))
    }

    /**
     * Each call creates a new marker, centers the map on it and makes myMarker refer to it; an
     * anchor of 0.5, 0.5 centers the icon on the point.
     */
    fun createmarker(latitude: Double, longitude: Double){
        if (binding?.mapView == null) return

        myMarker = Marker(binding!!.mapView)
         myMarker!!.setPosition(GeoPoint(latitude, longitude))
        myMarker!!.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_map_marker)
        myMarker!!.setAnchor(0.5f, 0.5f)
        myMarker!!.setPanToView(true)
        mapController.setCenter(GeoPoint(latitude, longitude))
        binding?.mapView!!.overlays.add(myMarker)
    }

    /**
     * Needs the view to exist; the address is trimmed.
     */
    @Throws(JSONException::class)
    fun getData(): JSONObject {
        val obj = JSONObject()
        obj.put("address", binding?.address!!.text.toString().trim())
        // org.json drops a key whose value is null, so the result has no lat or lng until a point
        // has been set.
        obj.put("lat", lat)
        obj.put("lng", lng)
        return obj
    }



    /**
     * osmdroid's MapView needs these lifecycle calls forwarded to resume and pause its work.
     */
    override fun onResume() {
        super.onResume()
        if (binding?.mapView != null) binding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (binding?.mapView != null) binding?.mapView?.onPause()
    }

}
