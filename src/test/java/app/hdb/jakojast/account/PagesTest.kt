/*
 * Checks that the menu entries of the guest profile and of the host panel open web pages carrying
 * the backend's stored text, and that the contact screen's buttons open their links. assertPage
 * waits for the page's WebView to receive HTML, then matches it against backend.state.pages by
 * key.
 */
package app.hdb.jakojast.account

import android.app.Activity
import android.view.View
import android.webkit.WebView
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PagesTest : AccountTestBase() {

    private fun assertPage(page: Activity, title: String, key: String) {
        val web = shadowOf(page.findViewById<WebView>(R.id.web_view))
        idleUntil { web.lastLoadDataWithBaseURL != null }
        // The backend's text for the key must appear inside the loaded HTML, and the entry's title
        // must appear among the window's texts.
        assertTrue(backend.state.pages[key]!! in web.lastLoadDataWithBaseURL.data)
        assertTrue(title in texts(page.window.decorView))
    }

    @Test
    fun theProfileAndHostMenusOpenTheirPages() {
        val profile = profile(startApp())
        for ((title, key) in listOf("راهنما" to "help", "قوانین میهمان" to "terms", "درباره ی ما" to "about"))
            assertPage(menu(profile, title), title, key)

        // Logging in as user 1 and setting the host flag before a fresh start makes the second
        // startApp open the host panel.
        logIn(1)
        MyApplication.appPreference.setBoolean("is_host", true)
        val host = startApp()
        for ((title, key) in listOf("درباره ما" to "about", "قوانین ، مقررات و حریم خصوصی" to "terms-host"))
            assertPage(menu(host, title, hostMenu(host)), title, key)
    }

    @Test
    fun contactUsOpensAndItsButtonsOpenTheirLinks() {
        val contact = menu(profile(startApp()), "تماس با ما")
        assertEquals("https://balad.ir/embed?p=2zkKe5fJEwA2NR", shadowOf(contact.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // Each button is clicked in turn and the host of the URI it starts is collected, so the
        // list follows the order of the ids.
        val hosts = listOf(R.id.aparat, R.id.whatsapp, R.id.telegram, R.id.instagram).map {
            contact.findViewById<View>(it).performClick()
            started(contact).data!!.host
        }
        assertEquals(listOf("www.aparat.com", "api.whatsapp.com", "tlgrm.me", "instagram.com"), hosts)
    }
}
