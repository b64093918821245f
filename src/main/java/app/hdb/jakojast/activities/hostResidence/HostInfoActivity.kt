/*
 * Builds a host screen with three fragments in a ViewPager, with matching tabs attached through
 * setupWithViewPager. It reads title, id and host_profile from the launching intent's extras. It
 * implements RequestListener, shows a toast for request errors and ignores request responses.
 */
package app.hdb.jakojast.activities.hostResidence

import android.os.Bundle
import android.widget.Toast

import app.hdb.jakojast.R
import app.hdb.jakojast.activities.FullAppCompatActivity
import app.hdb.jakojast.activities.hostResidence.fragments.HostAboutFragment
import app.hdb.jakojast.activities.hostResidence.fragments.HostCommentsFragment
import app.hdb.jakojast.activities.hostResidence.fragments.HostResidencesFragment
import app.hdb.jakojast.adapters.ViewPagerAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.ActivityHostResidencesBinding

import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager

class HostInfoActivity : FullAppCompatActivity(), RequestListener {
    private lateinit var binding: ActivityHostResidencesBinding
    private var requestManager: RequestManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestManager = RequestManager(this)
        binding = ActivityHostResidencesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var title: String? = ""
        var id: Int = 0
        var hostProfile: String? = ""
        // When a key is missing, Bundle returns null for the strings and 0 for the int.
        if (intent.extras != null) {
            title = intent.extras!!.getString("title")
        }
        if (intent.extras != null) {
            id = intent.extras!!.getInt("id")
        }

        if (intent.extras != null) {
            hostProfile = intent.extras!!.getString("host_profile")
        }
        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "پروفایل میزبان"))
        // The order of the addFragment calls sets both the page order and the tab order.
        var adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(HostAboutFragment(), "درباره میزبان")
        adapter.addFragment(HostResidencesFragment(), "اقامتگاه ها")
        adapter.addFragment(HostCommentsFragment(), "دیدگاه ها")
        binding.viewPager.adapter = adapter
        var tabLayout = binding.tabLayout
        tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Responses are ignored; no request is started here.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
    }

    /**
     * currentContext comes from FullAppCompatActivity.
     */
    override fun onErrorReceived(t: Throwable) {
        Toast.makeText(
            currentContext, getString(R.string.message_connection_failed), Toast.LENGTH_SHORT
        )
            .show()
    }
}
