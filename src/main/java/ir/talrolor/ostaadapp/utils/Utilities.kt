/*
 * Stateless helpers for cleaning HTML and quoted text, formatting toman amounts and dates, setting
 * up toolbars, dialogs, fonts and the status bar, animating view size, trimming text views behind
 * a clickable suffix, extracting zips, and hashing and Base64 work. The string overloads of
 * addMoneyDivider and addMoneyAndPrefixDivider check their input with isNumeric and then hand it
 * to the Long overload. makeTextViewResizable keeps the full text in the view's tag and passes the
 * trimmed text to addClickablePartTextViewResizable, whose click span puts the tag back. The two
 * decodeAlgorithm functions chain base64Decode, and saveStringCache names its file with md5. Apart
 * from view tags and layout params, no state is kept between calls.
 */
package ir.talrolor.ostaadapp.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar

import app.hdb.jakojast.R
import app.hdb.jakojast.utils.Constants

import com.bluejamesbond.text.DocumentView
import com.bluejamesbond.text.style.TextAlignment
import com.google.android.material.tabs.TabLayout

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

import org.json.JSONArray
import org.json.JSONException

object Utilities {
    /**
     * Replaces each complete tag on a line with a space, then a '<' left open up to a line break,
     * then cuts everything up to the first remaining '>', and finally turns &nbsp; and &amp; into
     * spaces. So "<b>Hi</b>" gives " Hi " with spaces where the tags were. Null is read as empty.
     */
    @JvmStatic fun removeHtmlTags(html : String?) = (html ?: "")
            .replace("<(.*?)\\>".toRegex(), " ")//Removes all items in brackets
            .replace("<(.*?)\\\n".toRegex(), " ")
            .replaceFirst("(.*?)\\>".toRegex(), " ")//Removes any text up to the first closing bracket
            .replace("&nbsp;".toRegex(), " ")
            .replace("&amp;".toRegex(), " ")
            .replace("<img.+?>".toRegex(), "")


