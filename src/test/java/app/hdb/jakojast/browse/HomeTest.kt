/*
 * Clicks each kind of link the home screen offers and checks the intent it starts: a province
 * card, a row's more link, a banner link, a grid category, a product shortcut and a residence
 * card. Before the start, the link1 of the second home section is replaced with a web link, which
 * the banner then opens as a view intent. Intents are read with nextStartedActivity, and only some
 * are opened to check the list they load.
 */
package app.hdb.jakojast.browse

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.hdb.jakojast.R
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.ProductsListActivity
import app.hdb.jakojast.activities.details.ResidenceDetailsActivity
import app.hdb.jakojast.activities.ui.home.HomeFragment
import app.hdb.jakojast.idle
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.open
import app.hdb.jakojast.views
import ir.lanmerel.autosend.apis.RequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

class HomeTest : TestBase() {

    @Test
    fun provinceCardRowMoreLinkAndResidenceCardOpenTheirScreens() {
        backend.state.home[1].link1 = mapOf("type" to "link", "id" to "https://example.org/villas", "title" to "ویلا")
        val home = startApp()
        val root = home.window.decorView
        // The banner pager is as tall as its page.
        assertTrue(root.findViewById<View>(R.id.viewPager).height > 0)
        // The home tab reads the same reply as the splash screen did, and keeps its residence rows.
        ((home as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments[0] as HomeFragment)
            .onResponseReceived(RequestManager.RequestId.GET_INDEX, URL(backend.baseUrl() + "App.php?do=GetMainPage&userId=").readText())
        // Lets the reply that was handed over be applied before the screen is searched.
        idle()

        shownText(root, "مازندران").up(R.id.location_item).performClick()
        // The province card starts ProductsListActivity with the province's name as title, type 4
        // and the province slug.
        val province = shadowOf(home).nextStartedActivity
        assertEquals(ProductsListActivity::class.java.name, province.component!!.className)
        assertEquals(listOf("مازندران", 4, "55"), listOf(province.getStringExtra("title"), province.getIntExtra("type", 0), province.getStringExtra("slug")))
        // Opening the intent loads its list; the ids are sorted because their order is not what is
        // being tested.
        val list = open(province)
        // The province's two residences, 101 and 104.
        idleUntil { listed(list, R.id.recycleView).sorted() == listOf(101, 104) }

        (shownText(root, "اقامتگاه های اصفهان").parent as View).findViewById<View>(R.id.row_more).performClick()
        // The more link carries the row's title, its slug and its sort order.
        val more = shadowOf(home).nextStartedActivity
        assertEquals(listOf("اقامتگاه های اصفهان", "58", "price_asc"), listOf(more.getStringExtra("title"), more.getStringExtra("slug"), more.getStringExtra("sort")))

        // The banner's link, then the grid's category and product links.
        val (banner, grid) = views(root).filter { it.id == R.id.banner_image }.map { it.parent as View }.toList()
        // The first banner_image parent is the banner and the second is the grid's category tile.
        banner.performClick()
        val link = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.org/villas", link.action to link.dataString)
        grid.performClick()
        val category = shadowOf(home).nextStartedActivity
        assertEquals(listOf("ویلا", "1"), listOf(category.getStringExtra("title"), category.getStringExtra("slug")))
        // The category list holds residence 101 alone.
        open(category).let { villas -> idleUntil { listed(villas, R.id.recycleView) == listOf(101) } }
        // row_more2 is the product shortcut, and its intent carries residence 103 as a parcelable
        // item.
        views(root).first { it.id == R.id.row_more2 }.performClick()
        val product = shadowOf(home).nextStartedActivity
        assertEquals(ResidenceDetailsActivity::class.java.name to 103, product.component!!.className to product.getParcelableExtra<ResidenceModel>("item")!!.id)

        // A residence card passes its whole model, which is read back here by id.
        shownText(root, "ویلای جنگلی رامسر").up(R.id.item13).performClick()
        val details = shadowOf(home).nextStartedActivity
        assertEquals(ResidenceDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(101, details.getParcelableExtra<ResidenceModel>("item")!!.id)
    }
}
