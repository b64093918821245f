/*
 * Checks the guest's residence details screen against the test backend: what it shows and where
 * its controls lead. The first test opens residence 101 and reads the bound views. It then follows
 * the gallery, full-description, terms and share actions. Each time it pops the started intent
 * from Robolectric's activity shadow and, where the target screen matters, starts that screen with
 * open. The second test changes residence 102's price in the backend before opening it. It then
 * walks the host profile's three pager tabs, laying the window out after every page change so the
 * newly selected page's fragment gets its view.
 */
package app.hdb.jakojast.guest

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.ImageViewActivity
import app.hdb.jakojast.activities.details.AllDescriptionsActivity
import app.hdb.jakojast.activities.hostResidence.HostInfoActivity
import app.hdb.jakojast.activities.hostResidence.fragments.HostCommentsFragment
import app.hdb.jakojast.dayCell
import app.hdb.jakojast.layOut
import app.hdb.jakojast.open
import app.hdb.jakojast.texts
import app.hdb.jakojast.views
import ir.talrolor.ostaadapp.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ResidenceDetailsTest : GuestTestBase() {

    @Test
    fun detailsFillTheScreenAndOpenGalleryDescriptionTermsAndShare() {
        // The assertions that follow run straight after openDetails returns, so the test expects
        // every bound view to be filled by then.
        val a = openDetails(101)
        val b = a.binding
        assertEquals("ویلای جنگلی رامسر", b.resiDetailsTitle.text.toString())
        // The price is compared with the app's own money formatter, so the test follows whatever
        // grouping that formatter applies rather than a fixed string.
        assertEquals(Utilities.addMoneyDivider(1500000), b.price.text.toString())
        assertEquals(listOf("180", "3", "6", "2"), listOf(b.size, b.bedroom, b.capacity, b.bath).map { it.text.toString() })
        assertEquals("(4 بررسی)", b.totalCommentsCount.text.toString())
        assertTrue(b.desc.text.contains("حیاط بزرگ"))
        assertEquals(4, b.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.mapLayout.visibility)
        assertTrue(b.rules.text.contains("مناسب خانواده"))
        assertEquals("مریم احمدی", b.hostName.text.toString())
        assertEquals(1, b.relatedRecyclerView.adapter!!.itemCount)
        // The reserve button says how the residence books before any range is picked (S12).
        assertEquals("رزرو آنی", b.reserve.text.toString())
        assertEquals(listOf("4.5", "4.3"), listOf(b.ratingSleep.text.toString(), b.ratingLocation.text.toString()))
        // The calendar shows each day's own price or the base price, and the unavailable day grayed.
        assertTrue(dayCell(b.calendar, 5).text.endsWith("\n1800000"))
        // Each calendar cell's text ends with a newline and a price. The cell for 5 carries its
        // own 1800000, and the cell for 8 shows the same 1500000 that was formatted for the price
        // field above.
        assertTrue(dayCell(b.calendar, 8).text.endsWith("\n1500000"))
        assertEquals(a.getColor(R.color.disable_date_color), dayCell(b.calendar, 3).currentTextColor)

        // The gallery pager is laid out before its children are searched, so that views(pager)
        // finds the image slide.
        layOut(a.window.decorView)
        val pager = b.galleryViewPager
        assertEquals(3, pager.adapter!!.count)
        views(pager).first { it.id == R.id.imageSlide }.performClick()
        // nextStartedActivity pops the latest started intent from the shadow's list, so each later
        // call sees only the intent its own click produced.
        val viewer = shadowOf(a).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, viewer.component!!.className)
        // The viewer is started from the captured intent, and its own pager must hold the same
        // three images as the details gallery.
        val gallery = open(viewer)
        assertEquals(3, gallery.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)

        b.allDesc.performClick()
        val all = shadowOf(a).nextStartedActivity
        assertEquals(AllDescriptionsActivity::class.java.name, all.component!!.className)
        val descPage = open(all)
        // The description page renders through loadDataWithBaseURL, and the shadow keeps the last
        // call, so its HTML can be searched for the description text.
        assertTrue(shadowOf(descPage.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data.contains("حیاط بزرگ"))

        b.conditions.performClick()
        val terms = shadowOf(a).nextStartedActivity
        assertEquals("terms", terms.getStringExtra("id"))
        val termsPage = open(terms)
        // The terms text is loaded later, so idleUntil keeps idling until the WebView has been
        // given HTML holding the expected words; the safe calls cover the time before any load.
        idleUntil { shadowOf(termsPage.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL?.data?.contains("لغو رزرو") == true }

        // The share item yields a chooser whose EXTRA_INTENT is the real share intent, and its
        // text must end with the backend's base URL followed by residence/101.
        shadowOf(a).clickMenuItem(R.id.action_share)
        val chooser = shadowOf(a).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(backend.baseUrl() + "residence/101"))
    }

    @Test
    fun hostProfileShowsTheAboutResidencesAndCommentsOfTheResidencesHost() {
        // The price is set as a decimal string with a fraction, and the screen is expected to show
        // it grouped, with the fraction gone and the currency word added.
        backend.residence(102).price = "900000.00"
        val a = openDetails(102)
        assertEquals("900،000 تومان", a.binding.price.text.toString())
        a.binding.host.performClick()
        val intent = shadowOf(a).nextStartedActivity
        // The picture travels under the key HostInfoActivity reads (K1).
        assertEquals(backend.baseUrl() + "img/avatar-host.png", intent.getStringExtra("host_profile"))
        val host = open(intent)
        val pager = host.findViewById<ViewPager>(R.id.viewPager)
        // Laying out before polling lets the pager build its first tab, whose about text arrives
        // from the backend.
        layOut(host.window.decorView)
        idleUntil { texts(host.window.decorView).contains("میزبان اقامتگاه های شمال و تهران از سال ۱۳۹۸.") }
        assertTrue(texts(host.window.decorView).contains("مریم احمدی"))
        // Tab 1 must end up with a list of 4 items and tab 2 with one of 6, and each page change
        // is followed by a layout so that page's view exists before polling.
        pager.currentItem = 1
        layOut(host.window.decorView)
        idleUntil { views(host.window.decorView).filterIsInstance<RecyclerView>().any { it.adapter?.itemCount == 4 } }
        pager.currentItem = 2
        layOut(host.window.decorView)
        idleUntil { views(host.window.decorView).filterIsInstance<RecyclerView>().any { it.adapter?.itemCount == 6 } }
        // To the first tab and back: the comments' view is built anew and asks again, and shows each comment once.
        pager.currentItem = 0
        layOut(host.window.decorView)
        pager.currentItem = 2
        layOut(host.window.decorView)
        // single fails unless exactly one comments fragment exists after the round trip. The wait
        // for the loader to hide makes sure the second request has finished, and a count of 6
        // rather than 12 shows the rows were not appended twice.
        val comments = (host as HostInfoActivity).supportFragmentManager.fragments.filterIsInstance<HostCommentsFragment>().single().requireView()
        idleUntil { comments.findViewById<View>(R.id.loader).visibility == View.GONE }
        assertEquals(6, comments.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
