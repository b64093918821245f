/*
 * Holds a location's id, name, image and subtitle; every field is mutable.
 */
package app.hdb.jakojast.models

data class LocationModel(
    var id: String,
    var name: String,
    var image: String,
    var subtitle: String,
)
