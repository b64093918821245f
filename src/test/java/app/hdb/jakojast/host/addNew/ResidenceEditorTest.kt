/*
 * Drives the residence editor, AddNewActivity, from the host panel's My residences page.
 * myResidences and editor set host, list and editorIntent, and save hands the editor's result back
 * to the panel through editorIntent. So a test calls myResidences, then editor or edit, before
 * save. Helpers find each tab's view by fragment class and fill fields, checkboxes, calendar days
 * and the day sheet. They also feed images through the camera or gallery intents and tap the map.
 * The tests compare the stored backend residence with what was entered, then reopen the editor to
 * see the saved values.
 */
package app.hdb.jakojast.host.addNew

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.details.ResidenceDetailsActivity
import app.hdb.jakojast.activities.host.HostMainActivity
import app.hdb.jakojast.activities.host.addNew.AddNewActivity
import app.hdb.jakojast.activities.host.addNew.fragments.AumentiesFragment
import app.hdb.jakojast.activities.host.addNew.fragments.CalendarFragment
import app.hdb.jakojast.activities.host.addNew.fragments.GalleryFragment
import app.hdb.jakojast.activities.host.addNew.fragments.GeneralFragment
import app.hdb.jakojast.activities.host.addNew.fragments.LocationFragment
import app.hdb.jakojast.activities.host.addNew.fragments.PricesFragment
import app.hdb.jakojast.activities.host.addNew.fragments.RulesFragment
import app.hdb.jakojast.activities.host.fragments.ProductsFragment
import app.hdb.jakojast.host.HostTestBase
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.utils.DelayedProgressDialog
import app.hdb.jakojast.dayCell
import app.hdb.jakojast.dayKey
import app.hdb.jakojast.idle
import app.hdb.jakojast.nextMonth
import app.hdb.jakojast.open
import app.hdb.jakojast.pickDays
import app.hdb.jakojast.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.osmdroid.views.MapView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Locale

/** Issue 11: the host adds and edits residences from My residences, through the seven tabs. */
class ResidenceEditorTest : HostTestBase() {
    /**
     * Set by myResidences; every intent the helpers wait for is popped from this activity's
     * shadow.
     */
    private lateinit var host: HostMainActivity
    private lateinit var list: ProductsFragment
    /**
     * Holds the intent of the most recent editor call, so save always answers the editor opened
     * last.
     */
    private lateinit var editorIntent: Intent

    /** The host panel's My residences, with its rows loaded. */
    private fun myResidences() {
        host = startHostPanel()
        host.findViewById<View>(R.id.navigation_products).performClick()
        // page's type is inferred from list's declared ProductsFragment type, and page fails
        // unless exactly one such fragment exists.
        list = page(host)
        // Waits for at least one laid-out row, since edit and titles read the rows by their title
        // views.
        idleUntil { items(list.requireView()).isNotEmpty() }
    }

    /** The laid-out rows of the view's RecyclerView. */
    private fun items(root: View): List<View> = rows(root.findViewById(R.id.recyclerView))

    private fun titles() = items(list.requireView()).map { it.findViewById<TextView>(R.id.list_prod_title).text.toString() }

    /** Opens the editor the way the click starts it, and waits for its tabs. */
    private fun editor(click: () -> Unit): AddNewActivity {
        click()
        // The click must start the editor from the panel. Its intent is popped, kept in
        // editorIntent, and the editor is started from it with open.
        editorIntent = shadowOf(host).nextStartedActivity
        val add = open(editorIntent) as AddNewActivity
        // Polling ends once the save button is visible; the tests then read and fill the tabs.
        idleUntil { add.findViewById<View>(R.id.residence_save).visibility == View.VISIBLE }
        return add
    }

    /**
     * Matches a row's title exactly, and first throws when no laid-out row carries that title.
     */
    private fun edit(title: String) = editor { items(list.requireView()).first { it.findViewById<TextView>(R.id.list_prod_title).text == title }.performClick() }

