package app.hdb.jakojast.browse

import app.hdb.jakojast.views
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.adapters.ResidencesListAdapter
import app.hdb.jakojast.R
import app.hdb.jakojast.TestBase
import com.google.android.material.slider.RangeSlider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps of the guest browsing tests: opening the screen an intent names, and finding views as a user sees them. */

fun idle() = shadowOf(Looper.getMainLooper()).idle()

@Suppress("UNCHECKED_CAST")
fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** Waits until [from] has started another screen (its reply may still be on the way) and opens it. */
fun TestBase.next(from: Activity): Activity {
    var started: Intent? = null
    idleUntil { shadowOf(from).nextStartedActivity.also { started = it } != null }
    return open(started!!)
}


fun texts(root: View): List<String> =
    views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }.toList()

fun shownText(root: View, text: String): View = views(root).first { it is TextView && it.isShown && it.text.toString() == text }

/** The view itself or its nearest ancestor with [id], such as the row that holds a text. */
fun View.up(id: Int): View = if (this.id == id) this else (parent as View).up(id)

/** The ids of the residences a screen's list holds. */
fun listed(screen: Activity, list: Int) = (screen.findViewById<RecyclerView>(list).adapter as ResidencesListAdapter).list.map { it.id }

/** What a price sheet shows: its slider's two values and the two amounts above it. */
fun bounds(sheet: View) = sheet.findViewById<RangeSlider>(R.id.rangeSlider).values to
    listOf(R.id.price_start, R.id.price_end).map { sheet.findViewById<TextView>(it).text.toString() }
