/*
 * Shows a description passed in the intent, under a toolbar titled with the "title" extra. A
 * WebEngine is set up first, with a listener that shows the progress view when loading starts and
 * hides it when loading ends. The "desc" extra has its newlines turned into br tags, is wrapped in
 * a right-to-left styled HTML page, and is handed to the engine. Without any extras the activity
 * finishes.
 */
package app.hdb.jakojast.activities.details

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.FullAppCompatActivity
import app.hdb.jakojast.webengine.WebEngine
import app.hdb.jakojast.webengine.WebListener

import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.Utilities

class AllDescriptionsActivity : FullAppCompatActivity() {

    var id: String? = null
    var title: String? = null
    var appPreference: AppPreference? = null
    var webView: WebView? = null
    var webEngine: WebEngine? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appPreference = MyApplication.appPreference

        setContentView(R.layout.activity_post_details)

        // Null when there are no extras. The toolbar is still set up with it before the extras
        // check below.
        title = intent.extras?.getString("title")

        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, title))

        // Must run before setDesc, which dereferences webEngine with !!.
        initWebEngine()

        if (intent.extras != null) {
            // A missing "desc" defaults to an empty string, so an empty styled page still loads.
            intent.extras?.getString("desc", "")?.replace("\n", "<br>")?.let { setDesc(it) }
        } else {
            finish()
        }
    }

    /**
     * Binds the web_view view and creates the engine with the current context. The listener only
     * acts on the start and loaded callbacks; progress, network error and page title are ignored.
     */
    fun initWebEngine() {
        webView = findViewById(R.id.web_view)
        webEngine = WebEngine(webView, currentContext)

        webEngine!!.initWebView()
        webEngine!!.initListeners(object : WebListener {
            override fun onProgress(p: Int) {}
            override fun onStart() {
                findViewById<View>(R.id.progress).visibility = View.VISIBLE
            }

            override fun onLoaded() {
                findViewById<View>(R.id.progress).visibility = View.GONE
            }

            override fun onNetworkError() {}
            override fun onPageTitle(title: String) {}
        })
    }

    /**
     * Builds the full HTML page around desc and loads it. Any exception on the way is caught and
     * printed.
     */
    fun setDesc(desc: String) {
        try {
            // This style block makes images and iframes fit the page width. It goes in front of
            // desc inside the right-to-left div.
            val head = "<style>" +
                    "body{" +
                    "width:100%;" +
                    "margin:0;" +
                    "}" +
                    "img {max-width:100%;height:auto;}" +
                    " iframe{width:100%;}" +
                    "</style>" + desc

            // wrap the content in a right-to-left page that uses the font bundled in assets
            val text: String = ("<head>\n"
                    + "<style type=\"text/css\">\n"
                    + "@font-face {\n"
                    + "    font-family: MyFont;\n"
                    + "    src: url(\"file:///android_asset/fonts/iran.ttf\")\n"
                    )+ ("}\n"
                    + "body {\n"
                    + "    font-family: MyFont;\n"
                    + "    font-size: medium;\n"
                    + "    text-align: justify;\n"
                    + "    padding-top:20px;\n"
                    + "    padding-bottom:20px;\n"
                    + "}\n"
                    + "</style>\n"
                    + "</head>"
                    + "<body><div style=\"direction:rtl; line-height: 30px; \">"
                    + head
                    + "</div></body>")

            // adding the text in our web view.
            webEngine!!.loadHtml(text)
        } catch (e: Exception) {
            // On failure the web view keeps whatever it showed before.
            e.printStackTrace()
        }
    }
}
