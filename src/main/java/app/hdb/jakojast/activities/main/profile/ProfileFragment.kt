/*
 * Shows the profile tab: a loading layout is returned at once, and the real profile layout is
 * inflated in the background and added into it. Once added, it is bound, and the header and menu
 * are filled according to the stored login state. Menu item ids are turned into screens, help
 * pages or a logout dialog. A local broadcast with action "profile-update-action" rebuilds the
 * menu and header while the fragment is attached, and the request callbacks only close the
 * progress dialog.
 */
package app.hdb.jakojast.activities.main.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.AccountManagementActivity
import app.hdb.jakojast.activities.PostDetailsActivity
import app.hdb.jakojast.activities.WalletManagementActivity
import app.hdb.jakojast.activities.contactus.ContactUsActivity
import app.hdb.jakojast.activities.host.HostMainActivity
import app.hdb.jakojast.activities.login.LoginActivity
import app.hdb.jakojast.activities.splash.SplashActivity
import app.hdb.jakojast.adapters.ProfileMenuAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.FragmentProfileBinding
import app.hdb.jakojast.models.ProfileMenuItem
import app.hdb.jakojast.utils.DelayedProgressDialog

import com.bumptech.glide.Glide

import ir.talrolor.ostaadapp.fragments.BaseFragment
import ir.talrolor.ostaadapp.utils.AppPreference
import ir.lanmerel.autosend.apis.RequestManager

/**
 * Acts as the RequestListener for its own RequestManager, so onResponseReceived and
 * onErrorReceived are called back on this fragment.
 */
