/*
 * Holds one gallery image: its url, a fixed id and a mutable loading flag.
 */
package app.hdb.jakojast.activities.host.addNew.fragments

data class GalleryImage  (
    var url: String,
    val id: Int,
    var loading: Boolean
)