    /**
     * The shortcodes are cut before parsing so their text never reaches the HTML parser. Null is
     * read as empty.
     */
    @JvmStatic fun getHtml(html: String?) : Spanned {
        var htmlString = html ?: ""
        while (htmlString.contains("[gallery")){
            // Each shortcode must be closed by `"]` after its opening `[gallery`, otherwise
            // substring throws; the closing is looked for from the opening on. Every pass removes
            // one shortcode, and the loop ends when none is left.
            val galleryShortCode = htmlString.substring(htmlString.indexOf("[gallery"),htmlString.indexOf("\"]", htmlString.indexOf("[gallery"))+2)
            htmlString = htmlString.replace(galleryShortCode,"\n")
        }
        // API levels above N (24) use the two-argument call in legacy mode. API 24 and below use
        // the one-argument form.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlString)
        }
    }


    /**
     * Removes every double-quote character, so ab"c" becomes abc.
     */
    @JvmStatic
    fun removeBackSlash(s : String) = s.replace("\"","")


    /**
     * Strips each [" and "] but keeps the quotes and commas inside, so ["a","b"] becomes a","b.
     */
    @JvmStatic fun FilterString(s : String) = s
            .replace("\\[\"".toRegex(),"")
            .replace("\"\\]".toRegex(),"")


    /**
     * Only the two-character CRLF pair is removed, so "a\r\nb" becomes "ab". A lone \n or \r
     * stays.
     */
    @JvmStatic fun RemoveR(s : String) = s.replace("\\r\\n".toRegex(),"")


    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network, which gives false. A network
        // that is still connecting counts as online.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    @JvmStatic
    fun setupCustomActivtyCloseToolbar(actionbar : androidx.appcompat.app.ActionBar?) {
        // A null bar is ignored. Otherwise the bar's title is hidden and the home button shows the
        // close drawable as its up indicator.
        if (actionbar == null)
            return
        actionbar.setDisplayShowTitleEnabled(false)
        actionbar.setDisplayShowHomeEnabled(true)
        actionbar.setDisplayHomeAsUpEnabled(true)
        actionbar.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    @JvmStatic
    fun setupCustomActivtyToolbar(actionbar : androidx.appcompat.app.ActionBar?, icon: Int = R.drawable.ic_arrow_back) {
        // Same setup as the close variant, but with a caller-chosen indicator that defaults to the
        // back arrow. Each call is skipped on a null bar.
        actionbar?.setDisplayShowTitleEnabled(false)
        actionbar?.setDisplayShowHomeEnabled(true)
        actionbar?.setDisplayHomeAsUpEnabled(true)
        actionbar?.setHomeAsUpIndicator(icon)
    }

    @JvmStatic
    fun setToolbar(activity: AppCompatActivity?, title: String?) : androidx.appcompat.app.ActionBar? {
        var toolbarTitle = title ?: ""
        // The activity must not be null, or !! throws NullPointerException. A title goes to a
        // toolbar_title TextView when the layout has one, and to the toolbar's own title
        // otherwise. A null or empty title changes neither. The toolbar becomes the support action
        // bar only after the title is set, and that bar is returned. If the result is passed to
        // the setupCustom helpers, which hide the bar's own title, only toolbar_title text stays
        // visible.
        val toolbar = activity!!.findViewById<Toolbar>(R.id.toolbar)
        if (toolbarTitle.isNotEmpty()) {
            val toolbarTV = activity.findViewById<TextView>(R.id.toolbar_title)
            if (toolbarTV != null)
                toolbarTV.text = toolbarTitle
            else
                toolbar.title = toolbarTitle
        }

        Log.d("hdb---",toolbarTitle)
        activity.setSupportActionBar(toolbar)
        return activity.supportActionBar
    }

    @JvmStatic
    fun isValidEmail(target: CharSequence?): Boolean {
        // Null or empty input gives false without running the pattern.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    @JvmStatic
    fun dpToPx(resources: Resources,dp:Int): Int {
        val displayMetrics = resources.displayMetrics
        // Scales by the screen's horizontal physical dpi over 160 and rounds. At xdpi 320, 10 dp
        // gives 20 px; at xdpi 480 it gives 30.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }


    @JvmStatic
    fun getPassedTime(time: String?) : String {
        // Parses with the device's default locale. A string that does not parse throws
        // ParseException, which is not caught here. The largest nonzero unit decides the text.
        val old = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).time
        val current = Date().time
        val diff = current - old

        val diffSec = diff/1000
        val diffMin = diff/(60*1000)
        val diffH = diff/(60*60*1000)
        val diffD = diff/(24*60*60*1000)
        // Whole months are tried before weeks. 60 days gives "2" months, 14 days gives "2" weeks,
        // 45 days gives "45" days, and 210 days, being divisible by 30, gives 7 months.
        if (diffD != 0L) {
            if (diffD % 30==0L)
                return (diffD/30).toString()+" ماه پیش "
            else if (diffD % 7==0L)
                return (diffD/7).toString()+" هفته پیش "
            else
                return diffD.toString()+" روز پیش "

        } else if (diffH != 0L) {
            return "$diffH ساعت پیش"
        } else if (diffMin!= 0L) {
            return "$diffMin دقیقه پیش"
        } else if (diffSec!= 0L) {
            return "لحظاتی پیش"
        } else {
            return "لحظاتی پیش"
        }

    }

    @JvmStatic
    fun addMoneyDivider(price: String?): String {
        // Null gives "". The Persian "negotiable" word, matched case-insensitively, comes back as
        // is. Numeric text goes through the Long overload, and any other text is returned
        // unchanged.
        if (price == null)
            return ""
        return when {
            price.equals("توافقی", true) -> price
            // isNumeric also accepts forms like "1.5" or "1e3" and amounts beyond Int range; they
            // are read as a double and shown without the fraction.
            isNumeric(price) -> addMoneyDivider(price.toDouble().toLong())
            else -> {
                return price
            }
        }
    }

    @JvmStatic
    fun addMoneyAndPrefixDivider(price: String?): String {
        if (price == null)
            return ""
        return when {
            price.equals("قابل استعلام", true) -> price
            // Numeric text gets the "از " prefix, so "2500000" becomes "از 2،500،000 تومان". The
            // word for "on inquiry" and any non-numeric text come back as is.
            isNumeric(price) -> "از "+addMoneyDivider(price.toDouble().toLong())
            else -> {
                return price
            }
        }
    }


    @JvmStatic
    fun addMoneyDivider(price: Int): String {
        // The Locale.US formatter keeps Latin digits, and only the grouping separator is swapped
        // for the Arabic comma. So 1250000 gives "1،250،000 تومان".
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        val formatSymbols = formatter.decimalFormatSymbols
        formatSymbols.groupingSeparator = '،'
        formatter.decimalFormatSymbols = formatSymbols
        return formatter.format(price)+ " تومان"
    }

    @JvmStatic
    fun addMoneyDivider(price: Long): String {
        // Same formatting as the Int overload. The string overloads use this one, so amounts
        // beyond Int range still format.
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        val formatSymbols = formatter.decimalFormatSymbols
        formatSymbols.groupingSeparator = '،'
        formatter.decimalFormatSymbols = formatSymbols
        return formatter.format(price)+ " تومان"
    }

    @JvmStatic
    fun addMoneyDividerOnly(price: Int): String {
        // Same grouping without the currency word, so 9500 gives "9،500".
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        val formatSymbols = formatter.decimalFormatSymbols
        formatSymbols.groupingSeparator = '،'
        formatter.decimalFormatSymbols = formatSymbols
        return formatter.format(price.toLong())
    }

    @JvmStatic
    fun isNumeric(str: String): Boolean {
        return try {
            // Accepts whatever parseDouble accepts, such as "1e3" or "NaN". The latter passes here
            // and becomes 0 after toLong in the money helpers.
            java.lang.Double.parseDouble(str)
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    @JvmStatic
    fun changeTabsFont(tabLayout: TabLayout,font: Typeface?) {

        // Expects the TabLayout's first child to be a strip holding one ViewGroup per tab; any
        // other structure throws ClassCastException. Only TextViews that are direct children of a
        // tab view get the font, and a null font falls back to the default typeface.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = tabStrip.childCount
        for (j in 0 until tabsCount) {
            val vgTab = tabStrip.getChildAt(j) as ViewGroup
            val tabChildCount = vgTab.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.setTypeface(font)
                }
            }
        }
    }

    @JvmStatic
    fun hideKayboard(context: Context?,editText: EditText?) {
        // A null editText does nothing. A non-null one needs a non-null context, because the cast
        // to InputMethodManager does not accept null.
        if (editText != null) (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(editText.windowToken, 0)
    }


    @JvmStatic
    fun addDocumentView(activity:Activity?,article: CharSequence?,type: Int,rtl : Boolean): View {
        // Builds a justified, hyphenated DocumentView laid out right to left, using the iran_bold
        // asset font at 12sp with insets of 30 on every side. The rtl flag only sets reverse. The
        // view is returned without being attached, so the caller adds it to a layout.
        val docView = DocumentView(activity, type)
        docView.documentLayoutParams
                .setTextTypeface(Typeface.createFromAsset(activity?.assets, "fonts/iran_bold.ttf"))
        docView.documentLayoutParams.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        docView.documentLayoutParams.setTextAlignment(TextAlignment.JUSTIFIED)
        docView.documentLayoutParams.setInsetPaddingLeft(30f)
        docView.documentLayoutParams.setInsetPaddingRight(30f)
        docView.documentLayoutParams.setInsetPaddingTop(30f)
        docView.documentLayoutParams.setAntialias(true)
        docView.textDirection = View.TEXT_DIRECTION_ANY_RTL
        docView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        docView.documentLayoutParams.setInsetPaddingBottom(30f)
        docView.documentLayoutParams.setLineHeightMultiplier(1f)
        docView.documentLayoutParams.setReverse(rtl)
        docView.documentLayoutParams.setHyphenated(true)

        docView.setText(article)
        docView.setFadeInDuration(800)

        docView.setFadeInAnimationStepDelay(30)
        // Cubic ease-in for the fade-in
        docView.setFadeInTween { time, start, change, duration ->
            val progress = time / duration
            // Worked example: at time 400 of 800, progress is 0.5, so the value is start + change
            // × 0.125. Only an eighth of the change has happened halfway through.
            change * progress * progress * progress + start
        }
        return docView
    }


    /**
     * Builds the dialog but does not show it; the caller must call show(). Each null argument
     * skips its part. Back and outside taps do not dismiss it, so with both button titles null it
     * closes only through dismiss() in code.
     */
    fun showDialog(context: Context?, title: String?, message: String?, posTitle: String?, negTitle: String?, posClickListener: DialogInterface.OnClickListener?, negClickListener: DialogInterface.OnClickListener?): AlertDialog {
        val builder = AlertDialog.Builder(context)
        if (title != null)
            builder.setTitle(title)
        if (message != null)
            builder.setMessage(message)
        if (posTitle != null)
            builder.setPositiveButton(posTitle, posClickListener)
        if (negTitle != null)
            builder.setNegativeButton(negTitle, negClickListener)
        builder.setCancelable(false)
        return builder.create()
    }


    fun expand(v: View) {
        // Measures first to learn the full height, then grows from 1 px. On the last frame the
        // height switches to WRAP_CONTENT so later content changes still resize the view.
        // Visibility is not touched here, so v must already be visible; only expandHorizontally
        // sets VISIBLE itself.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val targetHeight = v.measuredHeight

        // Start the animation from a height of one pixel
        v.layoutParams.height = 1
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        // Duration is the height in dp plus 300 ms: 600 px at density 3 gives 200 + 300 = 500 ms.
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toInt() + 300.toLong()
        v.startAnimation(a)
    }


    fun expandHorizontally(v: View) {
        // Mirrors expand for width, and also makes the view visible before the first frame.
        v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val targetWidth = v.measuredWidth

        // Start the animation from a width of one pixel
        v.layoutParams.width = 1
        v.visibility = View.VISIBLE
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.width = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetWidth * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        a.duration = (targetWidth / v.context.resources.displayMetrics.density).toInt() + 300.toLong()
        v.startAnimation(a)
    }

    fun collapse(v: View) {
        // Uses the last measured height, so the view should have been laid out. An unmeasured view
        // has 0, which gives a zero duration. The last frame only sets GONE and leaves the height
        // at its last small value, which expand overwrites when it starts.
        val initialHeight = v.measuredHeight
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        // No 300 ms is added here, unlike the other three animations, so 600 px at density 3 runs
        // for 200 ms.
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    fun collapseHorizontally(v: View) {
        // Horizontal mirror of collapse, but its duration includes the extra 300 ms.
        val initialWidth = v.measuredWidth
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.width = initialWidth - (initialWidth * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        a.duration = (initialWidth / v.context.resources.displayMetrics.density).toInt()+300.toLong()
        v.startAnimation(a)
    }

    @JvmStatic
    fun parseMysqlDate(date: String?,pattern: String?): Date? {
        return try {
            // Both the pattern and parsing follow the device's default locale. A null date throws
            // NullPointerException at !!, and only a ParseException is turned into null.
            val format = SimpleDateFormat(pattern)
            format.parse(date!!)

        } catch (e: ParseException) {
            null
        }

    }

    @JvmStatic
    fun toMysqlDate(date: Date?): String {
        return try {
            // Locale.US keeps the digits Latin whatever the device language, giving "yyyy-MM-dd
            // HH:mm:ss" text.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun toMysqlDateShort(date: Date?): String {
        return try {
            // Date-only form of toMysqlDate, also with Latin digits.
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }


    @JvmStatic
    @Throws(IOException::class)
    fun unzip(zipFile: File, targetDirectory: File?) {
        if (targetDirectory == null)
            return
        // A null target returns before the archive is opened. Each entry is written to its own
        // path under the target, which must stay inside it; folders are made as needed.
        ZipFile(zipFile).use { zf ->
            zf.entries().asSequence().forEach { ze ->
                val file = File(targetDirectory, ze.name)
                // Comparing against the target path plus a separator also rejects a sibling that
                // only shares the prefix, such as an entry resolving into /x/out2 when the target
                // is /x/out.
                if (!file.canonicalPath.startsWith(targetDirectory.canonicalPath + File.separator))
                    throw IOException("Entry outside the target: " + ze.name)
                if (ze.isDirectory) { file.mkdirs(); return@forEach }
                file.parentFile?.mkdirs()
                // Both streams are closed by use even if the copy fails, and an existing file at
                // that path is overwritten.
                zf.getInputStream(ze).use { input ->
                    file.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun getAppId(context: Context): String = Settings.Secure.getString(context.contentResolver,
            Settings.Secure.ANDROID_ID)


    @JvmStatic
    fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest = java.security.MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes the text as UTF-8.
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking turns the sign-extended byte into 0..255 before the hex padding, so byte
                // -1 gives "ff" and byte 10 gives "a", padded to "0a". The 16 digest bytes always
                // give 32 characters.
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2)
                    h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // Reached only when the MD5 algorithm is unavailable.
        return ""
    }

    @JvmStatic
    fun makeNewId(input: Int) : Int {
        // Returns 0 when Constants.checkValidate rejects the input. Otherwise nextInt(99990000)
        // yields 0..99989999, and adding 10000 gives 10000..99999999. Results can repeat between
        // calls.
        if (!Constants.checkValidate(input))
            return 0
        return Random().nextInt(100000000 - 10000) + 10000
    }

    @JvmStatic
    fun getPassedHours(startTime: Long): Long {
        // startTime is in epoch milliseconds, and the result truncates, so 5,400,000 ms gives 1.
        val diff = Date().time - startTime
        return diff/(60*60*1000)
    }

    @JvmStatic
    fun toStringArray(array: JSONArray?): String? {
        // Null gives null and an empty array gives "". Items are joined with \n and no trailing
        // newline. A JSONException stops the loop but keeps the lines already appended.
        if (array == null)
            return null
        val str = StringBuilder()
        try {
            for (i in 0 until array.length()) {
                str.append(array.getString(i))
                str.append(if (i == array.length()-1) "" else "\n")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return str.toString()
    }

    fun base64Encode(source: String) =  try {
        // Flag 0 is Base64.DEFAULT, which wraps output at 76 characters and ends it with a
        // newline. Any exception returns the input unchanged.
        Base64.encodeToString(source.toByteArray(Charset.forName("UTF-8")),0)
    } catch (e: Exception) {
        e.printStackTrace()
        source
    }

    @JvmStatic
    fun base64Decode(source: String) = try {
        // Decoded bytes become a String in the platform default charset. Malformed Base64 throws
        // IllegalArgumentException, which is caught and returns the source, so a failed decode
        // looks like a normal result.
        String(Base64.decode(source,0))
    } catch (e: Exception) {
        e.printStackTrace()
        source
    }

    @JvmStatic
    fun saveStringCache(context: Context,s: String?): File {
        // The name is the MD5 of a fixed string, so every call writes the same cache file and
        // replaces what was there. On IOException the File is still returned and may be missing or
        // partly written.
        val m3u8 = File(context.cacheDir.path+"/"+ md5("lastvideo")+".m3u8")

        try {
            val writer = FileWriter(m3u8)
            writer.write(s)
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return m3u8
    }

    /**
     * Drops the first 16 characters, decodes, drops the first 49 characters of that result and
     * decodes again. Input shorter than 16, or a first result shorter than 49, throws
     * StringIndexOutOfBoundsException, because substring runs outside base64Decode's catch.
     */
    @JvmStatic
    fun decodeAlgorithmLevel2(link: String) = base64Decode(base64Decode(link.substring(16)).substring(49))

    /**
     * Same chain as decodeAlgorithmLevel2, but with 32 characters dropped before the first decode
     * and 64 before the second.
     */
    @JvmStatic
    fun decodeAlgorithmLevel1(coded: String) = base64Decode(base64Decode(coded.substring(32)).substring(64))

    @JvmStatic
    fun changeStatusBarColor(activity: Activity, color: Int = Color.WHITE) {
        val window = activity.window
        // statusBarColor only takes effect with this flag set. Assigning LIGHT_STATUS_BAR, rather
        // than adding it, replaces any other visibility flags and gives dark icons that suit the
        // white default.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = color
    }

    @JvmStatic
    fun bottomNavigationFont(context: Context,v: View?) {
        // Walks the tree depth-first and loads a new Typeface for each TextView. Each call has its
        // own try, so an error on one child is swallowed there and its siblings are still visited.
        try {
            if (v != null) {
                if (v is ViewGroup) {
                    for (i in 0 until v.childCount) {
                        bottomNavigationFont(context, v.getChildAt(i))
                    }
                } else if (v is TextView) {
                    v.typeface = Typeface.createFromAsset(context.assets, "fonts/iran.ttf")
                }
            }
        }
        catch (e:Exception) {}
    }

    @JvmStatic
    fun updateNightMode(isNight: Boolean) {
        val night = if (isNight)
            AppCompatDelegate.MODE_NIGHT_YES
        else
            AppCompatDelegate.MODE_NIGHT_NO
        // Sets the default mode for every activity of the app, not just the current one.
        AppCompatDelegate.setDefaultNightMode(night)
    }

    fun makeTextViewResizable(tv: TextView, maxLine: Int, expandText: String, viewMore: Boolean) {

        // The tag keeps the text from the first call only. Later calls, even on already shortened
        // text, leave it alone, so a click always restores the original.
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        val vto = tv.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            @SuppressLint("DefaultLocale")
            override fun onGlobalLayout() {
                val obs = tv.viewTreeObserver
                // The listener removes itself on the first layout pass, so trimming runs only
                // once, when tv.layout already exists.
                obs.removeOnGlobalLayoutListener(this)
                var lineEndIndex: Int
                if (maxLine == 0) {
                    lineEndIndex = tv.layout.getLineEnd(0)
                    // Cuts the first line short by the length of expandText minus one so the
                    // suffix fits. For example, a line end of 40 and a 10-character expandText
                    // keep 31 characters, then a space and the suffix; a shorter line keeps none.
                    var text = tv.text.subSequence(0, (lineEndIndex - expandText.length + 1).coerceAtLeast(0)).toString() + " " + expandText
                    tv.text = text
                    // ClickableSpan only receives clicks when the view uses LinkMovementMethod.
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    // The cut text is read back and parsed by Html.fromHtml, so markup-like
                    // characters in it are treated as HTML before the span is added.
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.text.toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE)
                } else if (maxLine > 0 && tv.lineCount >= maxLine) {
                    // Runs only when the text has at least maxLine lines. With maxLine 3, a third
                    // line ending at 120 and an 8-character expandText, 113 characters are kept,
                    // followed by a space and the suffix.
                    lineEndIndex =  tv.layout.getLineEnd(maxLine - 1)
                    var text = tv.text.subSequence(0, (lineEndIndex - expandText.length + 1).coerceAtLeast(0)).toString() + " " + expandText
                    tv.text = text
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.text.toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE)
                } else {
                    // Short text, or a negative maxLine, keeps everything up to the end of the
                    // last line, or the first 4 characters if there is no layout yet. The suffix
                    // is appended anyway.
                    lineEndIndex = if (tv.layout != null) tv.layout.getLineEnd(tv.layout.lineCount - 1) else 4
                    var text = tv.text.subSequence(0, lineEndIndex).toString() + " " + expandText
                    tv.text = text
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.text.toString()), tv, lineEndIndex, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE)
                }
            }
        })

    }

    /**
     * Puts one ClickableSpan over the first occurrence of spanableText; if the text is missing,
     * the builder comes back with no span. A click swaps the shown text for the full text in the
     * tag, which removes the suffix and its span.
     */
    private fun addClickablePartTextViewResizable(strSpanned: Spanned, tv: TextView, maxLine: Int, spanableText: String, viewMore: Boolean): SpannableStringBuilder {
        val str = strSpanned.toString()
        val ssb = SpannableStringBuilder(strSpanned)

        if (str.contains(spanableText)) {


            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {

                    if (viewMore) {
                        // Setting the layout params again requests a new layout, so the view can
                        // grow to fit the restored text.
                        tv.layoutParams = tv.layoutParams
                        tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                        tv.invalidate()
                    } else {
                        tv.layoutParams = tv.layoutParams
                        tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                        tv.invalidate()
                    }

                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length, 0)

        }
        return ssb

    }


    @JvmStatic fun showToast(context: Context,message : String) {
        // Short toast shown at the screen center rather than the default bottom position.
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic fun getCitiesList(resources: Resources,name : String) : Array<String> {
        val states = resources.getStringArray(R.array.states_en)
        // Compares name case-insensitively with states_en entries 0 to 30 in order and returns the
        // array paired with the first match. The order of states_en must match these branches. No
        // match falls back to R.array.TE, the same array as index 7. If name matches none of the
        // earlier entries, states_en needs at least 31 entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        return when {
            name.equals(states[0],true) -> resources.getStringArray(R.array.AE)
            name.equals(states[1],true) -> resources.getStringArray(R.array.AW)
            name.equals(states[2],true) -> resources.getStringArray(R.array.AR)
            name.equals(states[3],true) -> resources.getStringArray(R.array.IS)
            name.equals(states[4],true) -> resources.getStringArray(R.array.AL)
            name.equals(states[5],true) -> resources.getStringArray(R.array.IL)
            name.equals(states[6],true) -> resources.getStringArray(R.array.BU)
            name.equals(states[7],true) -> resources.getStringArray(R.array.TE)
            name.equals(states[8],true) -> resources.getStringArray(R.array.CM)
            name.equals(states[9],true) -> resources.getStringArray(R.array.KJ)
            name.equals(states[10],true) -> resources.getStringArray(R.array.KV)
            name.equals(states[11],true) -> resources.getStringArray(R.array.KS)
            name.equals(states[12],true) -> resources.getStringArray(R.array.KZ)
            name.equals(states[13],true) -> resources.getStringArray(R.array.ZA)
            name.equals(states[14],true) -> resources.getStringArray(R.array.SM)
            name.equals(states[15],true) -> resources.getStringArray(R.array.SB)
            name.equals(states[16],true) -> resources.getStringArray(R.array.FA)
            name.equals(states[17],true) -> resources.getStringArray(R.array.QZ)
            name.equals(states[18],true) -> resources.getStringArray(R.array.QM)
            name.equals(states[19],true) -> resources.getStringArray(R.array.KD)
            name.equals(states[20],true) -> resources.getStringArray(R.array.KE)
            name.equals(states[21],true) -> resources.getStringArray(R.array.BK)
            name.equals(states[22],true) -> resources.getStringArray(R.array.KB)
            name.equals(states[23],true) -> resources.getStringArray(R.array.GO)
            name.equals(states[24],true) -> resources.getStringArray(R.array.GI)
            name.equals(states[25],true) -> resources.getStringArray(R.array.LO)
            name.equals(states[26],true) -> resources.getStringArray(R.array.MN)
            name.equals(states[27],true) -> resources.getStringArray(R.array.MK)
            name.equals(states[28],true) -> resources.getStringArray(R.array.HG)
            name.equals(states[29],true) -> resources.getStringArray(R.array.HD)
            name.equals(states[30],true) -> resources.getStringArray(R.array.YA)
            else -> resources.getStringArray(R.array.TE)
        }
    }

    @JvmStatic fun getStateIndex(resources: Resources,stateCode : String?) : Int {
        val states = resources.getStringArray(R.array.states_en)
        // Returns the first case-insensitive match. No match, or a null code, gives 0, the same as
        // a match on the first entry.
        for (i in 0 until states.size) {
            if (states[i].equals(stateCode,true))
                return i
        }
        return 0
    }

    @JvmStatic fun getCityIndex(resources: Resources?,cities: Array<String>,currentCity : String?) : Int {
        // Same search over the given cities, and 0 again means either the first entry or no match.
        for (i in 0 until cities.size) {
            if (cities[i].equals(currentCity,true))
                return i
        }
        return 0
    }

    /**
     * The server's day keys ("yyyy-MM-dd") of a stay's nights. Nights are stepped in fixed 24-hour
     * blocks from the check-in instant: nights = 3 gives check-in, check-in + 1 and check-in + 2.
     * The checkout day is never among them.
     */
    @JvmStatic fun nightKeys(from: Date, nights: Int): List<String> {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Zero or negative nights give an empty list. Each key uses the formatter's default time
        // zone; for nights 2 the offsets are 0 and 86,400,000 ms.
        return (0 until nights).map { sdf.format(Date(from.time + it * 24L * 60 * 60 * 1000)) }
    }

    @JvmStatic fun getDatesDifferences(date1: Date, date2: Date) : Int {
        try {
            val diffInMillisec = date2.time - date1.time

            // Truncates toward zero: 36 hours gives 1 and −36 hours gives −1, since date2 comes
            // before date1.
            return TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS).toInt()
        } catch (e: Exception) {
        }
        return 1
    }

    fun parseMediaType(url: String?): MediaType? {
        // The extension comes from the URL, so ".../clip.mp4" gives video/mp4. An unknown or
        // missing extension gives null because the MIME lookup finds nothing.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (extension != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.toMediaType() else null
    }
}
