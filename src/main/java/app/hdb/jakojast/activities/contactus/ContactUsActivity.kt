/*
 * Shows a contact page. An embedded map page loads in a WebView with JavaScript on, and four
 * buttons each open a fixed external link through an ACTION_VIEW intent. The system picks
 * whichever installed app or browser handles each link.
 */
package app.hdb.jakojast.activities.contactus

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import app.hdb.jakojast.activities.FullAppCompatActivity
import app.hdb.jakojast.databinding.ActivityContactUsBinding

import ir.talrolor.ostaadapp.utils.Utilities

class ContactUsActivity : FullAppCompatActivity() {

    lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, "تماس با ما"))


        // JavaScript is enabled before loadUrl so the setting applies to the first page load.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl("https://balad.ir/embed?p=2zkKe5fJEwA2NR")

        // startActivity throws ActivityNotFoundException when no installed app can open the link.
        // Nothing here catches it.
        binding.aparat.setOnClickListener {  val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.aparat.com/examplebrand")
            startActivity(intent)
        }
        binding.whatsapp.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // The link carries a prefilled, percent-encoded chat message in its text parameter.
            intent.data = Uri.parse("https://api.whatsapp.com/send?phone=09000000000&text=%20%D8%B3%D9%84%D8%A7%D9%85.%20%D9%88%D9%82%D8%AA%20%D8%A8%D8%AE%DB%8C%D8%B1%20%DA%A9%D9%85%DA%A9%DB%8C%20%D8%A7%D8%B2%20%D8%AA%DB%8C%D9%85%20%D9%BE%D8%B4%D8%AA%DB%8C%D8%A8%D8%A7%D9%86%DB%8C%20%D8%AC%D8%A7%DA%A9%D8%AC%D8%A7%D8%B3%D8%AA%20%D8%B3%D8%A7%D8%AE%D8%AA%D9%87%20%D8%A7%D8%B3%D8%AA%D8%9F")

            startActivity(intent)
        }
        binding.telegram.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // Unlike the other buttons, this link uses plain http.
            intent.data = Uri.parse("http://tlgrm.me/examplesupportadmin")
            startActivity(intent)
        }

        binding.instagram.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://instagram.com/examplebrand")
            startActivity(intent)
        }

    }

}
