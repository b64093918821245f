/*
 * Holds one amenity entry, whose selected flag can be changed in place.
 */
package app.hdb.jakojast.models

data class AmenitiesModel(
    val id: String,
    val name: String,
    val icon: String,
    var selected: Boolean
)
