package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The map's address search (forward geocoding); its server is the setting jakojast.nominatim.url.
 * The reply is a JSON array of AddressResponse.
 */
interface NominatimService {
    @GET("search?format=json")
    fun searchAddress(@Query("q") query: String): Call<ResponseBody>
}
