/*
 * Builds an account screen with a fixed menu of actions, sends each click by numeric item id to
 * another activity or to a guest-mode switch, and shows the wallet balance. onCreateView creates
 * the RequestManager with this fragment as its listener before calling initView, because initView
 * calls onRefresh, which asks that manager for the balance. Replies come back through
 * onResponseReceived, which stops the swipe spinner and then either shows the server message in a
 * toast or parses the balance. onErrorReceived only stops the spinner.
 */
package app.hdb.jakojast.activities.host.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.AccountManagementActivity
import app.hdb.jakojast.activities.PostDetailsActivity
import app.hdb.jakojast.activities.TransactionsActivity
import app.hdb.jakojast.activities.contactus.ContactUsActivity
import app.hdb.jakojast.activities.splash.SplashActivity
import app.hdb.jakojast.adapters.ProfileMenuAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.FragmentFinancialBinding
import app.hdb.jakojast.models.ProfileMenuItem
import app.hdb.jakojast.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities
import ir.lanmerel.autosend.apis.RequestManager
import org.json.JSONObject

class HostAccountFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RequestListener {
    private val appPreference = MyApplication.appPreference
    /**
     * Last balance parsed from a successful reply; stays 0 until one arrives.
     */
    private var userBalance = 0

    /**
     * Because this is a field, the list outlives a recreated view, and the isEmpty check in
     * onCreateView keeps the items from being added twice.
     */
    private val menuItems = ArrayList<ProfileMenuItem>()
    private var adapter: ProfileMenuAdapter? = null

    private var requestManager: RequestManager? = null
    private val progressDialog = DelayedProgressDialog()

    private var binding: FragmentFinancialBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFinancialBinding.inflate(inflater, container, false)
        // This must be set before initView runs, since initView calls onRefresh, which
        // dereferences requestManager with !!.
        requestManager = RequestManager(this)

        // Any exception while building the view is printed and swallowed, and the root is still
        // returned.
        try {
            initView()
            // The third argument is the id that onItemClicked receives; the when block below keys
            // on these same numbers, so changing one means changing the other.
            if (menuItems.isEmpty()) {
                menuItems.add(
                    ProfileMenuItem(
                        "ویرایش اطلاعات کاربری",
                        "مشاهده و ویرایش اطلاعات حساب کاربری",
                        5,
                        R.drawable.ic_user
                    )
                )

                menuItems.add(
                    ProfileMenuItem(
                        "تبدیل به میهمان",
                        "به عنوان میهمان جاکجاست را ببینید.",
                        13,
                        R.drawable.ic_become_host
                    )
                )

                menuItems.add(
                    ProfileMenuItem(
                        "تراکنش ها",
                        "لیست تراکنش ها، تاریخ و وضعیت هر تراکنش",
                        1,
                        R.drawable.ic_wallet
                    )
                )


                menuItems.add(
                    ProfileMenuItem(
                        "تماس با ما",
                        "هرگونه سوال یا مشکلی را با پشتیبان درمیان بذارید.",
                        7,
                        R.drawable.ic_contactus
                    )
                )

                menuItems.add(
                    ProfileMenuItem(
                        "قوانین ، مقررات و حریم خصوصی",
                        "فرایند کاری و قوانین جاکجاست برای میزبانان را مطالعه کنید.",
                        8,
                        R.drawable.ic_contactus
                    )
                )

                menuItems.add(
                    ProfileMenuItem(
                        "درباره ما",
                        "در مورد جاکجاست بیشتر بدانید.",
                        3,
                        R.drawable.ic_contactus
                    )
                )


            }
            // A new adapter is made on each view creation, over the same menuItems list.
            adapter = object : ProfileMenuAdapter(requireActivity(), menuItems) {
                override fun onItemClicked(id: Int) {
                    when (id) {
                        1 -> {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    TransactionsActivity::class.java
                                )
                            )
                        }
                        // Ids 3 and 8 both open PostDetailsActivity and differ only in the title
                        // and id extras.
                        3 -> {
                            val intent =
                                Intent(requireContext(), PostDetailsActivity::class.java)
                            intent.putExtra("title", "درباره ما")
                            intent.putExtra("id", "about")
                            startActivity(intent)
                        }
                        5 -> {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    AccountManagementActivity::class.java
                                )
                            )
                        }
                        8 -> {
                            val intent =
                                Intent(requireContext(), PostDetailsActivity::class.java)
                            intent.putExtra("title", "قوانین ، مقررات و حریم خصوصی")
                            intent.putExtra("id", "terms-host")
                            startActivity(intent)
                        }
                        7 -> {
                            startActivity(
                                Intent(requireContext(), ContactUsActivity::class.java)
                            )
                        }

                        // Sets the is_host preference to false, starts SplashActivity and finishes
                        // the current activity so it is not left on the back stack.
                        13 -> {
                            appPreference.setBoolean("is_host", false)
                            startActivity(Intent(requireContext(), SplashActivity::class.java))
                            requireActivity().finish()
                        }
                    }
                }
            }

            binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding!!.recyclerView.adapter = adapter

            binding!!.getNotifications.setOnCheckedChangeListener { _, isChecked -> }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding!!.root
    }

    /**
     * Hooks pull-to-refresh to onRefresh, shows the stored user name, then requests the balance
     * once right away.
     */
    private fun initView() {
        binding!!.swipRefresh.setOnRefreshListener(this)
        binding!!.userName.text = appPreference.userName
        onRefresh()
    }

    /**
     * Expects an integer balance field; if it is missing or not an integer, a JSONException is
     * thrown, and onResponseReceived catches it. The value is passed to Utilities.addMoneyDivider
     * to build the label text.
     */
    private fun setData(json: String) {
        userBalance = JSONObject(json).getInt("balance")
        binding!!.userBalance.text = Utilities.addMoneyDivider(userBalance)
    }


    /**
     * Runs both on the swipe gesture and once from initView; the reply comes back through
     * onResponseReceived or onErrorReceived.
     */
    override fun onRefresh() {
        requestManager!!.getWalletBalance(appPreference.userId)
    }

    /**
     * requestId is not checked, so every response is handled as a balance reply.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        try {
            // The spinner is stopped first so that it clears even when the parsing below throws.
            binding!!.swipRefresh.isRefreshing = false
            val json = JSONObject(response)
            // A message is shown only when status is false and the response carries one. A true
            // status shows the balance.
            if (!json.getBoolean("status")) {
                if (json.has("message")) {
                    Toast.makeText(
                        requireContext(),
                        json.getString("message"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else setData(response)
            if (progressDialog.showsDialog) progressDialog.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the spinner is reset and no message is shown; the null check skips the reset when no
     * view binding is set.
     */
    override fun onErrorReceived(t: Throwable?) {
        t!!.printStackTrace()
        if (binding != null) {
            binding!!.swipRefresh.isRefreshing = false
        }
    }
}