class ProfileFragment : BaseFragment(), RequestListener {
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var binding: FragmentProfileBinding
    /**
     * Stays null until loadData creates it, which is how generateMenu tells the first build from a
     * rebuild.
     */
    private var settingsAdapter: ProfileMenuAdapter? = null
    /**
     * One list instance is kept for the fragment's life; the adapter is given this same list, so
     * refilling it and notifying is enough to refresh the menu.
     */
    private val settingsItems: ArrayList<ProfileMenuItem> = ArrayList()
    private lateinit var requestManager: RequestManager
    /**
     * Shown by menu id 102 and cancelled in onResponseReceived.
     */
    var progressDialog: DelayedProgressDialog = DelayedProgressDialog()
    /**
     * Read again in loadData, so the header and menu use the instance current when the view is
     * bound.
     */
    private var appPreference: AppPreference = MyApplication.appPreference

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new RequestManager is made on every onCreateView, each reporting back to this
        // fragment.
        requestManager = RequestManager(this)
        val root = getPersistentView(
            LayoutInflater.from(requireActivity()),
            container, savedInstanceState, R.layout.loading_layout
        )
        // Async inflation runs only when the root has not been filled yet; a reused root is
        // returned as is.
        if (!hasInitializedRootView) {
            // With no context no inflater is made, and the root keeps showing only the loading
            // layout.
            val asyncInflater: AsyncLayoutInflater? =
                if (context != null) AsyncLayoutInflater(context!!) else null
            // Inflated with no parent; the callback then adds the view into the root itself.
            asyncInflater?.inflate(
                R.layout.fragment_profile,
                null
            ){ view: View, _: Int, _: ViewGroup? ->
                (root as? ViewGroup)?.addView(view)

                // The flag is set only once inflation finishes. If onCreateView runs again before
                // that, another inflation is queued, and this second check keeps loadData to a
                // single run.
                if (!hasInitializedRootView) {
                    hasInitializedRootView = true
                    loadData(view)
                }
            }
        }
        return root
    }

    private fun loadData(view: View) {

        // The header box below reads isLoggedIn(), while generateMenu reads the "loggedIn" key
        // directly.
        appPreference = MyApplication.appPreference
        binding = FragmentProfileBinding.bind(
            view
        )
        val isLoggedIn = MyApplication.appPreference.isLoggedIn()
        if (isLoggedIn) {
            binding.loggedInBox.visibility = View.VISIBLE
            binding.notLoggedBox.visibility = View.GONE
            binding.phone.setText(MyApplication.appPreference.getUserPhone())
        } else {
            binding.notLoggedBox.visibility = View.VISIBLE
            binding.loggedInBox.visibility = View.GONE
            // Only the logged-out layout gets a click handler, which opens the login screen.
            binding.loginButton.setOnClickListener {
                startActivity(Intent(
                    requireActivity(),
                    LoginActivity::class.java)
                )
            }
        }

        // Must run before the adapter is made so the adapter starts with a full list;
        // settingsAdapter is still null here, so no notify happens.
        generateMenu()
        // An anonymous subclass routes every item click to handleMenuClick with the item's id.
        settingsAdapter = object : ProfileMenuAdapter(requireActivity(), settingsItems) {
            override fun onItemClicked(id: Int) {
                handleMenuClick(id)
            }
        }
        binding.settingRecycler.adapter = settingsAdapter

        // Fills the username and avatar once the binding exists.
        refresh()
    }



    /**
     * Display order differs from id order. When logged in, the 8 items appear with ids 1, 3, 2, 4,
     * 5, 6, 7, 8, so the wallet comes before the host item. When logged out, only ids 4, 5, 6 and
     * 7 are listed.
     */
    fun generateMenu() {
        // Clearing first means repeated calls from the broadcast never duplicate items.
        settingsItems.clear()
        val isLoggedIn = appPreference.getBoolean(
            "loggedIn",
            false
        )
        if(isLoggedIn) {
            settingsItems.add(
                ProfileMenuItem(
                    "حساب کاربری",
                    "مشاهده و ویرایش اطلاعات حساب کاربری",
                    1,
                    R.drawable.ic_edit_profile
                )
            )
            settingsItems.add(
                ProfileMenuItem(
                    "مدیریت کیف پول",
                    "مشاهده موجودی و افزایش اعتبار",
                    3,
                    R.drawable.ic_wallet
                )
            )
            settingsItems.add(
                ProfileMenuItem(
                    "میزبان شوید",
                    "اقامتگاه ها و داده های خود را مدیریت کنید.",
                    2,
                    R.drawable.ic_become_host
                )
            )
        }
        settingsItems.add(
            ProfileMenuItem(
                "راهنما",
                "روش استفاده از تمام امکانات جاکجاست را بررسی کنید.",
                4,
                R.drawable.ic_support
            )
        )
        settingsItems.add(
            ProfileMenuItem(
                "تماس با ما",
                "هرگونه سوال یا مشکلی را با پشتیبان درمیان بذارید.",
                5,
                R.drawable.ic_contactus
            )
        )
        settingsItems.add(
            ProfileMenuItem(
                "قوانین میهمان",
                "فرایند کاری و قوانین جاکجاست را مطالعه کنید.",
                6,
                R.drawable.ic_faq
            )
        )
        settingsItems.add(
            ProfileMenuItem(
                "درباره ی ما",
                "در مورد جاکجاست بیشتر بدانید.",
                7,
                R.drawable.logo
            )
        )
        // Logout is added last and only for a logged-in user.
        if(isLoggedIn) {
            settingsItems.add(
                ProfileMenuItem(
                    "خروج از حساب کاربری",
                    "میتوانید حساب کاربری خود را تغییر دهید.",
                    8,
                    R.drawable.ic_logout
                )
            )
        }
        // This is null only during the first build in loadData. Broadcast-triggered rebuilds
        // refill the same list and notify here.
        if(settingsAdapter != null) {
            settingsAdapter!!.notifyDataSetChanged()
        }
    }

    private fun refresh() {
        val username = appPreference.getString(
            "SP_KEY_USER_NAME",
            ""
        )
        // An empty stored username leaves the username view as it is.
        if (username.length > 0)
            binding.username.setText(
                appPreference.getString(
                    "SP_KEY_USER_NAME",
                    ""
                )
            )
        // An empty avatar value skips Glide, so the current image stays.
        val avatar = appPreference.getString(
            "SP_KEY_AVATAR",
            ""
        )
        if (avatar.length > 0)
            // The avatar value is handed to Glide as given and cropped to a circle before display.
            Glide.with(
                requireContext()
            ).load(avatar)
                .circleCrop()
                .into(binding.profile)
    }


    /**
     * The arms that build an intent leave it for the single startActivity at the end. Ids 4 to 8
     * and 102 start their own screen or dialog, or do nothing more, and leave intent null. Any
     * other id does nothing.
     */
    fun handleMenuClick(id: Int) {
        var intent : Intent? = null
        when (id) {
            1 -> {
                intent = Intent(activity, AccountManagementActivity::class.java)
            }
            2 -> {
                // The host flag is stored before the host screen opens.
                appPreference.setBoolean(
                    "is_host",
                    true
                )
                intent = Intent(activity, HostMainActivity::class.java)
            }
            3 -> {
                intent = Intent(activity, WalletManagementActivity::class.java)
            }
            // Ids 4, 6 and 7 open the same details screen, each with its own page id and title.
            4 -> viewPage("help", "راهنما")
            5 -> {
                startActivity(Intent(requireContext(), ContactUsActivity::class.java))
            }
            6 -> viewPage("terms", "قوانین میهمان")
            7 -> viewPage("about", "درباره ی ما")
            102 -> {
                progressDialog.show(childFragmentManager, "")
            }
            8 -> {
                // Logout asks for confirmation first; the negative button has no listener, so it
                // just closes the dialog.
                val builder = AlertDialog.Builder(requireContext())
                //set message for alert dialog
                builder.setMessage("آیا قصد خروج از حسابتان را دارید؟")

                //performing negative action
                builder.setNegativeButton("خیر", null)
                //performing positive action
                builder.setPositiveButton("خارج میشوم!") { dialogInterface, i ->
                    appPreference.clearAll()
                    // clearAll wipes every preference, so "isFirst" is written back as false
                    // afterwards.
                    appPreference.setBoolean(
                        "isFirst",
                        false
                    )
                    // The hosting activity is finished and the splash screen started, so the app
                    // starts over with the cleared preferences.
                    requireActivity().finish()
                    startActivity(Intent(
                        activity,
                        SplashActivity::class.java
                    ))
                    Toast.makeText(
                        activity,
                        "شما باموفقیت از حساب کاربری خود خارج شدید.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                builder.show()
            }
        }
        if(intent != null)
            startActivity(intent)
    }

    /**
     * The page id and the title are passed as extras to the details screen.
     */
    private fun viewPage(id: String, title: String) {
        val intent = Intent(activity, PostDetailsActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("id", id)
        startActivity(intent)
    }


    /**
     * The request id and response body are ignored; the only effect is closing the progress
     * dialog.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
            progressDialog.cancel()
        } catch (e: Exception) {
            Toast.makeText(
                activity,
                "با عرض پوزش ، اطلاعات وضعیت سرویس شما یافت نشد.",
                Toast.LENGTH_SHORT
            ).show()
            e.printStackTrace()
        }
    }

    override fun onErrorReceived(throwable: Throwable) {
        //do nothing
    }

    override fun onAttach(context: Context) {
        // The receiver is registered on attach and removed in onDetach, so updates arrive only
        // while the fragment is attached. The messageReceiver property is set when the fragment is
        // built, before any attach.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(messageReceiver, IntentFilter("profile-update-action"));
        super.onAttach(context)

    }

    override fun onDetach() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(messageReceiver);
        super.onDetach()
    }

    // Rebuilds the menu when a profile update is broadcast
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        // Runs on broadcasts with action "profile-update-action".
        override fun onReceive(context: Context, intent: Intent) {
            // The menu is rebuilt and the header's username and avatar are read again.
            generateMenu()
            refresh()
        }


    }

}
