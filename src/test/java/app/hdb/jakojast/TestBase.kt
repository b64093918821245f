package app.hdb.jakojast

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.Backend
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shared base of the tests: one backend stand-in for the whole test JVM, reseeded before each
 * test, with the app pointed at it through the base-URL settings.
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

    companion object {
        private val shared: Backend by lazy {
            Backend.start(0).also {
                System.setProperty("jakojast.base.url", it.baseUrl())
                System.setProperty("jakojast.nominatim.url", it.baseUrl())
            }
        }
    }
}

/** The view and all its descendants, depth first. */
fun views(root: View): Sequence<View> = sequenceOf(root) +
    if (root is ViewGroup) (0 until root.childCount).asSequence().flatMap { views(root.getChildAt(it)) } else emptySequence()

/** Where a laid-out text view draws its first line: from its left to its right edge, in window pixels. */
fun drawn(t: TextView): ClosedFloatingPointRange<Float> {
    val x = IntArray(2).also { t.getLocationInWindow(it) }[0] + t.totalPaddingLeft
    return x + t.layout.getLineLeft(0)..x + t.layout.getLineRight(0)
}
