/*
 * Backs a ViewPager with a list of fragments and a parallel list of tab titles that share indexes.
 * Both lists are filled by chained addFragment calls, and page count and titles are read from
 * them.
 */
package app.hdb.jakojast.adapters

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The manager is asserted non-null, so passing null throws when the adapter is constructed.
 */
class ViewPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

    private val mFragmentList : ArrayList<Fragment> = ArrayList()
    private val mFragmentTitleList: ArrayList<String> = ArrayList()

    override fun getItem(position: Int): Fragment {

        return mFragmentList[position]
    }

    override fun getCount(): Int {

        return mFragmentList.size
    }

    /**
     * Returns this so several pages can be added in one chained expression.
     */
    fun addFragment(fragment: Fragment, title: String) : ViewPagerAdapter {

        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)

        return this


    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    override fun getPageTitle(position: Int): String {
        return mFragmentTitleList[position]
    }


}