    /** Save; the editor closes and My residences reloads. */
    private fun save(add: AddNewActivity) {
        add.findViewById<View>(R.id.residence_save).performClick()
        // Waits for the editor to finish. A refused or failed save never gets here, so the failure
        // test presses the button itself.
        idleUntil { add.isFinishing }
        // The panel's shadow is given RESULT_CANCELED with no data for the editor's intent, and
        // idle runs whatever the panel does on that result.
        shadowOf(host).receiveResult(editorIntent, Activity.RESULT_CANCELED, null)
        idle()
    }

    /**
     * Finds the tab's fragment by class in the editor's fragment manager. first takes the earliest
     * match, and requireView throws if that fragment has no view yet.
     */
    private inline fun <reified T : Fragment> AddNewActivity.tab(): View =
        supportFragmentManager.fragments.filterIsInstance<T>().first().requireView()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Each row is expected to hold a CompoundButton with id is_checked. check clicks the first one
     * whose label equals the name, which toggles it.
     */
    private fun View.checks() = items(this).map { it.findViewById<CompoundButton>(R.id.is_checked) }
    private fun View.check(name: String) = checks().first { it.text == name }.performClick()


    /** Day [day] of next month, as the backend keys it. */
    private fun gregorian(day: Int) = dayKey(nextMonth(day))

    /** Picks the days on the calendar tab of next month (two days in range mode) and gives the sheet it opens. */
    private fun pickDays(add: AddNewActivity, vararg days: Int): DaySheet {
        val tab = add.tab<CalendarFragment>()
        // Position 1 of edit_type is range mode and 0 is single-day mode. More than one day picks
        // range mode, and idle lets the selection take effect before any day is tapped.
        tab.findViewById<Spinner>(R.id.edit_type).setSelection(if (days.size > 1) 1 else 0)
        idle()
        // Each day number is mapped by nextMonth to next month's cell before the shared pickDays
        // taps them; for example, 10 and 12 become the 10th and 12th of next month.
        pickDays(tab, *days.map(::nextMonth).toIntArray())
        idle()
        // The latest dialog is taken as the day sheet, so the taps above must have opened it.
        return DaySheet(ShadowDialog.getLatestDialog())
    }

    /**
     * Wraps the day sheet. fill writes the price and sets availability to 1 for unavailable and
     * instant to 1 for instant booking, then presses send. With an empty price the sheet stays
     * open, as the calendar test checks.
     */
    class DaySheet(val dialog: android.app.Dialog) {
        fun fill(price: String, unavailable: Boolean, instant: Boolean) {
            dialog.findViewById<EditText>(R.id.date_price).setText(price)
            dialog.findViewById<Spinner>(R.id.availability).setSelection(if (unavailable) 1 else 0)
            dialog.findViewById<Spinner>(R.id.instant).setSelection(if (instant) 1 else 0)
            dialog.findViewById<View>(R.id.dialog_comment_send).performClick()
        }
    }

