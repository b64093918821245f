package app.hdb.jakojast.account

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.hdb.jakojast.R
import app.hdb.jakojast.TestBase
import app.hdb.jakojast.activities.host.fragments.HostAccountFragment
import app.hdb.jakojast.rows
import app.hdb.jakojast.texts
import com.bumptech.glide.request.Request
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Steps of the account tests: the profile tab and its menus, and the pictures they show. */
abstract class AccountTestBase : TestBase() {

    /** Opens the profile tab of the guest's main screen and waits until it has been filled. */
    fun profile(main: Activity): Activity {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        idleUntil { main.findViewById<RecyclerView>(R.id.settingRecycler)?.adapter != null }
        return main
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
        return next(activity)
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
