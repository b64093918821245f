package app.hdb.jakojast.guest

import app.hdb.jakojast.views
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.details.ResidenceDetailsActivity
import app.hdb.jakojast.calendarview.PersianCalendar
import app.hdb.jakojast.models.ResidenceModel
import ir.talrolor.ostaadapp.utils.JalaliCalendar
import org.robolectric.Robolectric
import java.util.Calendar

/** Steps the guest-side tests share: logging in, opening a residence as a list row does, picking days, finding views. */
abstract class GuestTestBase : TestBase() {

    fun login(id: Int) = MyApplication.getAppPreference().apply {
        val user = backend.user(id)
        setUserId("$id"); setUserName(user.username); setUserPhone(user.phone); setLoggedIn(true)
    }

    /** The details screen as a residence row opens it, with the row's model under "item". */
    fun openDetails(id: Int): ResidenceDetailsActivity {
        val r = backend.residence(id)
        val item = ResidenceModel(id, r.title, r.location, r.price, isInstant = r.is_instant)
        val a = Robolectric.buildActivity(ResidenceDetailsActivity::class.java,
            Intent(app, ResidenceDetailsActivity::class.java).putExtra("item", item)).setup().get()
        idleUntil { a.binding.content.visibility == View.VISIBLE }
        return a
    }

    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }


    fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /** Measures and lays out the window, so pagers and lists make their pages and rows. */
    fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 4000)
    }

    /** The calendar's cell of the day that lies offset days from today, turning the calendar to its month. */
    fun dayCell(root: View, offset: Int): TextView {
        val title = root.findViewById<TextView>(R.id.tvYearTitle).text.toString()
        var shown = title.substringAfterLast(" ").toInt() * 12 + JalaliCalendar.jalaliMonthNames.indexOf(title.substringBeforeLast(" ")) + 1
        val day = PersianCalendar().apply { add(Calendar.DAY_OF_MONTH, offset) }
        while (shown < day.persianYear * 12 + day.persianMonth) { root.findViewById<View>(R.id.imgVNavLeft).performClick(); shown++ }
        while (shown > day.persianYear * 12 + day.persianMonth) { root.findViewById<View>(R.id.imgVNavRight).performClick(); shown-- }
        return views(root).filterIsInstance<TextView>().first {
            it.id == R.id.dayOfMonthText && (it.parent as View).visibility == View.VISIBLE && it.text.split("\n")[0] == "${day.persianDay}"
        }
    }

    /** Taps the calendar days that lie the given numbers of days from today. */
    fun pickDays(root: View, vararg offsets: Int) = offsets.forEach { (dayCell(root, it).parent as View).performClick() }
}
