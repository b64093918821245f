/*
 * Follows favourites from the heart on a home card, through the heart on the details toolbar, to
 * the favourites tab and back home. favourites reads the local database through DataSourceAdapter,
 * so each assertion checks what was stored and in what order. Ids 101 and 104 are the two
 * residences whose titles the test taps.
 */
package app.hdb.jakojast.browse

import android.view.View
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import app.hdb.jakojast.R
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.database.DataSourceAdapter
import app.hdb.jakojast.drawn
import app.hdb.jakojast.idle
import app.hdb.jakojast.open
import app.hdb.jakojast.texts
import app.hdb.jakojast.views
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FavouritesTest : TestBase() {

    /**
     * Ids come in the order the database returns them, and the assertions expect the order of
     * adding.
     */
    private fun favourites() = DataSourceAdapter(app).allFavStuffs.map { it.id }

    @Test
    fun heartsOnACardAndOnDetailsStoreAndTheTabListsAndRemoves() {
        val home = startApp()
        val root = home.window.decorView
        // Every item of the bottom bar shows its label, not only the selected one.
        val nav = home.findViewById<BottomNavigationView>(R.id.nav_view)
        // The bar's texts must equal the menu titles in order, so a label that is not drawn fails
        // the check.
        assertEquals((0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() }, texts(nav))
        val card = shownText(root, "ویلای جنگلی رامسر").up(R.id.item13)
        // The card's price line reads "price / شب" from the right: " / شب" stands left of the price.
        assertTrue(drawn(card.findViewById(R.id.list_prod_weight)).endInclusive <= drawn(card.findViewById(R.id.list_prod_regular_price)).start)
        // The card's heart stores 101 without leaving the home screen.
        card.findViewById<View>(R.id.fave).performClick()
        assertEquals(listOf(101), favourites())

        card.performClick()
        // Clicking the card only records a start request; open turns it into the details screen.
        val details = open(shadowOf(home).nextStartedActivity)
        // The item is looked up again before each tap rather than kept.
        val heart = { views(details.findViewById<Toolbar>(R.id.toolbar)).first { it is ActionMenuItemView && it.itemData.itemId == R.id.action_fav } }
        heart().performClick()
        // On details the heart toggles: the first tap removes 101 and the second restores it.
        assertEquals(listOf<Int>(), favourites())
        heart().performClick()
        assertEquals(listOf(101), favourites())
        // The second residence is favourited from its home card, giving 101 then 104.
        shownText(root, "سوئیت ساحلی نوشهر").up(R.id.item13).findViewById<View>(R.id.fave).performClick()
        assertEquals(listOf(101, 104), favourites())

        home.findViewById<View>(R.id.navigation_favorites).performClick()
        idle()
        // Keeping only the two titles checks their order in the tab, which is the order they were
        // favourited in.
        assertEquals(listOf("ویلای جنگلی رامسر", "سوئیت ساحلی نوشهر"), texts(root).filter { it in listOf("ویلای جنگلی رامسر", "سوئیت ساحلی نوشهر") })
        // The heart is found beside the title, in the title's parent view.
        shownText(root, "ویلای جنگلی رامسر").up(R.id.list_prod_title).let { (it.parent as View).findViewById<View>(R.id.fave) }.performClick()
        idle()
        assertEquals(listOf(104), favourites())
        // Removing the favourite also drops its row from the tab.
        assertFalse("ویلای جنگلی رامسر" in texts(root))
        // Back on the home tab, the rows of the launch intent show again.
        home.findViewById<View>(R.id.navigation_home).performClick()
        idle()
        assertTrue("ویلای جنگلی رامسر" in texts(root))
    }
}
