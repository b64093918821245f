/*
 * Shows a full-screen, swipeable gallery of image links passed in the intent, opened at a chosen
 * index, under a close-style toolbar titled by the "name" extra. It also holds helpers for sharing
 * a bitmap through the system share sheet, for explaining a storage-permission need in a dialog
 * and for opening this app's settings page. The dialog's positive button leads to that settings
 * page.
 */
package app.hdb.jakojast.activities

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.hdb.jakojast.R
import app.hdb.jakojast.adapters.ImageViewPagerAdapter
import app.hdb.jakojast.databinding.ActivityViewImageBinding
import ir.talrolor.ostaadapp.utils.Utilities

class ImageViewActivity : FullAppCompatActivity() {

    private lateinit var binding: ActivityViewImageBinding
    private var links: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            binding = ActivityViewImageBinding.inflate(layoutInflater)
            setContentView(binding.root)
            val title = intent.getStringExtra("name")
            Utilities.setupCustomActivtyCloseToolbar(
                Utilities.setToolbar(this, title)
            )

            // The "links" extra is required. If it is missing, the non-null assertion below throws
            // and the catch leaves the screen without a pager.
            links = intent.getStringArrayListExtra("links")
            // Index of the image to show first; it defaults to 0, the first link, when the extra
            // is absent.
            val selection = intent.getIntExtra("selection", 0)
            val pagerAdapter = ImageViewPagerAdapter(
                this, links!!,
                R.layout.fragment_image_slide_full, true
            )
            binding.apply {
                viewPager.adapter = pagerAdapter
                viewPager.currentItem = selection
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun share(bitmap: Bitmap, name: String, link: String) {
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The share text joins the given name, the shopping_name string resource and the link.
            share.putExtra(Intent.EXTRA_TEXT, "اقامتگاه $name در " + getString(R.string.shopping_name) + " را به شما پیشنهاد میکنم: " + link)
            // insertImage saves the bitmap into the device's image store and returns its content
            // URI as a string, which is parsed and attached as the stream.
            share.putExtra(
                Intent.EXTRA_STREAM, Uri.parse(
                    MediaStore.Images.Media.insertImage(
                        contentResolver,
                        bitmap,
                        "title",
                        null
                    )
                )
            )
            // Lets the receiving app read that content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.type = "image/*"
            startActivity(share)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("نیاز به دسترسی")
        builder.setMessage("برای استفاده از امکانات این بخش نیاز به دسترسی به حافظه ی گوشی شما داریم.")
        builder.setPositiveButton("رفتن به تنظیمات") { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton("منصرف شدم!") { dialog, _ -> dialog.cancel() }
        builder.show()
    }


    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", this.packageName, null)
        intent.data = uri
        // Request code 101 identifies this return from the settings screen.
        startActivityForResult(intent, 101)
    }

}