    /** Waits for a dialog other than the one shown last. */
    private fun nextDialog(): android.app.Dialog {
        val before = ShadowDialog.getLatestDialog()
        // Dialogs are compared by identity, so polling ends only once a different dialog is latest
        // and showing; if none opens, the wait never ends.
        idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Counter for photo, which writes made0.png, made1.png and so on in the cache directory. Each
     * holds a real 40 by 30 PNG, so every pick hands over a distinct, decodable file.
     */
    private var made = 0
    /** An image file the test makes, as a camera or a gallery app would hand it over. */
    private fun photo(): File = File(app.cacheDir, "made${made++}.png").also { f ->
        f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs [block] with the device offline. */
    private fun <T> offline(block: () -> T): T {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(manager)
        // The active network info is kept and put back in finally, so the device is online again
        // even when block throws.
        val online = manager.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        try { return block() } finally { network.setActiveNetworkInfo(online) }
    }

    /** Taps the view, chooses camera or gallery, answers the intent the code sent with the file, and confirms (or does [atPreview]). */
    private fun pick(add: AddNewActivity, tile: View, camera: Boolean, file: File?,
                     atPreview: (android.app.Dialog) -> Unit = { it.findViewById<View>(R.id.dialog_confirm)?.performClick() }) {
        // The tap must open an AlertDialog list in which item 0 is the camera and item 1 the
        // gallery.
        tile.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, if (camera) 0 else 1, 0)
        idle()
        // Pops the intent started for a result. The camera item sends ACTION_IMAGE_CAPTURE itself,
        // while the gallery item sends a chooser whose EXTRA_INTENT is ACTION_PICK.
        val sent = shadowOf(add).nextStartedActivityForResult.intent
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, sent.action)
            // The camera writes the picture into the media row the code made.
            add.contentResolver.query(sent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
                .use { it.moveToFirst(); file!!.copyTo(File(it.getString(0)), true) }
            // The camera result carries no data intent, so the picture reaches the code only
            // through the file copied over its output row.
            shadowOf(add).receiveResult(sent, Activity.RESULT_OK, null)
        } else {
            assertEquals(Intent.ACTION_PICK, sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
            // The gallery result returns a file URI. A file that was never written, like gone.jpg
            // in the photos test, makes the read fail.
            shadowOf(add).receiveResult(sent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        idle()
        // By default the preview's dialog_confirm is pressed. When the latest dialog has no such
        // view, findViewById gives null and nothing is clicked.
        atPreview(ShadowDialog.getLatestDialog())
        idle()
    }

    private fun tiles(add: AddNewActivity) = items(add.tab<GalleryFragment>())
    /**
     * The add tile is the gallery row without an image view, and images are the rows that have
     * one; the featured image tile is a separate view.
     */
    private fun addTile(add: AddNewActivity) = tiles(add).first { it.findViewById<View>(R.id.image) == null }
    private fun images(add: AddNewActivity) = tiles(add).filter { it.findViewById<View>(R.id.image) != null }

    /**
     * Sends a down and an up at pixel (120, 90), 40 ms apart, as one tap. It then lets 500 ms of
     * main-looper time pass and returns the latitude and longitude the map's projection gives for
     * that pixel, for comparison with the saved point.
     */
    private fun tapMap(add: AddNewActivity): Pair<Double, Double> {
        val map = add.tab<LocationFragment>().findViewById<MapView>(R.id.mapView)
        val t = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 120f, 90f, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120f, 90f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return map.projection.fromPixels(120, 90).run { latitude to longitude }
    }

    @Test
    fun addsAResidenceThroughTheSevenTabs() {
        myResidences()
        val add = editor { list.requireView().findViewById<View>(R.id.add_new).performClick() }
        // Opening the add screen must already have created a draft residence, taken here as the
        // backend's last residence.
        val draft = backend.state.residences.last()
        assertEquals("draft", draft.status)
        add.tab<GeneralFragment>().apply {
            type(R.id.add_title, "کلبه کوهستانی"); type(R.id.add_desc, "کلبه چوبی با شومینه"); type(R.id.add_short, "کلبه دنج")
            type(R.id.add_capacity, "5"); type(R.id.add_capacity_adult, "4"); type(R.id.add_capacity_child, "1")
            type(R.id.add_bed, "2"); type(R.id.add_bath, "1"); type(R.id.add_room_size, "90")
            assertEquals("وضعیت اقامتگاه: غیرفعال", text(R.id.status))
            // Tapping the status label turns it from inactive to active, which the save stores as
            // publish.
            findViewById<View>(R.id.status).performClick()
            assertEquals("وضعیت اقامتگاه: فعال", text(R.id.status))
        }
        add.tab<PricesFragment>().apply {
            type(R.id.add_price, "1300000"); type(R.id.sale_price, "1100000"); type(R.id.discount_rate, "50000")
            // Both spinners at position 1 must be stored as discount type fixed and cancel on.
            findViewById<Spinner>(R.id.off_type).setSelection(1); findViewById<Spinner>(R.id.cancel).setSelection(1)
        }
        add.tab<AumentiesFragment>().apply { check("پارکینگ"); check("استخر") }
        add.tab<RulesFragment>().apply { check("مناسب خانواده") }
        add.tab<LocationFragment>().type(R.id.address, "دماوند، روستای آبعلی")
        val (lat, lng) = tapMap(add)
        // The featured image comes from the gallery app; the next two tiles use the camera and
        // then the gallery, three photo files in all.
        pick(add, add.tab<GalleryFragment>().findViewById(R.id.add_featured_image), camera = false, file = photo())
        pick(add, addTile(add), camera = true, file = photo())
        // The third pick waits for the first upload, since while one is pending the add tile only
        // asks the user to wait.
        idleUntil { backend.state.uploads.size == 1 }
        pick(add, addTile(add), camera = false, file = photo())
        // The 10th to 12th of next month at 1400000, available and instant, must store three days,
        // the 11th included.
        pickDays(add, 10, 12).fill("1400000", unavailable = false, instant = true)
        save(add)

        idleUntil { "کلبه کوهستانی" in titles() }
        // The residence is read back under the draft's id, so the save must have filled the draft
        // rather than made a new residence.
        val r = backend.residence(draft.id)
        assertEquals(listOf("کلبه کوهستانی", "کلبه چوبی با شومینه", "کلبه دنج", "5", "4", "1", "2", "1", "90", "publish"),
            listOf(r.title, r.desc, r.excerpt, r.capacity, r.adult, r.child, r.bed, r.bath, r.size, r.status))
        assertEquals(listOf("1300000", "1100000", "fixed", "50000", "on"), listOf(r.price, r.sale_price, r.discount_type, r.discount_rate, r.cancel))
        // The two checked amenities are stored as the id strings 2 and 6, and the checked rule as
        // 1.
        assertEquals(listOf("2", "6"), r.amenities)
        assertEquals(listOf("1"), r.rules)
        assertEquals("دماوند، روستای آبعلی", r.address)
        // Latitude and longitude come back as strings and must match the tapped point within 1e-6.
        assertEquals(lat, r.lat.toDouble(), 1e-6); assertEquals(lng, r.lng.toDouble(), 1e-6)
        // The featured image came with the save; the gallery images were uploaded to this residence.
        val (featured, uploaded) = backend.state.uploads.partition { it.url == r.featured_photo }
        // Exactly one upload carries the featured photo's URL. The other two went to the draft's
        // id and, in upload order, make up the gallery.
        assertEquals(1, featured.size)
        assertEquals(listOf("${draft.id}", "${draft.id}"), uploaded.map { it.resid })
        assertEquals(uploaded.map { it.url }, r.gallery.map { it.url })
        // Sorted, the day keys must be the 10th, 11th and 12th of next month, with the middle day
        // filled in by the range.
        assertEquals(listOf(gregorian(10), gregorian(11), gregorian(12)), r.days.map { it.dayNum }.sorted())
        assertTrue(r.days.all { it.price == 1400000 && it.status == "available" && it.is_instant })

        // A reload shows what was saved; a second save changes one amenity and one day and keeps the rest.
        val again = edit("کلبه کوهستانی")
        // The reopened editor must show what the backend stored, including the active status.
        again.tab<GeneralFragment>().apply {
            assertEquals(listOf("کلبه کوهستانی", "5", "90", "وضعیت اقامتگاه: فعال"), listOf(text(R.id.add_title), text(R.id.add_capacity), text(R.id.add_room_size), text(R.id.status)))
        }
        again.tab<PricesFragment>().apply {
            assertEquals(listOf("1300000", "1100000", "50000"), listOf(text(R.id.add_price), text(R.id.sale_price), text(R.id.discount_rate)))
            // Both spinners come back at position 1 from the stored fixed and on.
            assertEquals(listOf(1, 1), listOf(findViewById<Spinner>(R.id.off_type).selectedItemPosition, findViewById<Spinner>(R.id.cancel).selectedItemPosition))
        }
        assertEquals(listOf("پارکینگ", "استخر"), again.tab<AumentiesFragment>().checks().filter { it.isChecked }.map { it.text })
        assertEquals(listOf("مناسب خانواده"), again.tab<RulesFragment>().checks().filter { it.isChecked }.map { it.text })
        assertEquals(2, images(again).size)
        again.tab<AumentiesFragment>().check("کولر")
        // A single day on the 11th at 1500000, unavailable and not instant. The 10th and 12th keep
        // 1400000 in their cells.
        pickDays(again, 11).fill("1500000", unavailable = true, instant = false)
        assertEquals(listOf("10\n1400000", "11\n1500000", "12\n1400000"), (10..12).map { dayCell(again.tab<CalendarFragment>(), nextMonth(it)).text.toString() })
        // The gallery ids before the second save; the save touches no photo, so they must come
        // back unchanged.
        val gallery = r.gallery.map { it.id }
        save(again)
        val same = backend.residence(draft.id)
        assertEquals(listOf("کلبه کوهستانی", "publish", "1300000", "fixed"), listOf(same.title, same.status, same.price, same.discount_type))
        // The third checked amenity adds id 4 between the earlier 2 and 6.
        assertEquals(listOf("2", "4", "6"), same.amenities)
        assertEquals(gallery, same.gallery.map { it.id })
        // Sorted by day, only the 11th changes price and status.
        assertEquals(listOf(1400000 to "available", 1500000 to "unavailable", 1400000 to "available"), same.days.sortedBy { it.dayNum }.map { it.price to it.status })
    }

    @Test
    fun previewOpensTheEditedResidenceAsARowDoes() {
        myResidences()
        val edit = edit("ویلای جنگلی رامسر")
        edit.tab<GeneralFragment>().apply {
            assertEquals(listOf("ویلای جنگلی رامسر", "6", "وضعیت اقامتگاه: فعال"), listOf(text(R.id.add_title), text(R.id.add_capacity), text(R.id.status)))
            // Preview must start the details screen with a ResidenceModel equal to one built from
            // id 101 and the title.
            findViewById<View>(R.id.preview).performClick()
            val details = shadowOf(edit).nextStartedActivity
            assertEquals(ResidenceDetailsActivity::class.java.name, details.component!!.className)
            assertEquals(ResidenceModel(101, "ویلای جنگلی رامسر"), details.getParcelableExtra<ResidenceModel>("item"))
        }
    }

    @Test
    fun locationTabSetsThePointByATapAndSearchesAddresses() {
        myResidences()
        val edit = edit("آپارتمان مبله سعادت آباد")
        val tab = edit.tab<LocationFragment>()
        val map = tab.findViewById<MapView>(R.id.mapView)
        assertEquals("تهران، سعادت آباد، بلوار دریا", tab.text(R.id.address))
        // The map opens centered on the stored latitude, 35.78 within 1e-4.
        assertEquals(35.78, map.mapCenter.latitude, 1e-4)
        val (lat, lng) = tapMap(edit)

        tab.type(R.id.search_field, "تهران")
        tab.findViewById<View>(R.id.search).performClick()
        // Results come as a list dialog. Item 1 is the second place, and choosing it moves the map
        // center to latitude 35.7448.
        val found = nextDialog() as AlertDialog
        val places = found.listView.adapter
        assertEquals(listOf("میدان آزادی، تهران، ایران", "برج میلاد، تهران، ایران"), (0 until places.count).map { places.getItem(it).toString() })
        found.listView.performItemClick(null, 1, 0)
        idle()
        assertEquals(35.7448, map.mapCenter.latitude, 1e-4)

        tab.type(R.id.search_field, "ونیز")
        tab.findViewById<View>(R.id.search).performClick()
        // A query with no match opens a message dialog instead of a list.
        assertEquals("نتیجه ای یافت نشد!", nextDialog().findViewById<TextView>(android.R.id.message).text)
        save(edit)
        val r = backend.residence(102)
        // The saved point is the tapped one, so moving the map through a search result left the
        // point as it was.
        assertEquals(lat, r.lat.toDouble(), 1e-6); assertEquals(lng, r.lng.toDouble(), 1e-6)

        // A search answered after the user closed the editor shows nothing (the backend answers under its lock).
        val closed = Robolectric.buildActivity(AddNewActivity::class.java, editorIntent).setup()
        // A second editor is built straight from the same intent with Robolectric, and the test
        // waits for its save button as editor does.
        idleUntil { closed.get().findViewById<View>(R.id.residence_save).visibility == View.VISIBLE }
        // Both the search and the destroy happen while this thread holds the backend's monitor. If
        // the destroy happened outside the block, the reply could reach an editor still alive.
        synchronized(backend) {
            closed.get().tab<LocationFragment>().apply { type(R.id.search_field, "تهران"); findViewById<View>(R.id.search).performClick() }
            closed.pause().stop().destroy()
        }
        // letRepliesLand and idle deliver the late reply to the destroyed editor, and the test
        // only requires that nothing fails.
        letRepliesLand()
        idle()
    }

    @Test
    fun photosTabUploadsToTheResidenceShowsAndDeletes() {
        myResidences()
        val edit = edit("آپارتمان مبله سعادت آباد")
        // Residence 102 starts with two gallery images.
        assertEquals(2, images(edit).size)
        // A picked image that can't be read: the code's own check says so.
        pick(edit, addTile(edit), camera = false, file = File(app.cacheDir, "gone.jpg"))
        // gone.jpg is never written, so the picked URI can't be read.
        assertEquals("خطا در بارگیری تصویر انتخابی ... لطفا از طریق دیگری تصویر را انتخاب کنید.", ShadowToast.getTextOfLatestToast())
        // An upload that fails drops its image and says so.
        offline { pick(edit, addTile(edit), camera = false, file = photo()) }
        // Offline, the upload fails: the image count is back to 2 and the connection-failure
        // message is the latest toast.
        assertEquals(listOf(2, app.getString(R.string.message_connection_failed)), listOf(images(edit).size, ShadowToast.getTextOfLatestToast()))
        // While an upload is pending (the backend answers under its lock), another add only asks to wait.
        synchronized(backend) {
            // This pick's upload can't finish while the lock is held. A second tap on the add tile
            // only shows a toast and opens no dialog, which the identity check proves.
            pick(edit, addTile(edit), camera = false, file = photo())
            val last = ShadowDialog.getLatestDialog()
            addTile(edit).performClick()
            idle()
            assertEquals("درحال بارگذاری تصویر هستیم لطفا کمی صبر کنید ...", ShadowToast.getTextOfLatestToast())
            assertTrue(last === ShadowDialog.getLatestDialog())
        }
        // Once the lock is released the pending upload completes, leaving three images with every
        // progress view hidden.
        idleUntil { images(edit).size == 3 && images(edit).all { it.findViewById<View>(R.id.progress).visibility == View.GONE } }
        // Then adding works again; the camera's picture opens in a viewer let read it, and the user cancels it.
        pick(edit, addTile(edit), camera = true, file = photo()) { preview ->
            preview.findViewById<View>(R.id.dialog_photo).performClick()
            val viewer = shadowOf(edit).nextStartedActivityForResult.intent
            assertEquals(listOf("content", "image/*"), listOf(viewer.data?.scheme, viewer.type))
            // Deleting in the preview drops the camera picture, so it is never uploaded.
            preview.findViewById<View>(R.id.dialog_delete).performClick()
        }
        // single fails unless exactly one upload exists, the one from the pick made under the
        // lock.
        val upload = backend.state.uploads.single()
        assertEquals("102", upload.resid)
        // Deleting the first seeded image asks for confirmation, and the positive button brings
        // the count back to two.
        images(edit).first().findViewById<View>(R.id.delete).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(2, images(edit).size)
        save(edit)
        // The saved gallery keeps the second seeded image and then the new upload.
        assertEquals(listOf("img/r102-2.png", upload.url), backend.residence(102).gallery.map { it.url })
    }

    @Test
    fun aFailedLoadOrSaveSaysSoAndKeepsTheEdits() {
        myResidences()
        // Offline, a residence can't load, nor can a save be sent: the spinners stop and the user is told.
        items(list.requireView()).first().performClick()
        // open runs inside offline, so the residence load fails while starting; the progress view
        // must then hide and the connection-failure toast show.
        val failed = offline { open(shadowOf(host).nextStartedActivity) }
        assertEquals(listOf(View.GONE, app.getString(R.string.message_connection_failed)), listOf(failed.findViewById<View>(R.id.progress).visibility, ShadowToast.getTextOfLatestToast()))
        val edit = edit("ویلای جنگلی رامسر")
        // Save is pressed and idled while offline, and no DelayedProgressDialog fragment may
        // remain afterwards.
        offline { edit.findViewById<View>(R.id.residence_save).performClick(); idle() }
        assertEquals(listOf(false, app.getString(R.string.message_connection_failed)), listOf(edit.supportFragmentManager.fragments.any { it is DelayedProgressDialog }, ShadowToast.getTextOfLatestToast()))
        // The server refuses a save without a title: the editor stays open with the edits.
        edit.tab<GeneralFragment>().type(R.id.add_title, "")
        // With an empty title the server refuses the save. Its message becomes the toast, the
        // editor stays unfinished and the backend keeps the old title.
        edit.findViewById<View>(R.id.residence_save).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "عنوان اقامتگاه را بنویسید" }
        idle()
        assertFalse(edit.isFinishing)
        assertEquals(listOf(false, "ویلای جنگلی رامسر"), listOf(edit.supportFragmentManager.fragments.any { it is DelayedProgressDialog }, backend.residence(101).title))
    }

    @Test
    fun calendarTabRefusesAnEmptyPriceAndSavesADayAndARange() {
        // The default locale is kept and restored in finally, so later tests don't run under the
        // Persian one.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("fa", "IR")) // a Persian-locale device
        try {
            myResidences()
            val edit = edit("سوئیت ساحلی نوشهر")
            val sheet = pickDays(edit, 10)
            // An empty price keeps the sheet open with an error on the price field, and the same
            // sheet is then filled again.
            sheet.fill("", unavailable = true, instant = false)
            assertTrue(sheet.dialog.isShowing)
            assertEquals("قیمت را وارد کنید", sheet.dialog.findViewById<EditText>(R.id.date_price).error)
            sheet.fill("650000", unavailable = true, instant = false)
            assertFalse(sheet.dialog.isShowing)
            // Days tapped in reverse, 22 then 20, still give the range 20 to 22.
            pickDays(edit, 22, 20).fill("800000", unavailable = false, instant = true)
            val tab = edit.tab<CalendarFragment>()
            assertEquals(listOf("10\n650000", "20\n800000", "21\n800000", "22\n800000"), listOf(10, 20, 21, 22).map { dayCell(tab, nextMonth(it)).text.toString() })
            // The unavailable 10th is drawn in the disabled-date color.
            assertEquals(ContextCompat.getColor(app, R.color.disable_date_color), dayCell(tab, nextMonth(10)).currentTextColor)
            save(edit)
        } finally {
            Locale.setDefault(locale)
        }
        // The stored keys are compared with gregorian, whatever locale the days were entered
        // under.
        val days = backend.residence(104).days.sortedBy { it.dayNum }
        assertEquals(listOf(gregorian(10), gregorian(20), gregorian(21), gregorian(22)), days.map { it.dayNum })
        assertEquals(listOf(650000, 800000, 800000, 800000), days.map { it.price })
        assertEquals(listOf("unavailable", "available", "available", "available"), days.map { it.status })
        // Only the three range days were marked instant.
        assertEquals(listOf(false, true, true, true), days.map { it.is_instant })
    }
}
