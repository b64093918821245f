/*
 * Loads a post by the "id" extra and shows its HTML body in a WebView set up through WebEngine,
 * with the "title" extra in the toolbar. onCreate builds the view and engine before sending the
 * request, so the response can be loaded straight into the engine. A progress view is shown while
 * a page starts loading and hidden once it has loaded. On a network error, a blocking dialog
 * offers to retry the same request or to leave.
 */
package app.hdb.jakojast.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.webengine.WebEngine
import app.hdb.jakojast.webengine.WebListener
import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager
import ir.lanmerel.autosend.apis.RequestManager.RequestId

class PostDetailsActivity : FullAppCompatActivity(), RequestListener {
    private lateinit var appPreference: AppPreference
    private var webView: WebView? = null
    private var webEngine: WebEngine? = null
    private var title: String? = null
    private var id: String? = null
    private var requestManager: RequestManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestManager = RequestManager(this)
        // Reads the preference holder from MyApplication; this class uses it nowhere else.
        appPreference = MyApplication.appPreference
        initView()
        // Both "title" and "id" extras are required; missing extras make the assertions throw
        // during onCreate.
        title = intent.extras!!.getString("title")
        id = intent.extras!!.getString("id")
        Utilities.setupCustomActivtyCloseToolbar(
            Utilities.setToolbar(this, title)
        )
        requestManager!!.getPostDetails(id!!)
    }

    private fun initView() {
        setContentView(R.layout.activity_post_details)
        initWebEngine()
    }

    fun initWebEngine() {
        webView = findViewById(R.id.web_view)
        // Uses currentContext, which the base onCreate has already set by this point.
        webEngine = WebEngine(webView!!, currentContext)
        webEngine!!.initWebView()
        webEngine!!.initListeners(object : WebListener {
            override fun onProgress(progress: Int) {

            }

            override fun onLoaded() {
                findViewById<View>(R.id.progress).visibility = View.GONE
            }

            override fun onStart() {
                findViewById<View>(R.id.progress).visibility = View.VISIBLE
            }

            override fun onNetworkError() {

            }

            override fun onPageTitle(title: String) {

            }

        })
    }
    override fun onResponseReceived(requestId: RequestId, contentText: String) {
        try {
            // This CSS caps images at the page width and keeps their aspect ratio. It also makes
            // the body and iframes span the full width.
            var styledContent =
                "<style>body{width:100%;margin:0;}img {max-width:100%;height:auto;} iframe{width:100%;}</style>" + contentText
            // The page loads a font from the app's assets, justifies the text and wraps everything
            // in a right-to-left block with 30px line height.
            val htmlData =
                "<head>\n<style type=\"text/css\">\n@font-face {\n    font-family: MyFont;\n    src: url(\"file:///android_asset/fonts/iran.ttf\")\n}\nbody {\n    font-family: MyFont;\n    font-size: medium;\n    text-align: justify;\n}\nh1,h2,h3,h4,h5,h6,p, ul,li,a {\n    font-family: MyFont !important;\n}\n</style>\n</head><body><div style=\"direction:rtl; line-height: 30px; \">" + styledContent + "</div></body>"

            webEngine!!.loadHtml(htmlData)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onErrorReceived(t: Throwable?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("خطا در اتصال")
        builder.setMessage("در ارتباط با شبکه خطایی وجود دارد لطفا اتصال خود را بررسی کنید و مجددا تلاش کنید!")
        // Retry sends the same post id again; the response goes to onResponseReceived as before.
        builder.setPositiveButton("تلاش مجدد") { _, _ ->
            requestManager!!.getPostDetails(id!!)
        }
        builder.setNegativeButton("خروج") { _, _ ->
            finish()
        }
        // The dialog cannot be dismissed by back or by touching outside, so the user must choose
        // retry or exit.
        builder.setCancelable(false)
        builder.show()
    }
}
