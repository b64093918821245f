/*
 * Runs the host's main screen as a ViewPager of five fragments driven by a bottom navigation bar,
 * opening on the dashboard page. A navigation tap turns the item's menu order into a page index.
 * Each page change then comes back through onPageSelected, which checks the matching menu item,
 * sets the toolbar elevation and shows logout only on the first page. onCreate stores the activity
 * in the static mainActivity, and the public badge, page-switch and refresh methods are reachable
 * through that reference. Logout clears preferences and opens LoginActivity, and leaving by back
 * needs two presses within two seconds.
 */
package app.hdb.jakojast.activities.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.host.fragments.DashboardFragment
import app.hdb.jakojast.activities.host.fragments.HostAccountFragment
import app.hdb.jakojast.activities.host.fragments.HostOrdersFragment
import app.hdb.jakojast.activities.host.fragments.InquiriesFragment
import app.hdb.jakojast.activities.host.fragments.ProductsFragment
import app.hdb.jakojast.activities.login.LoginActivity
import app.hdb.jakojast.adapters.ViewPagerAdapter
import app.hdb.jakojast.databinding.ActivityHostMainBinding
import app.hdb.jakojast.models.ResidenceModel

import com.google.android.material.appbar.AppBarLayout

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.Utilities

class HostMainActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {

    private lateinit var binding: ActivityHostMainBinding

    /**
     * Kept from the adapter setup so the refresh methods can call into these fragments; they stay
     * null if onCreate fails before they are created.
     */
    private var productsFragment: ProductsFragment? = null
    private var hostOrdersFragment: HostOrdersFragment? = null
    private var dashboardFragment: DashboardFragment? = null
    private var logout: MenuItem? = null

    private val appPreference: AppPreference = MyApplication.appPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The light status bar flag draws dark icons, so they stay visible on the white status bar
        // color set next.
        getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        getWindow().statusBarColor = Color.WHITE

        binding = ActivityHostMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Any exception during setup is only printed, which can leave the screen partly built.
        try {
            mainActivity = this

            val bar = Utilities.setToolbar(this, getString(R.string.app_name_fa))
            bar!!.setDisplayShowTitleEnabled(false)

            binding.navigation.selectedItemId = R.id.navigation_dashboard

            dashboardFragment = DashboardFragment()

            // The order of these calls sets the page indexes: 0 HostAccountFragment, 1
            // HostOrdersFragment, 2 InquiriesFragment, 3 ProductsFragment and 4 DashboardFragment.
            // changeToOrders and onActivityResult both depend on index 1.
            val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
                .apply {
                    addFragment(HostAccountFragment(), "مالی")
                    addFragment(HostOrdersFragment().also { hostOrdersFragment = it }, "مدیریت")
                    addFragment(InquiriesFragment().also { inquiriesFragment = it }, "استعلام ها")
                    addFragment(ProductsFragment().also { productsFragment = it }, "محصولات")
                    addFragment(dashboardFragment!!, "داشبورد")
                }

            binding.run {
                viewPager.adapter = viewPagerAdapter
                // A limit of 6 is more than the five pages, so every page fragment is kept alive
                // once it has been created.
                viewPager.offscreenPageLimit = 6
                viewPager.addOnPageChangeListener(this@HostMainActivity)

                // Index 4 is the dashboard page, matching the navigation item selected above.
                viewPager.currentItem = 4
                binding.navigation.selectedItemId = R.id.navigation_dashboard

                // The tapped item's order value becomes the page index, so an item with order 1
                // opens HostOrdersFragment. Returning false leaves the item unchecked here, and
                // onPageSelected checks it instead.
                navigation.setOnItemSelectedListener { item ->

                    viewPager.currentItem = binding.navigation.menu
                        .findItem(item.itemId).order

                    false
                }
            }

            Utilities.bottomNavigationFont(this, binding.navigation)

            // clearNumber leaves the badge shown without a count until updateOrdersBadge sets a
            // number.
            val badge = binding.navigation.getOrCreateBadge(R.id.navigation_orders)
            badge.clearNumber()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_host_main, menu)

        // Hidden when the menu is first built; onPageSelected shows it only while page 0 is
        // displayed.
        logout = menu.findItem(R.id.action_logout)
        if (logout != null)
            logout!!.isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        if (id == R.id.action_logout) {

            // Every stored preference is wiped before LoginActivity opens, and finish removes this
            // screen from the back stack.
            appPreference.clearAll()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val appBar = findViewById<AppBarLayout>(R.id.appbar)

        // Page 0 drops both elevations to 0, while any other page uses 7.
        if (position == 0) {
            toolbar.elevation = 0f
            appBar.elevation = 0f
        } else {
            toolbar.elevation = 7f
            appBar.elevation = 7f
        }

        if (logout != null) {
            logout!!.isVisible = position == 0
        }

        // getItem works by menu position, so this checks the right item only while the menu items
        // are listed in the same order as the adapter pages.
        binding.navigation.menu.getItem(position).isChecked = true
    }

    fun updateOrdersBadge(number: Int) {
        // Creates the badge if it does not exist, so a call before onCreate has shown it still
        // works.
        binding.navigation.getOrCreateBadge(R.id.navigation_orders).number = number
    }

    fun refreshProductsFragment() {

        // Returns quietly when setup never created the fragment.
        if (productsFragment == null)
            return

        productsFragment!!.onRefresh()
    }

    fun changeToOrders() {
        binding.viewPager.currentItem = 1
    }

    fun refreshOrdersFragment() {
        if (hostOrdersFragment == null)
            return

        hostOrdersFragment!!.onRefresh()
    }

    private var inquiriesFragment: InquiriesFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a result for NEW_ITEM_INTENT with RESULT_OK is handled, and it switches to page 1
        // only when data came back and productsFragment exists.
        if (requestCode == NEW_ITEM_INTENT && resultCode == Activity.RESULT_OK) {
            if (productsFragment != null && data != null) {

                binding.viewPager.currentItem = 1

                var item = data.extras!!.getParcelable<ResidenceModel>("item")

            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private var lastPressed: Long = 0
    /**
     * Example: a first press at time t toasts and records t, and a second press before t + 2000 ms
     * exits. A later press toasts again and starts a new window.
     */
    override fun onBackPressed() {
        if (lastPressed + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else
            Toast.makeText(baseContext, "برای خروج یکبار دیگر کلید Back را فشاردهید!", Toast.LENGTH_SHORT).show()

        lastPressed = System.currentTimeMillis()
    }

    companion object {

        /**
         * Request code that onActivityResult matches to pick out the new-item result.
         */
        private const val NEW_ITEM_INTENT: Int = 692

        /**
         * Set to the running instance in onCreate and never cleared here.
         */
        var mainActivity: HostMainActivity? = null

        var data: String? = null
    }
}
