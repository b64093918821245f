/*
 * Holds one menu entry with text fields and integer id and icon; only subtitle is read-only.
 */
package app.hdb.jakojast.models

data class ProfileMenuItem(
    var title: String,
    val subtitle: String,
    var id: Int,
    var icon: Int
)
