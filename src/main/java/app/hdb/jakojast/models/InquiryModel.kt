/*
 * Holds one inquiry and maps its numeric status to a text label and a color. Both methods check
 * the same codes, 0 to 4, in the same order. Any other code gets an empty label and the same color
 * as code 0.
 */
package app.hdb.jakojast.models

import android.content.Context
import androidx.core.content.ContextCompat
import app.hdb.jakojast.R

data class InquiryModel(
    val id: String,
    val username: String,
    val name: String,
    val price: String,
    val date: String,
    val status: Int,
    val check_in: String,
    val check_out: String

) {

    /**
     * Returns a fixed label for each status from 0 to 4; for example, status 7 falls through every
     * branch and returns an empty string.
     */
    fun getStatusFa(): String {

        return if (status == 0) {
            "\u062c\u062f\u06cc\u062f"
        } else if (status == 1) {
            "\u0644\u06cc\u0646\u06a9 \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647"
        } else if (status == 2) {
            "\u067e\u0631 \u0628\u0648\u062f\u0646 \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647"
        } else if (status == 3) {
            "\u062b\u0628\u062a \u0634\u062f\u0647"
        } else if (status == 4) {
            "\u0639\u062f\u0645 \u067e\u0627\u0633\u062e\u06af\u0648\u06cc\u06cc"
        } else {
            ""
        }

    }

    /**
     * Resolves each color resource with ContextCompat.getColor against the given context, so the
     * result is a color int, not a resource id.
     */
    fun getStatusColor(context: Context): Int {

        return if (status == 0) {
            ContextCompat.getColor(context, R.color.color_accent)
        } else if (status == 1) {
            ContextCompat.getColor(context, R.color.green)
        } else if (status == 2) {
            ContextCompat.getColor(context, R.color.yellow)
        } else if (status == 3) {
            ContextCompat.getColor(context, R.color.green_dark)
        } else if (status == 4) {
            ContextCompat.getColor(context, R.color.red)
        } else {
            // An unknown status gets color_accent, the same color as status 0.
            ContextCompat.getColor(context, R.color.color_accent)
        }
    }

}
