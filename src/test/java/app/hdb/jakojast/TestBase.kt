package app.hdb.jakojast

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.hdb.jakojast.activities.splash.SplashActivity
import app.hdb.jakojast.calendarview.PersianCalendar
import ir.talrolor.ostaadapp.utils.JalaliCalendar
import org.robolectric.RuntimeEnvironment
import backend.Backend
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar

/**
 * The shared base of the tests: one backend stand-in for the whole test JVM, reseeded before each
 * test, with the app pointed at it through the base-URL settings, and the steps that the tests share.
 */
@RunWith(RobolectricTestRunner::class)
abstract class TestBase {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val backend: Backend get() = shared

    @Before
    fun resetAppAndBackend() {
        shared.reset()
        // MyApplication keeps its AppPreference in a static field, which would outlive this test's
        // application and carry the last test's user into this one.
        MyApplication::class.java.getDeclaredField("cachedPreference").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Lets the replies still on their way land in this test. One that lands while the next test sets up would
     * run there before that test's application exists. OkHttp names its thread "OkHttp <url>" while a call runs,
     * up to handing the reply to the main looper.
     */
    @After
    fun letRepliesLand() = idleUntil { Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp http") } }

    /** Runs the main looper until done() holds, as replies arrive from other threads. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** The intent of the next screen [from] starts, waiting for replies until there is one. */
    fun started(from: Activity): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Opens the next screen that [from] starts. */
    fun next(from: Activity): Activity = open(started(from))

    /** A start from the launcher: the splash screen, then the screen it goes on to. */
    fun startApp(): Activity = next(open(Intent(app, SplashActivity::class.java)))

    /** What a log-in leaves stored for a seeded user. */
    fun logIn(id: Int) {
        val user = backend.user(id)
        MyApplication.appPreference.apply {
            userId = "$id"; userPhone = user.phone; userName = user.username
            setString("SP_KEY_AVATAR", if (user.avatar.isEmpty()) "" else backend.baseUrl() + user.avatar)
            setLoggedIn(true)
        }
    }

    companion object {
        private val shared: Backend by lazy {
            Backend.start(0).also {
                System.setProperty("jakojast.base.url", it.baseUrl())
                System.setProperty("jakojast.nominatim.url", it.baseUrl())
            }
        }
    }
}

/** Runs what is due on the main looper, as after a click. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Builds the activity an intent names, with that intent, as Android starts it. */
@Suppress("UNCHECKED_CAST")
fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** The view and all its descendants, depth first. */
fun views(root: View): Sequence<View> = sequenceOf(root) +
    if (root is ViewGroup) (0 until root.childCount).asSequence().flatMap { views(root.getChildAt(it)) } else emptySequence()

/** The texts shown in a view and its descendants. */
fun texts(root: View): List<String> =
    views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }.toList()

/** Measures and lays out a view, so that pagers and lists make their pages and rows. */
fun layOut(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 480, 6000)
}

/** The rows a list shows, after a layout pass. */
fun rows(list: RecyclerView): List<View> {
    layOut(list)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** What a user's pull-down does: SwipeRefreshLayout calls its listener (it has no public way to do so). */
fun pull(swipe: SwipeRefreshLayout) {
    swipe.isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Where a laid-out text view draws its first line: from its left to its right edge, in window pixels. */
fun drawn(t: TextView): ClosedFloatingPointRange<Float> {
    val x = IntArray(2).also { t.getLocationInWindow(it) }[0] + t.totalPaddingLeft
    return x + t.layout.getLineLeft(0)..x + t.layout.getLineRight(0)
}

/** The number of days from today to day [day] of the Jalali month after this one. */
fun nextMonth(day: Int): Int {
    val now = PersianCalendar()
    val g = if (now.persianMonth == 12) PersianCalendar.jalaliToGregorian(now.persianYear + 1, 1, day)
        else PersianCalendar.jalaliToGregorian(now.persianYear, now.persianMonth + 1, day)
    return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(g[0], g[1], g[2])).toInt()
}

/** The day that lies [offset] days from today, as the backend keys days. */
fun dayKey(offset: Int) = LocalDate.now().plusDays(offset.toLong()).toString()

/** The calendar's cell of the day that lies [offset] days from today, turning the calendar to its month. */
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
