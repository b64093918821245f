package app.hdb.jakojast.browse

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.adapters.ResidencesListAdapter
import app.hdb.jakojast.R
import app.hdb.jakojast.views
import com.google.android.material.slider.RangeSlider

/** Steps of the guest browsing tests: finding views as a user sees them. */

fun shownText(root: View, text: String): View = views(root).first { it is TextView && it.isShown && it.text.toString() == text }

/** The view itself or its nearest ancestor with [id], such as the row that holds a text. */
fun View.up(id: Int): View = if (this.id == id) this else (parent as View).up(id)

/** The ids of the residences a screen's list holds. */
fun listed(screen: Activity, list: Int) = (screen.findViewById<RecyclerView>(list).adapter as ResidencesListAdapter).list.map { it.id }

/** What a price sheet shows: its slider's two values and the two amounts above it. */
fun bounds(sheet: View) = sheet.findViewById<RangeSlider>(R.id.rangeSlider).values to
    listOf(R.id.price_start, R.id.price_end).map { sheet.findViewById<TextView>(it).text.toString() }
