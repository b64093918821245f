package unnamed

/**
 * One place found by NominatimService; lat and lon arrive as numbers or numeric strings.
 */
data class AddressResponse(
    val display_name: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0
)
