package app.hdb.jakojast.models

/**
 * A comment as the replies send it (Gson, keys as the field names). parent is 0 for a comment and
 * the parent's id for a reply; isCanReply says whether the reply button shows.
 */
data class CommentModel(
    val id: Int = 0,
    val parent: Int = 0,
    val username: String? = null,
    val date: String? = null,
    val message: String? = null,
    val rating: Float = 0f,
    val isCanReply: Boolean = false
)
