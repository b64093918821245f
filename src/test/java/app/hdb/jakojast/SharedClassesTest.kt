package app.hdb.jakojast

import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import app.hdb.jakojast.apis.APIBaseCreator
import app.hdb.jakojast.database.DataSourceAdapter
import app.hdb.jakojast.models.OrderItem
import app.hdb.jakojast.models.ResidenceModel
import app.hdb.jakojast.models.ResidenceRowModel
import app.hdb.jakojast.utils.CitySelectorDialog
import app.hdb.jakojast.utils.DayAxisValueFormatter
import app.hdb.jakojast.utils.DelayedProgressDialog
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import ir.talrolor.ostaadapp.utils.AppPreference
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.time.Duration

class SharedClassesTest : TestBase() {

    private fun <T : Parcelable> throughParcel(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun modelsParsedFromRepliesKeepWhatTheScreensReadThroughAParcel() {
        val reply = """[{"id":7,"title":"ویلا","location":"رامسر","price":"1500000","img":"i.png","review_count":3,
            "rates":"4.5","featured_photo":"f.png","quantity":"2","is_instant":true},{"id":"8","title":"کلبه"}]"""
        val (full, bare) = Gson().fromJson(reply, Array<ResidenceModel>::class.java)
        assertEquals(ResidenceModel(7, "ویلا", "رامسر", "1500000", "i.png", 3, "4.5", "f.png", "2", true), full)
        assertEquals(true, full.is_instant())
        // Keys a reply leaves out keep the defaults that the lists rely on.
        assertEquals(ResidenceModel(8, "کلبه"), bare)
        assertEquals("", bare.quantity)
        assertEquals(false, bare.isInstant)

        val row = ResidenceRowModel().apply { title = "ردیف"; type = "product"; slug = "north"; residenceModels = arrayListOf(full, bare) }
        val back = throughParcel(row, ResidenceRowModel.CREATOR)
        assertEquals(listOf(full, bare), back.residenceModels)
        assertEquals(listOf("ردیف", "product", "north"), listOf(back.title, back.type, back.slug))

        val order = Gson().fromJson("""{"id":"12","name":"ویلا","price":"3000000","status":"در انتظار پرداخت",
            "statusEn":"wc-pending","checkIn":"2024-05-01","img":"o.png","isPassed":true}""", OrderItem::class.java)
        val orderBack = throughParcel(order, OrderItem.CREATOR)
        assertEquals(listOf("12", "ویلا", "3000000", "در انتظار پرداخت", "wc-pending", "2024-05-01", "o.png", true),
            listOf(orderBack.id, orderBack.name, orderBack.price, orderBack.status, orderBack.statusEn, orderBack.checkIn, orderBack.img, orderBack.isPassed))
    }

    @Test
    fun favouritesSurviveANewDataSourceAdapter() {
        val first = ResidenceModel(7, "ویلا", "رامسر", "1500000", "i.png", 3, "4.5", "f.png", "", true)
        DataSourceAdapter(app).apply { addFavStuff(first); addFavStuff(ResidenceModel(8, "کلبه")); addFavStuff(null) }
        val again = DataSourceAdapter(app)
        assertTrue(again.isStuffFav(7))
        assertEquals(listOf(first, ResidenceModel(8, "کلبه")), again.allFavStuffs)
        again.deleteFavStuff(7)
        assertFalse(DataSourceAdapter(app).isStuffFav(7))
        assertEquals(listOf(8), DataSourceAdapter(app).allFavStuffs.map { it.id })
    }

    @Test
    fun aGuestHasAnEmptyUserIdAndTheKeysAreThoseTheCodeReadsByName() {
        val preference = AppPreference.getInstance(app)
        assertEquals("", preference.userId)
        assertFalse(preference.isLoggedIn)
        preference.setUserId("5")
        preference.setLoggedIn(true)
        preference.setUserName("ali")
        // ProfileFragment reads "loggedIn" by name; SplashActivity's logout removes these keys.
        val again = AppPreference.getInstance(app)
        assertEquals("5", again.getUserId())
        assertTrue(again.getBoolean("loggedIn", false))
        listOf("userId", "loggedIn", "SP_KEY_USER_NAME").forEach { again.removeKey(it) }
        assertEquals("", again.userId)
        assertFalse(again.isLoggedIn())
        assertNull(again.userName)
    }

    @Test
    fun apiAdapterUsesTheBaseUrlSettingAndRepliesOnTheMainThread() {
        var reply: String? = null
        var onMain = false
        APIBaseCreator.getAPIAdapter().getPost("about").enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                onMain = Looper.myLooper() == Looper.getMainLooper()
                reply = response.body()!!.string()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                reply = t.toString()
            }
        })
        idleUntil { reply != null }
        assertTrue(onMain)
        assertEquals(backend.baseUrl() + "App.php?do=GetPost&postId=about",
            APIBaseCreator.getAPIAdapter().getPost("about").request().url.toString())
        val property = System.clearProperty("jakojast.base.url")
        try {
            assertEquals("http://localhost:8080/App.php?do=GetPost&postId=about",
                APIBaseCreator.getAPIAdapter().getPost("about").request().url.toString())
        } finally {
            System.setProperty("jakojast.base.url", property)
        }
    }

    @Test
    fun progressDialogCancelIsSafeUnshownAndTheDialogShowsAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DelayedProgressDialog()
        dialog.cancel()
        dialog.show(activity.supportFragmentManager, "")
        dialog.show(activity.supportFragmentManager, "")
        idleUntil { dialog.isVisible }
        dialog.cancel()
        dialog.cancel()
        idleUntil { !dialog.isAdded }
        dialog.show(activity.supportFragmentManager, "")
        idleUntil { dialog.isVisible }
    }

    @Test
    fun citySelectorHandsOnTheCityAndTheProvinceCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: Pair<String, String>? = null
        val selector = object : CitySelectorDialog(activity, "TE", "شهریار") {
            override fun onCitySelected(city: String, state: String) {
                picked = city to state
            }
        }
        selector.dialog.show()
        val states = selector.dialog.findViewById<Spinner>(R.id.state_spinner)
        val cities = selector.dialog.findViewById<Spinner>(R.id.city_spinner)
        assertEquals(listOf("تهران", "شهریار"), listOf(states.selectedItem, cities.selectedItem))
        states.setSelection(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cities.setSelection(1)
        selector.dialog.findViewById<View>(R.id.button_confirm).performClick()
        assertEquals(app.resources.getStringArray(R.array.IS)[1] to "IS", picked)
    }

    @Test
    fun dayAxisLabelsOnlyWholeBarPositions() {
        val formatter = DayAxisValueFormatter(BarChart(app, null))
        formatter.setAxis(listOf("2/1", "2/2"))
        assertEquals(listOf("2/1", "2/2", "", ""), listOf(0f, 1f, 2f, 0.5f).map { formatter.getFormattedValue(it) })
    }
}
