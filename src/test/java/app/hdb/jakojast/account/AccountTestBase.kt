package app.hdb.jakojast.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.host.fragments.HostAccountFragment
import app.hdb.jakojast.activities.splash.SplashActivity
import com.bumptech.glide.request.Request
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts screens as the app does and reads them as a user sees them. */
abstract class AccountTestBase : TestBase() {

    /** Builds the activity an intent names, with that intent. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The intent of the next screen this activity started, waiting for replies until there is one. */
    fun started(from: Activity): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** A start from the launcher: the splash screen, then the screen it goes on to. */
    fun startApp(): Activity = launch(started(Robolectric.buildActivity(SplashActivity::class.java).setup().get()))

    /** What a log-in leaves stored for a seeded user. */
    fun logIn(id: Int) {
        val user = backend.user(id)
        MyApplication.appPreference.apply {
            userId = "$id"; userPhone = user.phone; userName = user.username
            setString("SP_KEY_AVATAR", if (user.avatar.isEmpty()) "" else backend.baseUrl() + user.avatar)
            setLoggedIn(true)
        }
    }

    /** Opens the profile tab of the guest's main screen and waits until it has been filled. */
    fun profile(main: Activity): Activity {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        idleUntil { main.findViewById<RecyclerView>(R.id.settingRecycler)?.adapter != null }
        return main
    }

    /** The rows a list shows, after a layout pass. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Every text shown in a view and its children. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else listOf()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** Waits until Glide has put the picture at this address into the view. */
    fun showsPicture(view: ImageView, url: String) = idleUntil {
        val request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request
        request != null && "model=$url," in request.toString() && request.isComplete
    }

    /** Taps the row of a list that shows this text. */
    fun tap(list: RecyclerView, text: String) = rows(list).first { text in texts(it) }.performClick()

    /** Taps an entry of a menu (the profile's unless another list is given) and returns the screen it opens. */
    fun menu(activity: Activity, title: String, list: RecyclerView = activity.findViewById(R.id.settingRecycler)): Activity {
        tap(list, title)
        return launch(started(activity))
    }

    /** The menu of the host panel's account page. */
    fun hostMenu(host: Activity): RecyclerView {
        var list: RecyclerView? = null
        idleUntil {
            list = (host as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is HostAccountFragment }
                ?.view?.findViewById(R.id.recyclerView)
            list != null
        }
        return list!!
    }
}
